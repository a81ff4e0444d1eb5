/*
 * Archive exception carrying a caller-supplied message and adding nothing else.
 */
package exceptions;

public class WrongArchiveException	extends ArchiveException
{
	public WrongArchiveException(String msg)
	{
		super(msg);
	}
}
