package exceptions;

/**
 * Base for archive errors; the empty and wrong archive cases extend it.
 */
public class ArchiveException extends CgdlException
{
	public ArchiveException(String msg)
	{
		super(msg);
	}
}

/* ---- daughter classes

Empty
Wrong (not Archive, or bad version,...)
*/
