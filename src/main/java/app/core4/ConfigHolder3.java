package app.core4;

/**
 * No constructor or accessor is declared here, so these fields hold null or false until something
 * outside this class assigns them.
 */
public final class ConfigHolder3 {

@app.ui.annotation.FieldLabel("\uffbe\ufff6\uffa9\uffc4\ufff0")
private char[] cipherKey;

	@app.ui.annotation.FieldLabel("\uffab\ufff3\uffa7\uffc3\ufff9")
	private char[] cipherIv;

	@app.ui.annotation.FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
	private char[] saltBytes;

	@app.ui.annotation.FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
	private char[] nonceBytes;

@app.ui.annotation.FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffcb\uffff\ufffe\uffeb\ufffd\uffd4\uffcf\ufff8")
private String tokenLabel;

	@app.ui.annotation.FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\uffc8\uffc8\ufffa\uffff\ufffe\ufff0\ufffc\uffcd\uffdc\uffd5\ufffe")
	private boolean enabled;

	@app.ui.annotation.FieldLabel("\uffa7\ufff0\uffb0\uffc3\uffe1\ufff7\uffd9\uffc5\uffd8\ufff0\uffcf\ufff4\ufffd\uffdc")
	private char[] payloadBytes;

	@app.ui.annotation.FieldLabel("\uffa0\ufff7\uffb6")
	private String hostName;

/**
 * These two are boxed Boolean and may stay null, unlike the primitive enabled.
 */
@app.ui.annotation.FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\uffc8\uffc8\uffe5\ufffb\uffeb\uffee\ufff5\uffd8\uffc1\uffd2\ufff6\uffe2\uffe8")
private Boolean sandboxFlag;

@app.ui.annotation.FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\uffc8\uffc8\ufffa\uffff\ufffe\ufff0\ufffc\uffcd\uffdc\uffd5\ufffe\uffde\ufffe\uffdd\uffd3\ufffe\ufffb\ufff3\uffc2\uffd2")
private Boolean debugFlag;

}
