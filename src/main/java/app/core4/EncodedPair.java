package app.core4;

/**
 * Both fields start as null and have no setter here.
 */
public final class EncodedPair {

	@app.ui.annotation.FieldLabel("\uffa5\ufffb\uffbf")
	private char[] primaryKey;

	@app.ui.annotation.FieldLabel("\uffa1\uffea\uffb6")
	private char[] secondaryKey;
}
