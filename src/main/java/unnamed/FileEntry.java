/*
 * Pairs a listed file name with the name to save it under.
 */
package unnamed;

final class FileEntry
{
  String name;
  String saveAs;

  FileEntry(String name, String saveAs)
  {
    this.name = name;
    this.saveAs = saveAs;
  }
}
