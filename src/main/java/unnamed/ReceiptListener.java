/*
 * Callback interface through which receipt progress, replies, messages, log entries and the
 * current amount are reported to a listener.
 */
package unnamed;

public interface ReceiptListener
{
  public abstract void handleReply(Reply reply);

  public abstract void showMessage(String message);

  public abstract void addLogEntry(String name, String value);

  public abstract void notifyUser(String name, String value);

  public abstract void setAmount(double amount);

  public abstract void beginReceipt();

  public abstract void endReceipt();
}
