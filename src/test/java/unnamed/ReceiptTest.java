/*
 * Runs printReceipt, cancelReceipt and the garbled-close recovery against a PrinterStandIn. It
 * then checks what the listener recorded and which sales and totals remain in the caller's
 * vectors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Sale2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Total2018;
import standin.PrinterStandIn;

public class ReceiptTest extends StandInTest
{
  @Test
  public void printsReceiptRetryingCardTotalOneCentLess() throws Exception
  {
    PrinterDriver driver = start();
    Vector<Object> sales = sales();
    Total2018 card = new Total2018('1', 13.00, 1);
    Vector<Object> totals = items(card);
    driver.printReceipt(sales, totals);
    assertTrue(sales.isEmpty() && totals.isEmpty());
    // A 13.00 card payment on 12.99 due ends as 12.99 on the same Total2018 object, and both
    // vectors end empty.
    assertEquals(12.99, card.getSumAmount(), 0.001);
    assertTrue(calls.contains("begin") && calls.contains("end") && calls.lastElement().equals("reply false"));
  }

  @Test
  public void paysRemainderInCashAndKeepsRefusedSale() throws Exception
  {
    PrinterDriver driver = start();
    Vector<Object> sales = sales();
    // A zero-price sale stays in sales as the only refusal, while the 10.00 card total is used up
    // and the receipt still ends.
    Sale2018 free = new Sale2018("Gratis", 'A', 0, 1, 1);
    sales.add(free);
    Vector<Object> totals = items(new Total2018('1', 10.00, 1));
    driver.printReceipt(sales, totals);
    assertEquals(items(free), sales);
    assertTrue(totals.isEmpty() && calls.contains("end"));
  }

  @Test
  public void refusedCloseOpenAndCancel() throws Exception
  {
    PrinterDriver driver = start();
    try
    {
      driver.printReceipt(items(new Sale2018("Televizor", 'A', 2000, 1, 1)), items(new Total2018('1', 10.00, 1)));
      fail();
    }
    catch (PrinterException e)
    {
      assertEquals(PrinterError.SYNTAX_ERROR, e.error);
    }
    try
    {
      // The receipt left by the failed call is still open, so opening another fails. The first
      // cancel then succeeds and the second has nothing to cancel.
      driver.printReceipt(items(), items());
      fail();
    }
    catch (PrinterException e)
    {
      assertEquals(PrinterError.FISCAL_RECEIPT_COULD_NOT_BE_OPENED, e.error);
    }
    assertTrue(driver.cancelReceipt());
    assertFalse(driver.cancelReceipt());
    assertTrue(calls.lastElement().endsWith("CANCEL RECEIPT RESPONSE ERROR : -1"));
  }

  @Test
  public void garbledCloseReplyReadsStateAndConfirmsClose() throws Exception
  {
    PrinterDriver driver = start(new PrinterStandIn(0, "1", "1")
    {
      boolean garbled;

      @Override
      protected String reply(Command2018 command)
      {
        // Prepending "X" only to the first reply to code 56 changes the payload's char sum, so
        // that frame's checksum no longer matches; the close sent again gets a clean reply.
        String frame = super.reply(command);
        if (command.getCode() != 56 || garbled) return frame;
        garbled = true;
        return "X" + frame;
      }
    });
    driver.printReceipt(sales(), items(new Total2018('0', 12.99, 1)));
    // The receipt ends up closed, yet the listener never gets endReceipt.
    assertFalse(driver.receiptOpen || calls.contains("end"));
    // One status read comes from the recovery and one from the end of printReceipt.
    assertEquals(2, Collections.frequency(calls, "reply false"));
  }
}
