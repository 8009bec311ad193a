/*
 * Base for the handlers that interpret one printer reply together with the command that produced
 * it, using the shared driver.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

abstract class ResponseHandler
{
  PrinterDriver printer;

  ResponseHandler(PrinterDriver driver)
  {
    printer = driver;
  }

  /**
   * Implementations may throw PrinterException to abort the current operation.
   */
  abstract void handleResponse(Response2018 response, ResponseData data, Command2018 command) throws PrinterException;
}
