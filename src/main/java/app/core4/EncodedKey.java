package app.core4;

/**
 * masterKey starts as null and has no setter here.
 */
public final class EncodedKey {

	@app.ui.annotation.FieldLabel("\uffa5\ufffb\uffbf")
	private char[] masterKey;
}
