// Stand-in for the printer commands library: the Z report command.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

public class RaportZ2018 extends Command2018
{
  public RaportZ2018()
  {
    super(69, "Z\t");
  }
}
