/*
 * Callable that reads a file's text through the driver and, when an export folder is set, hands it
 * to FileUtils.copyFile for the folderName subfolder.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

final class ExportFileTask implements Callable<Object>
{
  private PrinterDriver printer;
  private String filePath;
  private String folderName;

  ExportFileTask(PrinterDriver driver, String filePath, String folderName)
  {
    this.printer = driver;
    this.filePath = filePath;
    this.folderName = folderName;
  }

  @Override
  public final Object call()
  {
    String data = PrinterDriver.readFileText(this.filePath);
    // The destination is plain concatenation, so the export folder needs its own trailing
    // separator. For example, "/exp/" plus "logs" gives "/exp/logs/".
    if (StringUtils.isNotEmpty(this.printer.exportFolder)) {
        FileUtils.copyFile(this.filePath, printer.exportFolder + folderName + "/", data);
    }
    return null;
  }
}
