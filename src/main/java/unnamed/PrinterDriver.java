/*
 * Sends commands to a fiscal printer over one TCP socket and routes each reply. send writes a
 * Command2018 frame and reads one Response2018 back. responseData builds the ResponseData that
 * matches the command code, and the handler the caller chose gets both. Handlers are given the
 * driver itself, so fields such as receiptOpen, pendingTotals, taxRates and taxRegistrationNumber
 * carry their results back to the public methods after send returns. connect must run before any
 * command. It must run again after a lost connection or after a VAT change that restarts the
 * printer.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure.RaportX2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure.RaportZ2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.SetVATRates2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.dailyClosure.Raport;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.TaxRegistrationNumber;

/**
 * The driver that a point-of-sale program creates with its own ReceiptListener. Its settings come
 * from params.json in the working folder.
 */
public final class PrinterDriver
{
  /**
   * Read once from params.json by the constructor; the tests overwrite port and exportFolder
   * directly after construction.
   */
  String host;
  int port;
  String exportFolder;
  double maxAmount;
  int defaultDepartment;

  Reporter reporter;
  /**
   * Starts as MUST_CONNECT. connect sets READY and a failed exchange sets CONNECTION_LOST, while
   * handlers may set others, e.g. INITIAL_TESTS after a Z report in ReportTest.
   */
  PrinterError status = PrinterError.MUST_CONNECT;
  ErrorCounter errorCounter = new ErrorCounter();
  /**
   * Follows the printer's last report. It is set by prepareOpenedReceipt and by every
   * receipt-status reply that reaches handleReceiptResponse.
   */
  boolean receiptOpen;
  double remainingAmount;
  /**
   * Totals queued while a total's reply is handled. printReceipt sends and removes them right
   * after that total, and opening a new receipt clears them.
   */
  Vector pendingTotals = new Vector();
  String taxRegistrationNumber;
  /**
   * Maps rate to group letter, e.g. 19.0 to "A", while rateNames maps group index to letter, e.g.
   * 2 to "B".
   */
  Map taxRates = new HashMap();
  Map rateNames = new HashMap();

  private BufferedReader in;
  private Writer out;

  public PrinterDriver(ReceiptListener listener)
  {
    // The path is relative, so the file is read from the process's working folder. getString,
    // getInt and getDouble throw JSONException for a missing key, while optString gives an empty
    // string.
    JSONObject params = new JSONObject(readFileText("params.json"));
    host = params.getString("host");
    port = params.getInt("port");
    exportFolder = params.optString("exportFolder");
    maxAmount = params.getDouble("maxAmount");
    defaultDepartment = params.getInt("defaultDepartment");
    // No socket is opened here; commands cannot work until connect sets the streams.
    reporter = new Reporter(listener);
  }

  public void connect() throws IOException
  {
    // If the socket cannot be opened, the IOException leaves status unchanged. A later call
    // replaces both streams, as is needed after the printer restarts.
    Socket socket = new Socket(host, port);
    in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    status = PrinterError.READY;
  }

  /**
   * Leaves in sales and totals what the printer refused.
   */
  public void printReceipt(Vector sales, Vector totals) throws PrinterException
  {
    // The handler holds the caller's own vectors and removes what the printer accepts, so after
    // the call they hold only refusals.
    MainResponseHandler handler = new MainResponseHandler(this, totals, sales);
    // Code 48 opens the receipt. Its reply type is built even when refused, so the handler sees
    // the error code.
    send(new Command2018(48, ""), handler);
    // Iterates a copy because the handler removes from sales during the loop; Vector's fail-fast
    // iterator would otherwise throw ConcurrentModificationException.
    for (Object sale : new Vector(sales))
    {
      send((Command2018)sale, handler);
    }
    for (Object total : new Vector(totals))
    {
      send((Command2018)total, handler);
      // A total's reply can queue more totals. They are sent in order before the caller's next
      // total, and the loop ends only when the queue is empty.
      while (!pendingTotals.isEmpty())
      {
        send((Command2018)pendingTotals.remove(0), handler);
      }
    }
    // Code 56 closes the receipt. The status read that follows reports the final state, so the
    // listener's last call in ReceiptTest is "reply false".
    send(new Command2018(56, ""), handler);
    readReceiptStatus();
  }

