/*
 * Catalogue of printer status and error messages, each paired with a severity from ErrorLevel. The
 * message text is kept alongside its level so both travel together wherever a constant is used.
 */
package unnamed;

public enum ErrorMessage
{
    /**
     * The numeric prefix in each name groups related messages. Several constants share a prefix
     * and are told apart only by their suffix: msg20 has two constants and msg44 has three.
     */
    msg00_SYNTAX_ERROR("Eroare de sintaxa.", ErrorLevel.LEVEL_INFO),
    msg01_INVALID_COMMAND_CODE("Cod de comanda incorect", ErrorLevel.LEVEL_CRITICAL),

    msg02_REAL_TIME_CLOCK_SYNC_ERR("Real time clock sync error", ErrorLevel.LEVEL_FATAL),

    msg03_CUSTOMER_DISPLAY_ERROR("Afisaj client neconectat", ErrorLevel.LEVEL_FATAL),

    msg04_PRINTING_MECHANISM_FAILURE("Eroare la mecanismul de tiparire", ErrorLevel.LEVEL_FATAL),

    msg05_GENERAL_ERROR("General error -OR al errors marked whit \"#\".", ErrorLevel.LEVEL_INFO),

    msg06_COVER_IS_OPEN("Capac deschis", ErrorLevel.LEVEL_CRITICAL),

    /**
     * Constants without a descriptive suffix, such as msg10, msg16 and msg41, are identified only
     * by their number and text.
     */
    msg10("Depasire suma maxima", ErrorLevel.LEVEL_CRITICAL),

    msg11_COMMAND_NOT_ALLOWED_IN_CURRENT_FISCAL_MODE("Comanda nu poate fi executata in modul fiscal actual. Activati modul \"Conexiune PC\"", ErrorLevel.LEVEL_CRITICAL),

    msg16("Internal tax terminal does not respond.", ErrorLevel.LEVEL_FATAL),

    msg12_24_hours_since_last_report("24 ore depasite de la ultimul raport Z", ErrorLevel.LEVEL_CRITICAL),

    /**
     * Paper state comes in two severities: running out is only informational, while no paper at
     * all is critical.
     */
    msg20_NO_PAPER("Lipsa hartie", ErrorLevel.LEVEL_CRITICAL),
    msg20_PAPER_SOON_FINISHED("Hartia pe terminate", ErrorLevel.LEVEL_INFO),

    msg22_ELECTRONIC_JOURNAL_FULL("End of KLEN (les than 1Mb free).", ErrorLevel.LEVEL_FATAL),
    msg23_FISCAL_RECEIPT_OPEN("(INFO) A fiscal receipt is open.", ErrorLevel.LEVEL_INFO),

    msg24_ELECTRONIC_JOURNAL_NEARLY_FULL("Jurnal electronic aproape plin (10Mb liberi).", ErrorLevel.LEVEL_WARNING),
    msg25("(INFO) A non-fiscal receipt is open.", ErrorLevel.LEVEL_INFO),

    msg41("(INFO) ENK (EIK - Unified Identification Code) is set.", ErrorLevel.LEVEL_INFO),
    msg42("The serial number on fiscal memory is set.", ErrorLevel.LEVEL_INFO),

    /**
     * The fiscal memory messages escalate in severity: nearly full is critical, while full,
     * damaged or missing, and unreadable memory are all fatal.
     */
    msg43_FISCAL_MEMORY_NEAR_FULL("Mai putin de 50 de intrari in memoria fiscala !! Contactati urgent servisantul !!", ErrorLevel.LEVEL_CRITICAL),
    msg44_FISCAL_MEMORY_FULL("Memoria fiscala plina !! Contactati urgent servisantul !!", ErrorLevel.LEVEL_FATAL),
    msg44_FISCAL_MEMORY_DAMAGED_OR_MISSING("Memoria fiscala lipsa sau defecta !! Contactati urgent servisantul !!", ErrorLevel.LEVEL_FATAL),
    msg44_FISCAL_MEMORY_ACCES_ERROR("Memoria fiscala nu se poate accesa !! Contactati urgent servisantul !!", ErrorLevel.LEVEL_FATAL),
    msg45("OR of all mistakes marked by \"*\" from bytes 4 and 5.", ErrorLevel.LEVEL_INFO),
    msg51("(INFO) The fiscal memory is formatted.", ErrorLevel.LEVEL_INFO),

    msg53("The cash register is in fiscal mode.", ErrorLevel.LEVEL_INFO),
    msg54("Tax rates have been entered at least once.", ErrorLevel.LEVEL_INFO);

  private String errText;
  private int level;

  /**
   * Stores the display text and the severity. The level is one of the ErrorLevel values 1, 3, 4 or
   * 5.
   */
  private ErrorMessage(String text, int level)
  {
    this.errText = text;
    this.level = level;
  }
}
