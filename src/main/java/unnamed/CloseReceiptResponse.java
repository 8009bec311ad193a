/*
 * A close reply counts as a success only when its error code field is "0".
 */
package unnamed;

final class CloseReceiptResponse implements ResponseData
{
  boolean success;

  CloseReceiptResponse(String[] fields)
  {
    success = fields[0].equals("0");
  }
}
