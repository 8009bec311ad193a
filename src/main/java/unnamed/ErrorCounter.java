/*
 * Holds an error count that setErrorCount replaces as a whole.
 */
package unnamed;

final class ErrorCounter
{
  int errorCount;

  void setErrorCount(int count)
  {
    errorCount = count;
  }
}
