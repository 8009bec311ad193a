// Stand-in for the printer commands library: the total (payment) command.
package ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;

public class Total2018 extends Command2018
{
  private static final int MAX_CORRECTIONS = 5;

  private char paidMode;
  private double sumAmount;
  private int department;
  private int corrections;

  public Total2018(char paidMode, Double amount, int department)
  {
    super(53, null);
    this.paidMode = paidMode;
    this.sumAmount = amount;
    this.department = department;
  }

  /** Shows the current sum, so a corrected total is sent with its new amount. */
  @Override
  public String getData()
  {
    return paidMode + "\t" + amount(sumAmount) + "\t" + department + "\t";
  }

  public double getSumAmount()
  {
    return sumAmount;
  }

  public void setSumAmount(double sumAmount)
  {
    this.sumAmount = sumAmount;
  }

  /** Counts one more correction; true while they stay within MAX_CORRECTIONS. */
  public boolean increaseCorrections()
  {
    return ++corrections <= MAX_CORRECTIONS;
  }
}
