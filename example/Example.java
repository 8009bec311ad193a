/*
 * Runs the driver from a main method with a ReceiptListener that writes each callback and its
 * arguments to standard output. The calls must follow this order. connect opens the socket that
 * every later command uses. After it, the date read, the receipt and the X report each send their
 * commands and report back through the listener before they return.
 */
import java.util.Vector;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Sale2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Total2018;
import unnamed.PrinterDriver;
import unnamed.ReceiptListener;
import unnamed.Reply;

/**
 * The caller's part: a listener that prints each call it gets, the date, a receipt of two items
 * and an X report.
 */
public class Example
{
  /**
   * PrinterException and IOException from the driver are not caught, so any failure ends the
   * program with a stack trace.
   */
  public static void main(String[] args) throws Exception
  {
    PrinterDriver driver = new PrinterDriver(new ReceiptListener()
    {
      public void handleReply(Reply reply)
      {
        System.out.println("handleReply: deschis " + reply.open + ", bon " + reply.number + ", de plata " + reply.amountDue);
      }

      public void showMessage(String message)
      {
        System.out.println("showMessage: " + message);
      }

      public void addLogEntry(String name, String value)
      {
        System.out.println("addLogEntry: " + name + " = " + value);
      }

      public void notifyUser(String name, String value)
      {
        System.out.println("notifyUser: " + name + " = " + value);
      }

      public void setAmount(double amount)
      {
        System.out.println("setAmount: " + amount);
      }

      public void beginReceipt()
      {
        System.out.println("beginReceipt");
      }

      public void endReceipt()
      {
        System.out.println("endReceipt");
      }
    });
    driver.connect();
    driver.readDateTime();
    // Elements are typed as Object because printReceipt casts each one to Command2018 when it
    // sends it.
    Vector<Object> sales = new Vector<>();
    // Two at 3.50 plus one at 5.99 makes 12.99 due, against a single payment of 20.00 below.
    sales.add(new Sale2018("Paine", 'A', 3.50, 2, 1));
    sales.add(new Sale2018("Lapte", 'B', 5.99, 1, 1));
    Vector<Object> totals = new Vector<>();
    totals.add(new Total2018('0', 20.0, 1));
    driver.printReceipt(sales, totals);
    driver.printXReport();
  }
}
