package unnamed;

final class TotalResponse implements ResponseData
{
  TotalError error;
  double remainingAmount;

  TotalResponse(String[] fields)
  {
    error = TotalError.fromCode(fields[0]);
    // "D" is followed by the amount still due, "R" by the change.
    remainingAmount = error == null && fields[1].equals("D") ? Double.parseDouble(fields[2]) : 0;
  }
}
