/*
 * Logs the device's current dfrNeeded value and appends it to the caller's buffer as a boolean.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class DfrNeededHandler extends ResponseHandler
{
  private StringBuffer output;

  DfrNeededHandler(PrinterDriver driver, StringBuffer buffer)
  {
    super(driver);
    output = buffer;
  }

  @Override
  public final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
    System.out.println(data);
    String str = ((DfrResponse)data).value;
    printer.reporter.addLog("Current dfrNeeded Setting : " + str);
    // Only the value 1 gives true. For example, "0" or "2" give false, and non-numeric text makes
    // parseInt throw NumberFormatException.
    boolean flag = Integer.parseInt(str) == 1;
    this.output.append(flag);
  }
}
