package unnamed;

import java.util.HashMap;
import java.util.Map;

final class TaxRatesResponse implements ResponseData
{
  Map rates = new HashMap();
  Map rateNames = new HashMap();

  /**
   * The fields after the error code are the rates of groups A, B, C...
   */
  TaxRatesResponse(String[] fields)
  {
    for (int i = 1; i < fields.length; i++)
    {
      String group = String.valueOf((char)('A' + i - 1));
      rates.put(Double.valueOf(fields[i]), group);
      rateNames.put(Integer.valueOf(i), group);
    }
  }
}
