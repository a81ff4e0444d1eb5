/*
 * Checked base exception carrying only a message, extended by the other exceptions here.
 */
package exceptions;

public class CgdlException extends Exception
{
	public CgdlException(String msg)
	{
		super(msg);
	}
}
