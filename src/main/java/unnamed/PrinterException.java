/*
 * Carries the PrinterError the driver hit; its message is the constant's name.
 */
package unnamed;

public final class PrinterException extends Exception
{
  public final PrinterError error;

  public PrinterException(PrinterError error)
  {
    super(error.name());
    this.error = error;
  }
}
