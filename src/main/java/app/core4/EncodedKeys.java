package app.core4;

public final class EncodedKeys {

@app.ui.annotation.FieldLabel("\uffa7\ufffa")
private final char[] headerKey;

	@app.ui.annotation.FieldLabel("\uffa0\uffff\uffab\uffcf")
	private final char[] bodyKey;

	@app.ui.annotation.FieldLabel("\uffaf\uffee\uffaf\uffe6\ufff0\uffe0\uffc8\uffc0")
	private final char[] signKey;

	@app.ui.annotation.FieldLabel("\uffa7\ufff3\uffa3\uffc3")
	private final char[] saltKey;

	/**
	 * Stores the given arrays themselves, with no copy and no null check. Later changes by the
	 * caller show up here.
	 */
	public EncodedKeys(char[] headerKey, char[] bodyKey, char[] signKey, char[] saltKey) {
		this.headerKey = headerKey;
		this.bodyKey = bodyKey;
		this.signKey = signKey;
		this.saltKey = saltKey;
	}
}
