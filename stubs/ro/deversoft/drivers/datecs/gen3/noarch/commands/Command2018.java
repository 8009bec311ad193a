// Stand-in for the printer commands library (no registry serves it): a command, and the frame code
// that the driver and the printer stand-in share.
package ro.deversoft.drivers.datecs.gen3.noarch.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public class Command2018
{
  private int code;
  private String data;

  public Command2018(int code, String data)
  {
    this.code = code;
    this.data = data;
  }

  public int getCode()
  {
    return code;
  }

  public String getData()
  {
    return data;
  }

  /** Writes code, TAB and the data as one frame. */
  public void write(Writer out) throws IOException
  {
    out.write(frame(code + "\t" + getData()));
    out.flush();
  }

  /** The payload, its checksum (sum of its chars mod 0x10000) as 4 hex digits, then "\n". */
  public static String frame(String payload)
  {
    return payload + checksum(payload) + "\n";
  }

  static String checksum(String payload)
  {
    return String.format("%04X", payload.chars().sum() & 0xFFFF);
  }

  /** Reads one command frame, for the printer; null at the end of the stream. */
  public static Command2018 read(BufferedReader in) throws IOException
  {
    String line = in.readLine();
    if (line == null) return null;
    String payload = line.substring(0, line.length() - 4);
    if (!line.endsWith(checksum(payload))) throw new IOException("Checksum gresit: " + line);
    int tab = payload.indexOf('\t');
    return new Command2018(Integer.parseInt(payload.substring(0, tab)), payload.substring(tab + 1));
  }

  protected static String amount(double value)
  {
    return String.format(Locale.ROOT, "%.2f", value);
  }
}
