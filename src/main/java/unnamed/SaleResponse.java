package unnamed;

final class SaleResponse implements ResponseData
{
  /** null when the printer did it. */
  String error;

  SaleResponse(String[] fields)
  {
    error = fields[0].equals("0") ? null : fields[0];
  }
}
