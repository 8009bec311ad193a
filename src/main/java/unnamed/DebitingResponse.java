package unnamed;

final class DebitingResponse implements ResponseData
{
  /** Cash in the drawer. */
  double cash;

  DebitingResponse(String[] fields)
  {
    cash = Double.parseDouble(fields[1]);
  }
}
