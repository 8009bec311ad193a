/*
 * Turns a cancel-receipt response into a log line and, on success, a result for the caller. When
 * the cancel response has no error, it logs success and appends true to the shared buffer.
 */
package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class CancelReceiptHandler extends ResponseHandler
{
  private StringBuffer output;

  CancelReceiptHandler(PrinterDriver driver, StringBuffer buffer)
  {
    super(driver);
    output = buffer;
  }

  @Override
  final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
    CancelResponse cancelResponse;
    if ((cancelResponse = (CancelResponse)data) != null)
    {
        // Only the success branch writes to the buffer. Both error cases, an error value or null
        // data, just log, so the buffer keeps whatever it held before.
        if (cancelResponse.error == null)
        {
            printer.logMessage("CANCEL RECEIPT RESPONSE SUCCESS");
            this.output.append(true);
            return;
        }
        printer.logMessage("CANCEL RECEIPT RESPONSE ERROR : " + cancelResponse.error);
        return;
    }
    printer.logMessage("CANCEL RECEIPT RESPONSE ERROR : Response is null");
  }
}
