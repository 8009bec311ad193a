// Stand-in for the printer commands library: the printer's tax registration number.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost;

import unnamed.ResponseData;

public class TaxRegistrationNumber implements ResponseData
{
  private String registrationNumber;

  public TaxRegistrationNumber(String[] fields)
  {
    registrationNumber = fields[1];
  }

  public String getRegistrationNumber()
  {
    return registrationNumber;
  }
}
