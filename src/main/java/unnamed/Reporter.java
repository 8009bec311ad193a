/*
 * Converts parsed replies and driver events into calls on the ReceiptListener the driver was built
 * with. Plain log lines are named by the current time, while reply data goes out as label and
 * value pairs with Romanian labels, which the tests match literally.
 */
package unnamed;

import java.text.ParsePosition;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.dailyClosure.Raport;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.TaxRegistrationNumber;

/**
 * Turns the printer's replies into ReceiptListener calls.
 */
final class Reporter
{
  ReceiptListener listener;

  Reporter(ReceiptListener listener)
  {
    this.listener = listener;
  }

  void addLog(String text)
  {
    // The entry's name is the current time in DATE_TIME_FORMAT, not a label.
    listener.addLogEntry(DateFormats.DATE_TIME_FORMAT.format(new Date()), text);
  }

  void addLogFileAndScreen(String text)
  {
    addLog(text);
    // The same text goes to the log first, then to the screen.
    listener.showMessage(text);
  }

  void addLogAndNotifyUser(UserMessage message, String setting, String result)
  {
    // The template takes the setting, then the printer's result: "abc" and "-1" give "Modificarea
    // cotelor TVA (abc) a esuat, raspuns imprimanta: -1".
    String text = String.format(message.text, setting, result);
    addLog(text);
    // notifyUser gets the constant's name, e.g. MODIFICARE_TVA_ESUATA, with the formatted text.
    listener.notifyUser(message.name(), text);
  }

  void translateOpeningFiscalReceipt(OpenReceiptResponse response)
  {
    listener.beginReceipt();
  }

  void translateClosingFiscalReceipt(CloseReceiptResponse response)
  {
    listener.endReceipt();
  }

  void translateDebitingCrediting(DebitingResponse response)
  {
    listener.setAmount(response.cash);
  }

  void translateGetDateRaspuns(ReadingDateResponse response)
  {
    // Reads the printer's date in SHORT_DATE_TIME_FORMAT and logs it again in DATE_TIME_FORMAT;
    // ReportTest expects today's dd-MM-yyyy at its start.
    Date date = DateFormats.SHORT_DATE_TIME_FORMAT.parse(response.getDate(), new ParsePosition(0));
    listener.addLogEntry("Data", DateFormats.DATE_TIME_FORMAT.format(date));
  }

  void translateRaportRaspuns(Raport raport)
  {
    // isX picks the label, so both report kinds give a number entry and then the day total, e.g.
    // "Raport X=1" then "Total zi=12.99".
    listener.addLogEntry(raport.isX() ? "Raport X" : "Raport Z", raport.getNumber());
    listener.addLogEntry("Total zi", raport.getTotal());
  }

  void translateDepartmentReport(DepartmentResponse response)
  {
    listener.addLogEntry("Departament", response.department);
    listener.addLogEntry("Numar vanzari", response.count);
    listener.addLogEntry("Suma", response.sum);
  }

  void translateTaxRateDuringPeriod(TaxRatesResponse response)
  {
    Iterator i = response.rates.entrySet().iterator();
    while (i.hasNext())
    {
      Map.Entry rate = (Map.Entry)i.next();
      // The map runs rate to group letter, so the letter names the entry and the rate is its
      // value: 5.0 for group C gives "Cota TVA C=5.0".
      listener.addLogEntry("Cota TVA " + rate.getValue(), String.valueOf(rate.getKey()));
    }
  }

  void translateTaxRegistrationNumber(TaxRegistrationNumber number)
  {
    listener.addLogEntry("Cod fiscal", number.getRegistrationNumber());
  }
}
