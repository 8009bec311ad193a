/*
 * Callable that reads the text at filePath and, if the driver's export folder is non-empty, passes
 * it to FileUtils.copyFile.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

final class ExportFolderTask implements Callable<Object>
{
  private PrinterDriver printer;
  private String filePath;
  private String folderName;

  ExportFolderTask(PrinterDriver driver, String filePath, String folderName)
  {
    this.printer = driver;
    this.filePath = filePath;
    this.folderName = folderName;
  }

  @Override
  public final Object call()
  {
    String data = PrinterDriver.readFileText(this.filePath);
    // A null or empty export folder skips the copy, but the file is still read first.
    if (StringUtils.isNotEmpty(this.printer.exportFolder)) {
        FileUtils.copyFile(this.filePath, printer.exportFolder + folderName + "/", data);
    }
    return null;
  }
}
