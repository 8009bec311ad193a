// Stand-in for the printer commands library: the reply to an X or Z report.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.response.dailyClosure;

import unnamed.ResponseData;

public class Raport implements ResponseData
{
  private String number;
  private String total;
  private boolean x;

  public Raport(String[] fields)
  {
    number = fields[1];
    total = fields[2];
  }

  public String getNumber()
  {
    return number;
  }

  public String getTotal()
  {
    return total;
  }

  public void setX(boolean x)
  {
    this.x = x;
  }

  public boolean isX()
  {
    return x;
  }
}
