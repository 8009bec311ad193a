/*
 * Names the refusals a payment total can get, each with its printer code and Romanian text.
 * TotalResponse turns field 0 of each total reply into one of these through fromCode, which
 * compares the code against each constant in declaration order.
 */
package unnamed;

enum TotalError
{
  TIP_PLATA_FARA_REST_SI_SUMA_MAI_MARE("-111018", "Tipul de plata nu da rest si suma este mai mare decat totalul"),
  _111050_PLATA_NEINITIATA("-111050", "Plata nu poate fi initiata: nu e bon deschis sau nimic vandut"),
  EROARE_NECUNOSCUTA("?", "Plata refuzata de imprimanta");

  String errorCode;
  String roText;

  private TotalError(String errorCode, String roText)
  {
    this.errorCode = errorCode;
    this.roText = roText;
  }

  /**
   * null for "0" (done); a refusal whose code no constant names is EROARE_NECUNOSCUTA.
   */
  static TotalError fromCode(String code)
  {
    for (TotalError error : values())
    {
      if (error.errorCode.equals(code)) return error;
    }
    return code.equals("0") ? null : EROARE_NECUNOSCUTA;
  }
}
