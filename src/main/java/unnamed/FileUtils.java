package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

final class FileUtils
{
  /**
   * Writes data under the source file's name into targetFolder, making the folder.
   */
  static void copyFile(String sourcePath, String targetFolder, String data)
  {
    try
    {
      Files.createDirectories(Paths.get(targetFolder));
      Files.writeString(Paths.get(targetFolder, new File(sourcePath).getName()), data);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
