/*
 * SAX handler that collects file entries from an XML file list into a caller-owned Vector, one
 * entry per matching element.
 */
package unnamed;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class FileListHandler extends DefaultHandler
{
  private Vector entries;

  FileListHandler(PrinterDriver driver, Vector list)
  {
    this.entries = list;
  }

  @Override
  public final void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // The element name is matched case-insensitively, so "FILE" also counts. A missing name or
    // saveas attribute is stored as null.
    if (qName.equalsIgnoreCase("file"))
    {
      String name = attributes.getValue("name");
      String saveAs = attributes.getValue("saveas");
      FileEntry entry = new FileEntry(name, saveAs);
      entries.add(entry);
    }
  }
}
