/*
 * UI updates a step can request: busy state and title.
 */
package wizard;

public interface WizardUiCallbacks {
	public void setBusy(boolean busy);

	public void setTitle2(CharSequence title);
}