  public boolean cancelReceipt() throws PrinterException
  {
    StringBuffer buffer = new StringBuffer();
    // The handler appends to the buffer only to mark success, so an empty buffer gives false, e.g.
    // for a second cancel with no receipt open.
    send(new Command2018(60, ""), new CancelReceiptHandler(this, buffer));
    return buffer.length() > 0;
  }

  public boolean closeReceipt() throws PrinterException
  {
    StringBuffer buffer = new StringBuffer();
    // As with cancelling, only a non-empty buffer counts as a successful close.
    send(new Command2018(56, ""), new StatusHandler(this, buffer));
    return buffer.length() > 0;
  }

  public void readReceiptStatus() throws PrinterException
  {
    sendMain(new Command2018(76, ""));
  }

  public void readDateTime() throws PrinterException
  {
    sendMain(new Command2018(62, ""));
  }

  public void printXReport() throws PrinterException
  {
    sendMain(new RaportX2018());
  }

  public void printZReport() throws PrinterException
  {
    sendMain(new RaportZ2018());
  }

  /**
   * A positive amount puts cash in, a negative one takes it out.
   */
  public void cashInOut(double amount) throws PrinterException
  {
    // A sign flag, then the absolute amount with two decimals and a dot from Locale.ROOT: 100
    // gives "0\t100.00\t", -30 gives "1\t30.00\t".
    sendMain(new Command2018(70, (amount < 0 ? "1\t" : "0\t") + String.format(Locale.ROOT, "%.2f\t", Math.abs(amount))));
  }

  public void readDepartment(int department) throws PrinterException
  {
    sendMain(new Command2018(88, department + "\t"));
  }

  public boolean isDfrNeeded() throws PrinterException
  {
    StringBuffer buffer = new StringBuffer();
    // Boolean.parseBoolean is true only for "true" in any case, so an empty buffer gives false.
    send(new Command2018(255, "dfrNeeded\t"), new DfrNeededHandler(this, buffer));
    return Boolean.parseBoolean(buffer.toString());
  }

  public Map readTaxRates() throws PrinterException
  {
    send(new Command2018(50, ""), new TaxRatesHandler(this, taxRates, rateNames));
    // Returns the driver's field itself, the map the handler fills, not a copy.
    return taxRates;
  }

  public String readTaxRegistrationNumber() throws PrinterException
  {
    send(new Command2018(99, ""), new TaxRegistrationHandler(this));
    return taxRegistrationNumber;
  }

  /**
   * When the printer takes the rates it restarts: PrinterException(MUST_CONNECT), connect again.
   */
  public void setVatRates(String setting) throws PrinterException
  {
    // SetVATRates2018 builds the command from the setting. A refused setting notifies the user
    // instead of throwing, as SettingsTest shows.
    send(new SetVATRates2018(setting), new VatRatesHandler(this));
  }

  public void display(DisplayLine line, String text) throws PrinterException
  {
    // The DisplayLine's cod picks the line. Code 35 has no reply type in responseData, so the
    // handler gets null data.
    send(new Command2018(35, line.cod + "\t" + text + "\t"), new NoOpHandler(this));
  }

  /**
   * Exports each file of the XML list, the files inside each listed folder, and params.json. Waits
   * for all, then throws the first failure.
   */
  public void exportFiles(String fileListPath) throws Exception
  {
    Vector entries = new Vector();
    // The SAX handler fills entries with the name and saveas of each listed file.
    SAXParserFactory.newInstance().newSAXParser().parse(new File(fileListPath), new FileListHandler(this, entries));
    // One worker thread, so the tasks run one at a time in submission order and their writes never
    // overlap.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Vector futures = new Vector();
    for (Object o : entries)
    {
      FileEntry entry = (FileEntry)o;
      File[] files = new File(entry.name).listFiles();
      // listFiles gives null for any path that is not a readable folder, including a missing one.
      // Such an entry is exported as a single file, and a missing one fails in its task.
      if (files == null)
      {
        futures.add(executor.submit(new ExportFileTask(this, entry.name, entry.saveAs)));
        continue;
      }
      for (File file : files)
      {
        // Each file directly inside the folder becomes its own task with the same saveas folder.
        futures.add(executor.submit(new ExportFolderTask(this, file.getPath(), entry.saveAs)));
      }
    }
    // params.json from the working folder always goes last, into the params folder.
    futures.add(executor.submit(new ExportParamsTask(this, "params.json", "params")));
    // shutdown accepts no new tasks but lets the queued ones finish.
    executor.shutdown();
    ExecutionException failure = null;
    // Waits on every future even after a failure, so all exports finish before the first failure
    // in submission order is rethrown; later failures are dropped.
    for (Object future : futures)
    {
      try
      {
        ((Future)future).get();
      }
      catch (ExecutionException e)
      {
        failure = failure == null ? e : failure;
      }
    }
    if (failure != null) throw failure;
  }

