/*
 * Archive exception with the fixed message Empty Archive, taking no arguments.
 */
package exceptions;

public class EmptyArchiveException extends ArchiveException
{
	public EmptyArchiveException()
	{
		super("Empty Archive");
	}
}
