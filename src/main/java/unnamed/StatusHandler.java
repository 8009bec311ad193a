package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

final class StatusHandler extends ResponseHandler
{
  private StringBuffer output;
  private PrinterDriver printer4;

  StatusHandler(PrinterDriver driver, StringBuffer buffer)
  {
    super(driver);
    printer4 = driver;
    output = buffer;
  }

  @Override
  final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
      CloseReceiptResponse closeResponse = (CloseReceiptResponse) data;

    // On a CRC error nothing is appended. Otherwise "true" means no receipt is open or the close
    // succeeded.
    if (response.isCrcError())
    {
      return;
    }
    if ((!this.printer4.receiptOpen) || (closeResponse.success))
    {
      output.append("true");
    }
  }
}
