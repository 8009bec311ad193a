// Stand-in for the fiscal printer itself (a device, not rebuilt): a TCP server on the port given
// on its command line that answers the driver's frames from its state in memory, one client at a
// time. It prints what it shows on its display and each receipt that it closes.
// Arguments: port, tax registration number, dfrNeeded value.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

/**
 * All receipt, report, department, cash and VAT state lives only in this object's fields and
 * starts again from fixed values (receipt and report numbers 0, the four preset VAT rates, 30 VAT
 * changes) each time the process starts. A real fiscal printer instead keeps its counters and
 * totals in fiscal memory across power cycles.
 */
public class PrinterStandIn implements Runnable
{
  static final String REFUSED = "-1";
  static final String NO_PAYMENT = "-111050";
  static final String NO_CHANGE = "-111018";

  /** Its two display lines. */
  public final String[] display = {"", ""};

  private final ServerSocket server;
  private final String taxNumber;
  private final String dfrNeeded;
  private String[] vatRates = {"19.00", "9.00", "5.00", "0.00"};
  private int vatChanges = 30;
  private boolean restart;
  private boolean open;
  private int receiptNumber;
  private int reportNumber;
  // Amounts in cents.
  private long sold, paid, dayTotal, drawer, cashIn, cashOut;
  private StringBuilder receipt;
  private Vector<long[]> items;
  private Map<Long, long[]> departments = new HashMap<>();

  public PrinterStandIn(int port, String taxNumber, String dfrNeeded) throws IOException
  {
    server = new ServerSocket(port);
    this.taxNumber = taxNumber;
    this.dfrNeeded = dfrNeeded;
  }

  public int getPort()
  {
    return server.getLocalPort();
  }

  public static void main(String[] args) throws IOException
  {
    PrinterStandIn printer = new PrinterStandIn(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("Imprimanta asteapta pe portul " + printer.getPort());
    printer.run();
  }

  @Override
  public void run()
  {
    while (!server.isClosed())
    {
      try (Socket client = server.accept())
      {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
        restart = false;
        Command2018 command;
        // After new VAT rates the printer restarts, which closes the connection.
        while (!restart && (command = Command2018.read(in)) != null)
        {
          out.write(reply(command));
          out.flush();
        }
      }
      catch (IOException e)
      {
        System.out.println("Conexiune inchisa: " + e.getMessage());
      }
    }
  }

  /** The reply frame to one command; a field that does not parse refuses it. */
  protected String reply(Command2018 command)
  {
    String payload;
    try
    {
      payload = answer(command.getCode(), command.getData().split("\t"));
    }
    catch (RuntimeException e)
    {
      payload = REFUSED;
    }
    return Command2018.frame(payload + "\t");
  }

  private String answer(int code, String[] f)
  {
    switch (code)
    {
      case 48:
        if (open) return REFUSED;
        open = true;
        sold = paid = 0;
        items = new Vector<>();
        receipt = new StringBuilder("BON FISCAL " + ++receiptNumber + "\n");
        return "0\t" + receiptNumber;
      case 49:
        long price = cents(f[2]);
        double quantity = Double.parseDouble(f[3]);
        if (!open || price <= 0 || !(quantity > 0)) return REFUSED;
        long value = Math.round(price * quantity);
        sold += value;
        items.add(new long[] {Long.parseLong(f[4]), value});
        receipt.append(f[0] + " " + f[3] + " x " + money(price) + " = " + money(value) + " " + f[1] + "\n");
        return "0";
      case 53:
        if (!open || sold == 0) return NO_PAYMENT;
        long amount = cents(f[1]);
        if (!f[0].equals("0") && amount > sold - paid) return NO_CHANGE;
        paid += amount;
        receipt.append("PLATA " + f[0] + " " + money(amount) + "\n");
        return "0\t" + (paid < sold ? "D\t" + money(sold - paid) : "R\t" + money(paid - sold));
      case 56:
        if (!open || paid < sold) return REFUSED;
        open = false;
        for (long[] item : items)
        {
          long[] sums = departments.computeIfAbsent(item[0], k -> new long[2]);
          sums[0]++;
          sums[1] += item[1];
        }
        dayTotal += sold;
        System.out.print(receipt.append("TOTAL " + money(sold) + "\nREST " + money(paid - sold) + "\n"));
        return "0\t" + receiptNumber;
      case 60:
        if (!open) return REFUSED;
        open = false;
        return "0";
      case 76:
        return "0\t" + (open ? 1 : 0) + "\t" + receiptNumber + "\t" + money(open ? Math.max(0, sold - paid) : 0);
      case 62:
        return "0\t" + new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date());
      case 69:
        if (open) return REFUSED;
        String report = "0\t" + (reportNumber + 1) + "\t" + money(dayTotal);
        if (f[0].equals("Z"))
        {
          reportNumber++;
          dayTotal = 0;
          departments.clear();
        }
        return report;
      case 70:
        long sum = cents(f[1]);
        if (f[0].equals("1"))
        {
          if (sum > drawer) return REFUSED;
          drawer -= sum;
          cashOut += sum;
        }
        else
        {
          drawer += sum;
          cashIn += sum;
        }
        return "0\t" + money(drawer) + "\t" + money(cashIn) + "\t" + money(cashOut);
      case 88:
        long department = Long.parseLong(f[0]);
        if (department <= 0) return REFUSED;
        long[] totals = departments.getOrDefault(department, new long[2]);
        return "0\t" + department + "\t" + totals[0] + "\t" + money(totals[1]);
      case 255:
        return f[0].equals("dfrNeeded") ? "0\t" + dfrNeeded : REFUSED;
      case 50:
        return "0\t" + String.join("\t", vatRates);
      case 99:
        return "0\t" + taxNumber;
      case 83:
        if (open || vatChanges == 0) return REFUSED;
        String[] rates = new String[f.length];
        for (int i = 0; i < f.length; i++)
        {
          rates[i] = money(cents(f[i]));
        }
        vatRates = rates;
        restart = true;
        return "0\t" + --vatChanges;
      case 35:
        if (f[0].equals("0"))
        {
          display[0] = display[1] = "";
        }
        else
        {
          display[Integer.parseInt(f[0]) - 1] = f.length > 1 ? f[1] : "";
        }
        System.out.println("AFISAJ | " + display[0] + " | " + display[1]);
        return "0";
      default:
        return REFUSED;
    }
  }

  private static long cents(String amount)
  {
    return Math.round(Double.parseDouble(amount) * 100);
  }

  private static String money(long cents)
  {
    return String.format(Locale.ROOT, "%.2f", cents / 100.0);
  }
}
