/*
 * Integer severity levels where a higher number is more severe.
 */
package unnamed;

public final class ErrorLevel
{
  public static final int LEVEL_INFO = 1;
  public static final int LEVEL_WARNING = 3;
  public static final int LEVEL_CRITICAL = 4;
  public static final int LEVEL_FATAL = 5;
}
