// Stand-in for the printer commands library: the X report command.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

public class RaportX2018 extends Command2018
{
  public RaportX2018()
  {
    super(69, "X\t");
  }
}
