/*
 * Shared setup for the printer tests. start runs the given PrinterStandIn on a daemon thread, so
 * it cannot keep the JVM alive. It then builds a driver from params.json and swaps in the port the
 * server bound before connecting.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Sale2018;
import standin.PrinterStandIn;

/**
 * Starts a printer stand-in in-process on a free port and a driver connected to it, whose listener
 * records each call.
 */
abstract class StandInTest
{
  /**
   * Each listener call is appended as text: addLogEntry("Suma", "12.99") becomes "Suma=12.99".
   */
  final Vector<String> calls = new Vector<>();
  PrinterStandIn printer;

  PrinterDriver start(PrinterStandIn standIn) throws Exception
  {
    printer = standIn;
    Thread thread = new Thread(standIn);
    thread.setDaemon(true);
    thread.start();
    PrinterDriver driver = new PrinterDriver(new ReceiptListener()
    {
      public void handleReply(Reply reply)
      {
        calls.add("reply " + reply.open);
      }

      public void showMessage(String message)
      {
        calls.add("show " + message);
      }

      public void addLogEntry(String name, String value)
      {
        calls.add(name + "=" + value);
      }

      public void notifyUser(String name, String value)
      {
        calls.add("notify " + name + " " + value);
      }

      public void setAmount(double amount)
      {
        calls.add("amount " + amount);
      }

      public void beginReceipt()
      {
        calls.add("begin");
      }

      public void endReceipt()
      {
        calls.add("end");
      }
    });
    // Only the port from params.json is replaced; the host still comes from the file.
    driver.port = standIn.getPort();
    driver.connect();
    return driver;
  }

  PrinterDriver start() throws Exception
  {
    // Port 0 with the tax text "RO 123-456" and the DFR flag "1".
    return start(new PrinterStandIn(0, "RO 123-456", "1"));
  }

  static Vector<Object> items(Object... commands)
  {
    // Copies into a Vector because Arrays.asList is fixed-size and printReceipt removes accepted
    // items.
    return new Vector<>(Arrays.asList(commands));
  }

  /** 2 x 3.50 and 1 x 5.99 in department 1: 12.99 due. */
  static Vector<Object> sales()
  {
    return items(new Sale2018("Paine", 'A', 3.50, 2, 1), new Sale2018("Lapte", 'B', 5.99, 1, 1));
  }
}
