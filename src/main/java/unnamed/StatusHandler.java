package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Appends "true" to the caller's buffer when no receipt is open or the close reply reports
 * success.
 */
final class StatusHandler extends ResponseHandler
{
  private StringBuffer output;

  StatusHandler(PrinterDriver driver, StringBuffer buffer)
  {
    super(driver);
    output = buffer;
  }

  @Override
  final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
      CloseReceiptResponse closeResponse = (CloseReceiptResponse) data;

    // On a CRC error the reply is not trusted and nothing is appended, so the buffer stays as it
    // was.
    if (response.isCrcError())
    {
      return;
    }
    if ((!printer.receiptOpen) || (closeResponse.success))
    {
      output.append("true");
    }
  }
}
