// Stand-in for the printer commands library: the command that sets the VAT rates.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

public class SetVATRates2018 extends Command2018
{
  public SetVATRates2018(String setting)
  {
    super(83, setting);
  }

  public String getSetting()
  {
    return getData();
  }
}
