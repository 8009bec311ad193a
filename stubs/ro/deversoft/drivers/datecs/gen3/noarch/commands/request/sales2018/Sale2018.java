// Stand-in for the printer commands library: the sale command.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

public class Sale2018 extends Command2018
{
  public Sale2018(String name, char taxGroup, double price, double quantity, int department)
  {
    super(49, name + "\t" + taxGroup + "\t" + amount(price) + "\t" + quantity + "\t" + department + "\t");
  }
}
