package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;

/**
 * Handles the reply to a VAT-rate change. Success is logged together with the remaining number of
 * changes and then ends in a MUST_CONNECT exception.
 */
final class VatRatesHandler extends ResponseHandler
{
  VatRatesHandler(PrinterDriver driver)
  {
    super(driver);
  }

  @Override
  final void handleResponse(Response2018 response, ResponseData data, Command2018 command) throws PrinterException
  {
    VatResponse vatResponse;
    // Result "0" means the rates were changed. Because it throws, the success path never returns
    // normally.
    if ((vatResponse = (VatResponse)data).result.equalsIgnoreCase("0"))
    {
        printer.reporter.addLogFileAndScreen("Am modificat cotele TVA conform setarilor din fiscalWire !! Numarul de modificari tva ramase : " + vatResponse.remainingChanges);
        throw new PrinterException(PrinterError.MUST_CONNECT);
    }
    // On any other result, the failure is reported with the requested setting. This requires the
    // command to be a SetVATRates2018.
    String setting = ((SetVATRates2018)command).getSetting();
    printer.reporter.addLogAndNotifyUser(UserMessage.MODIFICARE_TVA_ESUATA, setting, vatResponse.result);
  }
}
