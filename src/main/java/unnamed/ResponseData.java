package unnamed;

/**
 * The data of one printer reply, built from its fields by PrinterDriver.
 */
public interface ResponseData
{
}
