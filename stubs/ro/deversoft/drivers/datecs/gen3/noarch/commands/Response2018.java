// Stand-in for the printer commands library: one reply frame.
package ro.deversoft.drivers.datecs.gen3.noarch.commands;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;

public class Response2018
{
  private String[] fields;
  private boolean crcError;

  public Response2018(BufferedReader in) throws IOException
  {
    String line = in.readLine();
    if (line == null) throw new EOFException("Imprimanta a inchis conexiunea");
    String payload = line.substring(0, line.length() - 4);
    crcError = !line.endsWith(Command2018.checksum(payload));
    fields = payload.split("\t");
  }

  public boolean isCrcError()
  {
    return crcError;
  }

  /** The reply's data fields, the first the error code. */
  public String[] getFields()
  {
    return fields;
  }
}
