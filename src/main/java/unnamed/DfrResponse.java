/*
 * Keeps field 1 of a code 255 reply as unparsed text.
 */
package unnamed;

final class DfrResponse implements ResponseData
{
  String value;

  DfrResponse(String[] fields)
  {
    value = fields[1];
  }
}
