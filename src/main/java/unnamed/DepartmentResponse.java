/*
 * A department reading keeps fields 1 to 3 as text: the department, the sales count and the sum.
 */
package unnamed;

final class DepartmentResponse implements ResponseData
{
  String department;
  String count;
  String sum;

  DepartmentResponse(String[] fields)
  {
    department = fields[1];
    count = fields[2];
    sum = fields[3];
  }
}
