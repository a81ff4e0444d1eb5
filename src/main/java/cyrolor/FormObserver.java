/*
 * Callback through which a FormPanel reports each completed check of its form.
 */
package cyrolor;

public interface FormObserver {
	public void formChanged(FormPanel fp);

}
