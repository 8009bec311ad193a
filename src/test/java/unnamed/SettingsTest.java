/*
 * Checks the settings reads and the VAT change against a PrinterStandIn. Its second argument is
 * the tax registration text and its third the DFR flag, "1" or "0".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;

import standin.PrinterStandIn;

public class SettingsTest extends StandInTest
{
  @Test
  public void dfrNeededOnlyWhenOne() throws Exception
  {
    assertTrue(start().isDfrNeeded());
    assertFalse(start(new PrinterStandIn(0, "1", "0")).isDfrNeeded());
  }

  @Test
  public void taxRegistrationNumberDigits() throws Exception
  {
    // The value returned keeps only the digits of "RO 123-456", while the log entry shows the raw
    // text.
    assertEquals("123456", start().readTaxRegistrationNumber());
    assertTrue(calls.contains("Cod fiscal=RO 123-456"));
  }

  @Test
  public void readsTaxRates() throws Exception
  {
    PrinterDriver driver = start();
    Map rates = driver.readTaxRates();
    // Keys are Double rates, so lookups use 19.0 and 0.0.
    assertEquals("A", rates.get(19.0));
    assertEquals("D", rates.get(0.0));
    assertEquals("B", driver.rateNames.get(2));
    assertTrue(calls.contains("Cota TVA C=5.0"));
  }

  @Test
  public void setVatRatesRestartsPrinter() throws Exception
  {
    PrinterDriver driver = start();
    try
    {
      // The printer takes the rates and restarts, so the driver throws MUST_CONNECT and must
      // connect again before reading the new rates.
      driver.setVatRates("21.00\t11.00\t5.00\t0.00\t");
      fail();
    }
    catch (PrinterException e)
    {
      assertEquals(PrinterError.MUST_CONNECT, e.error);
    }
    assertTrue(calls.lastElement().contains("ramase : 29"));
    driver.connect();
    Map rates = driver.readTaxRates();
    assertEquals("A", rates.get(21.0));
    assertEquals("B", rates.get(11.0));
  }

  @Test
  public void refusedVatRatesNotifyUser() throws Exception
  {
    // A refused setting does not throw; it ends in a user notification.
    start().setVatRates("abc");
    assertEquals("notify MODIFICARE_TVA_ESUATA Modificarea cotelor TVA (abc) a esuat, raspuns imprimanta: -1", calls.lastElement());
  }
}
