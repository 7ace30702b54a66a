/*
 * Login access form options, each tied to a fixed integer code returned by getValue.
 */
package pl.britero.britero24.ui.login.login.model;

public enum AccessFormValues {
	/**
	 * There is no code 10, so from LoginStorageOnDevice on, ordinal and getValue differ.
	 */
	ComplexActivity(0), PasswordMasked(1), PasswordAlphanumeric(2), LoginVisible(
			3), LoginAlphanumeric(4), TokenVisible(5), AuthenticationByImage(6), AppIdVisible(
			7), FrinedlyNameVisible(8), FirstStepAutoResponse(9), LoginStorageOnDevice(
			11), PhoneNumberVisible(12), PhoneNumberRequired(13), LoginReadOnly(
			14), MessageIsVisible(15), RememberLoginEnteredByUser(16);

	private int mValue;

	private AccessFormValues(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

}
