package app.validation3;

/**
 * What a validated view does when it is acted on or must show a validation message (declared
 * nowhere; written from its implementors ActionGroup's effect and NoopEffect).
 */
interface Effect {

	void perform();

	void showMessage(CharSequence message);
}
