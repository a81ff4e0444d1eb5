/*
 * Checked exception holding only a message, passed to the common base.
 */
package exceptions;

public class WrongValueException extends CgdlException {
	
	public WrongValueException(String msg) {
		super(msg);
	}
}
