package unnamed;

import java.text.SimpleDateFormat;
import java.util.UUID;

public final class DateFormats
{
  static
  {
    // Bluetooth serial port profile UUID, parsed but not kept
    UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
  }

  /**
   * SimpleDateFormat is not thread-safe, so these shared instances need synchronization when used
   * from several threads.
   */
  public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    public static final SimpleDateFormat SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
}
