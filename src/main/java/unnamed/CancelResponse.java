package unnamed;

final class CancelResponse implements ResponseData
{
  /** null when the printer did it. */
  String error;

  CancelResponse(String[] fields)
  {
    error = fields[0].equals("0") ? null : fields[0];
  }
}
