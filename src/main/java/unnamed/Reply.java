/*
 * Field 1 equal to "1" means a receipt is open. Field 2 is the receipt number and field 3 the
 * amount due.
 */
package unnamed;

/**
 * The receipt state that ReceiptListener.handleReply gets.
 */
public class Reply
{
  public final boolean open;
  public final String number;
  public final double amountDue;

  Reply(String[] fields)
  {
    open = fields[1].equals("1");
    number = fields[2];
    amountDue = Double.parseDouble(fields[3]);
  }
}
