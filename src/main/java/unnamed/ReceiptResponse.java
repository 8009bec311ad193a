/*
 * Receipt state parsed from a code 76 reply and given to the listener as a Reply.
 */
package unnamed;

final class ReceiptResponse extends Reply implements ResponseData
{
  ReceiptResponse(String[] fields)
  {
    super(fields);
  }
}
