package unnamed;

import java.util.Iterator;
import java.util.Map;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;

/**
 * Merges tax rates and rate names from a reply into two caller-owned maps, then passes the reply
 * to the reporter.
 */
final class TaxRatesHandler extends ResponseHandler
{
  /**
   * Shared with the caller and keyed by Double; entries are added or overwritten but never removed
   * here.
   */
  private Map rates;
  /**
   * Shared with the caller and keyed by Integer; keys from earlier replies that are missing from a
   * new reply stay in the map.
   */
  private Map rateNames;

  TaxRatesHandler(PrinterDriver driver, Map ratesRef, Map rateNamesRef)
  {
    super(driver);
    rates = ratesRef;
    rateNames = rateNamesRef;
  }

  @Override
  public final void handleResponse(Response2018 response, ResponseData data, Command2018 command)
  {
    TaxRatesResponse taxRates = (TaxRatesResponse) data;
    Map rateMap = taxRates.rates;
    Iterator i = rateMap.keySet().iterator();
    // Each key is cast to Double, so any other key type throws ClassCastException.
    while (i.hasNext())
    {
        Double d = (Double)i.next();
        this.rates.put(d, rateMap.get(d));
    }
    Map nameMap = taxRates.rateNames;
    i = nameMap.keySet().iterator();
    while (i.hasNext())
    {
        Integer integer = (Integer)i.next();
        this.rateNames.put(integer, nameMap.get(integer));
    }
    printer.reporter.translateTaxRateDuringPeriod(taxRates);
  }
}