  double getMaxAmount()
  {
    return maxAmount;
  }

  void logMessage(String text)
  {
    // Goes through Reporter, which names the log entry by the current time.
    reporter.addLog(text);
  }

  static String readFileText(String path)
  {
    try
    {
      // Relative paths resolve against the working folder. The IOException is wrapped unchecked so
      // the constructor need not declare it.
      return Files.readString(Paths.get(path));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  void prepareOpenedReceipt()
  {
    receiptOpen = true;
    // Clears totals left from a previous receipt so that none are sent into the new one.
    pendingTotals.clear();
  }

  void handleReceiptResponse(ReceiptResponse response, Command2018 command)
  {
    // Takes the open flag from the printer's reply rather than from local state, then hands the
    // same object to the listener as a Reply.
    receiptOpen = response.open;
    reporter.listener.handleReply(response);
  }

  /**
   * A close whose reply was garbled: reads the receipt state and closes the receipt if it is open.
   */
  void handleCrcError() throws PrinterException
  {
    // Asks for the status before the close is sent again, so receiptOpen and the listener follow
    // the printer; a close that reports nothing ends in RECOVERY.
    readReceiptStatus();
    if (!closeReceipt()) throw new PrinterException(PrinterError.RECOVERY);
  }

  private void sendMain(Command2018 command) throws PrinterException
  {
    // Throwaway empty vectors let the receipt handler serve commands that carry no sales or
    // totals.
    send(command, new MainResponseHandler(this, new Vector(), new Vector()));
  }

  void send(Command2018 command, ResponseHandler handler) throws PrinterException
  {
    Response2018 response;
    try
    {
      // The write and the read happen back to back on one connection, one reply per command, so
      // each reply pairs with the command just sent.
      command.write(out);
      response = new Response2018(in);
    }
    catch (IOException e)
    {
      // Any I/O failure, including during the read, marks the link as lost and logs it before
      // throwing; the caller must connect again.
      status = PrinterError.CONNECTION_LOST;
      logMessage("Conexiune pierduta: " + e.getMessage());
      throw new PrinterException(PrinterError.CONNECTION_LOST);
    }
    // This call is outside the try, so exceptions from the handler reach the caller unchanged; the
    // data may be null.
    handler.handleResponse(response, responseData(command.getCode(), response.getFields()), command);
  }

  /**
   * The replies that carry their own error code are built even when refused; any other refused
   * reply is logged and gives null, which the handlers skip.
   */
  private ResponseData responseData(int code, String[] fields)
  {
    // These reply types read their own error code, so they are built before the generic refusal
    // check.
    switch (code)
    {
      case 48: return new OpenReceiptResponse(fields);
      case 49: return new SaleResponse(fields);
      case 53: return new TotalResponse(fields);
      case 56: return new CloseReceiptResponse(fields);
      case 60: return new CancelResponse(fields);
      case 83: return new VatResponse(fields);
    }
    // For the other codes a non-zero field 0 is a refusal. A Z report refused while a receipt is
    // open logs "Comanda 69 refuzata, cod -1".
    if (!fields[0].equals("0"))
    {
      logMessage("Comanda " + code + " refuzata, cod " + fields[0]);
      return null;
    }
    switch (code)
    {
      case 76: return new ReceiptResponse(fields);
      case 62: return new ReadingDateResponse(fields);
      case 69: return new Raport(fields);
      case 70: return new DebitingResponse(fields);
      case 88: return new DepartmentResponse(fields);
      case 255: return new DfrResponse(fields);
      case 50: return new TaxRatesResponse(fields);
      case 99: return new TaxRegistrationNumber(fields);
      // Codes with no reply type here, such as 35 for the display, give null.
      default: return null;
    }
  }
}
