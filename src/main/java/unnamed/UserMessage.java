/*
 * Message templates for notifyUser; each text takes the setting, then the printer's result.
 */
package unnamed;

public enum UserMessage
{
  MODIFICARE_TVA_ESUATA("Modificarea cotelor TVA (%s) a esuat, raspuns imprimanta: %s");

  String text;

  private UserMessage(String text)
  {
    this.text = text;
  }
}
