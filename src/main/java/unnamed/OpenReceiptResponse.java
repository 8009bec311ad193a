/*
 * Keeps field 0 of a code 48 reply, the printer's error code, unparsed.
 */
package unnamed;

final class OpenReceiptResponse implements ResponseData
{
  String result;

  OpenReceiptResponse(String[] fields)
  {
    result = fields[0];
  }
}
