package unnamed;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.TaxRegistrationNumber;

/**
 * Stores the tax registration number on the driver as digits only, and passes the full reply to
 * the reporter.
 */
final class TaxRegistrationHandler extends ResponseHandler
{

  TaxRegistrationHandler(PrinterDriver driver)
  {
    super(driver);
  }

  @Override
  final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
    TaxRegistrationNumber registration;
    // Every non-digit character is removed. For example, "RO 12-345" becomes "12345", and an input
    // with no digits becomes an empty string.
    String digits = (registration = (TaxRegistrationNumber)data).getRegistrationNumber().replaceAll("[^\\d]", "");
    printer.taxRegistrationNumber = digits;
    printer.reporter.translateTaxRegistrationNumber(registration);
  }
}
