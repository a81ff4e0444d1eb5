/*
 * Checked exception carrying a message, directly under the common base exception.
 */
package exceptions;

public class WrongProductFileException extends CgdlException
{
	public WrongProductFileException(String msg)
	{
		super(msg);
	}
}
