// Stand-in for the printer commands library: the printer's date and time.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost;

import unnamed.ResponseData;

public class ReadingDateResponse implements ResponseData
{
  private String date;

  public ReadingDateResponse(String[] fields)
  {
    date = fields[1];
  }

  public String getDate()
  {
    return date;
  }
}
