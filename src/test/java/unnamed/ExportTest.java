/*
 * Checks exportFiles against real files in a JUnit temporary folder. Each case writes an XML file
 * list and points exportFolder at out/ under that folder, then reads the copies back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private PrinterDriver export(String... files) throws Exception
  {
    StringBuilder list = new StringBuilder("<files>");
    for (int i = 0; i < files.length; i += 2)
    {
      list.append("<file name=\"" + files[i] + "\" saveas=\"" + files[i + 1] + "\"/>");
    }
    File listFile = folder.newFile();
    Files.writeString(listFile.toPath(), list + "</files>");
    PrinterDriver driver = new PrinterDriver(null);
    // Replaces the folder read from params.json, so the copies land inside the temporary folder.
    driver.exportFolder = folder.getRoot() + "/out/";
    driver.exportFiles(listFile.getPath());
    return driver;
  }

  private String exported(String path) throws Exception
  {
    return Files.readString(new File(folder.getRoot(), "out/" + path).toPath());
  }

  @Test
  public void exportsFilesFoldersAndParams() throws Exception
  {
    File file = folder.newFile("bon.txt");
    Files.writeString(file.toPath(), "bon 1");
    File dir = folder.newFolder("arhiva");
    Files.writeString(new File(dir, "a.txt").toPath(), "a");
    Files.writeString(new File(dir, "b.txt").toPath(), "b");
    export(file.getPath(), "bonuri", dir.getPath(), "arhiva");
    assertEquals("bon 1", exported("bonuri/bon.txt"));
    assertEquals("a", exported("arhiva/a.txt"));
    assertEquals("b", exported("arhiva/b.txt"));
    // params.json from the working folder is copied unchanged under params/.
    assertEquals(PrinterDriver.readFileText("params.json"), exported("params/params.json"));
  }

  @Test
  public void missingFileFailsAfterTheOthers() throws Exception
  {
    File file = folder.newFile("bon.txt");
    try
    {
      // lipsa.txt does not exist, so its task fails; bon.txt is queued after it in the same list.
      export("lipsa.txt", "bonuri", file.getPath(), "bonuri");
      fail();
    }
    catch (ExecutionException e)
    {
      assertTrue(e.getMessage().contains("lipsa.txt"));
    }
    // bon.txt was created empty, so an empty copy proves it was still exported after the earlier
    // failure.
    assertEquals("", exported("bonuri/bon.txt"));
  }
}
