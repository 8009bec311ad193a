/*
 * Callable that reads the text of params.json and passes it, together with filePath's absolute
 * path, to FileUtils.copyFile.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

final class ExportParamsTask implements Callable<Object>
{
  private PrinterDriver printer;
  private String filePath;
  private String folderName;

  ExportParamsTask(PrinterDriver driver, String filePath, String folderName)
  {
    this.printer = driver;
    this.filePath = filePath;
    this.folderName = folderName;
  }

  @Override
  public final Object call()
  {
    String data = PrinterDriver.readFileText("params.json");
    // The folder check comes after the read, so params.json is read even when nothing is exported.
    if (StringUtils.isNotEmpty(this.printer.exportFolder)) {
        FileUtils.copyFile(new File(this.filePath).getAbsolutePath(), printer.exportFolder + folderName + "/", data);
    }
    return null;
  }
}
