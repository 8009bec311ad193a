/*
 * Checks the report, date, cash, department and display commands against a PrinterStandIn through
 * the entries the listener records.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Total2018;

public class ReportTest extends StandInTest
{
  private PrinterDriver startWithReceipt() throws Exception
  {
    PrinterDriver driver = start();
    // A 12.99 receipt first gives the reports a day total; clearing calls afterwards keeps only
    // the later entries.
    driver.printReceipt(sales(), items(new Total2018('0', 12.99, 1)));
    calls.clear();
    return driver;
  }

  @Test
  public void readsPrinterDate() throws Exception
  {
    start().readDateTime();
    // The printer's date is compared with today's date on this machine.
    assertTrue(calls.get(0).startsWith("Data=" + new SimpleDateFormat("dd-MM-yyyy").format(new Date())));
  }

  @Test
  public void xAndZReports() throws Exception
  {
    PrinterDriver driver = startWithReceipt();
    driver.printXReport();
    driver.printZReport();
    // After a Z report the driver's status reads INITIAL_TESTS.
    assertEquals(PrinterError.INITIAL_TESTS, driver.status);
    driver.printXReport();
    // The Z report resets the day total to 0.00, and the next X report is numbered 2.
    assertEquals(Arrays.asList("Raport X=1", "Total zi=12.99", "Raport Z=1", "Total zi=12.99", "Raport X=2", "Total zi=0.00"), calls);
  }

  @Test
  public void zRefusedWhileReceiptOpen() throws Exception
  {
    PrinterDriver driver = start();
    try
    {
      // Sales with no payment leave the receipt open, and the failure's listener calls are
      // discarded.
      driver.printReceipt(sales(), items());
    }
    catch (PrinterException e)
    {
      calls.clear();
    }
    driver.printZReport();
    // A refused Z report leaves the status READY and produces only one log entry.
    assertEquals(PrinterError.READY, driver.status);
    assertEquals(1, calls.size());
    assertTrue(calls.get(0).endsWith("Comanda 69 refuzata, cod -1"));
  }

  @Test
  public void cashInAndOut() throws Exception
  {
    PrinterDriver driver = start();
    driver.cashInOut(100);
    driver.cashInOut(-30);
    driver.cashInOut(-1000);
    // 100 in and 30 out leaves 70 in the drawer, so taking 1000 out is refused and only logged.
    assertEquals(Arrays.asList("amount 100.0", "amount 70.0"), calls.subList(0, 2));
    assertTrue(calls.get(2).endsWith("Comanda 70 refuzata, cod -1"));
  }

  @Test
  public void departmentSumsUntilZ() throws Exception
  {
    PrinterDriver driver = startWithReceipt();
    driver.readDepartment(1);
    assertEquals(Arrays.asList("Departament=1", "Numar vanzari=2", "Suma=12.99"), calls);
    driver.printZReport();
    calls.clear();
    driver.readDepartment(1);
    // The Z report resets department 1 to zero sales and 0.00.
    assertEquals(Arrays.asList("Departament=1", "Numar vanzari=0", "Suma=0.00"), calls);
  }

  @Test
  public void showsOnDisplay() throws Exception
  {
    PrinterDriver driver = start();
    driver.display(DisplayLine.LINE1, "Total 12.99");
    // LINE1 writes the first display line, and CLEAR empties it again.
    assertEquals("Total 12.99", printer.display[0]);
    driver.display(DisplayLine.CLEAR, "");
    assertEquals("", printer.display[0]);
  }
}
