/*
 * Chooses a display line by its one-character code, with CLEAR as "0".
 */
package unnamed;

public enum DisplayLine
{
  CLEAR("0"),
  LINE1("1"),

  LINE2("2");

    String cod;

  private DisplayLine(String cod)
  {
    this.cod = cod;
  }

  /**
   * Case-insensitive linear search; returns null for any unmatched or null code.
   */
  public static DisplayLine fromCode(String code)
  {
      for (DisplayLine line : values())
      {
          if (line.cod.equalsIgnoreCase(code)) {
              return line;
          }
      }
    return null;
  }
}
