/*
 * Report kinds, each keyed by a one-character code; codes 3 and 4 are not defined.
 */
package unnamed;

public enum ReportType
{
  RAPORT_SUMAR_DUPA_Z("0"),
  RAPORT_DETALIAT_DUPA_Z("1"),
  RAPORT_XML_DUPA_Z("2"),

  RAPORT_SUMAR_DUPA_DATA("5"),
  RAPORT_DETALIAT_DUPA_DATA("6"),
  RAPORT_XML_DUPA_DATA("7"),
  RAPORT_XML_DUPA_LUNA("8");

  String cod;

  private ReportType(String cod)
  {
    this.cod = cod;
  }

  /**
   * Case-insensitive linear search over the values; an unknown or null code returns null. For
   * example, fromCode("3") returns null.
   */
  public static ReportType fromCode(String code)
  {
      for (ReportType type : values())
      {
          if (type.cod.equalsIgnoreCase(code)) {
              return type;
          }
      }
    return null;
  }
}
