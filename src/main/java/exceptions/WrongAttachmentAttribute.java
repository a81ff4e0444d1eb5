/*
 * Checked exception that AttachmentList.loadXML can throw, carrying a message.
 */
package exceptions;

public class WrongAttachmentAttribute extends CgdlException
{
	public WrongAttachmentAttribute(String msg) {
		super(msg);
	}
}
