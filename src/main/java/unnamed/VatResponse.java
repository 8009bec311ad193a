/*
 * Code 83 reply: the error code, plus the count of changes left when a second field exists.
 */
package unnamed;

final class VatResponse implements ResponseData
{
  String result;
  String remainingChanges;

  VatResponse(String[] fields)
  {
    result = fields[0];
    remainingChanges = fields.length > 1 ? fields[1] : null;
  }
}
