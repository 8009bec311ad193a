/*
 * Handles a response by doing nothing, leaving the driver, its reporter and all buffers unchanged.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class NoOpHandler extends ResponseHandler
{
  NoOpHandler(PrinterDriver driver)
  {
    super(driver);
  }

  @Override
  public final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
  }
}
