/*
 * Maps each print mode to the integer code held in its public cod field.
 */
package unnamed;

public enum PrintMode
{
  DETALIAT_PRINT(1),

  SUMAR_PRINT(0);

  public int cod;

    PrintMode(int cod) {
        this.cod = cod;
    }
}
