package app.core4;

public final class PaymentException extends Exception
{
    private static final String authErrorText;
    private static final String timeoutErrorText;
    private static final String networkErrorText;
    private static final String serverErrorText;
    private static final String defaultErrorText;
    private static final String timeoutMessage;
	private static final String offlineText;
	private static final String cancelText;
	private static final String declineText;
	private static final String retryText;
    private static final String unknownErrorText;

	static {
        // Each text is its holder's toString, unescaped by decodeUnicodeEscapes and then passed
        // through xorWithKey. All of this runs once, on first class initialization.
        authErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new Description().toString()));
        timeoutErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new PromptText2().toString()));
        networkErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new TextDecoderFive().toString()));
        serverErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new NameDecoder().toString()));
        defaultErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new StringPoolA().toString()));
        timeoutMessage = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new StringBlobC().toString()));
		offlineText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new PromptText().toString()));
        cancelText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new ConfigLabels().toString()));
		declineText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new TextDecoderThree().toString()));
		retryText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new StringPoolD().toString()));
		unknownErrorText = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new StringFromBytesB().toString()));

		StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new TextConstantOne().toString()));

	}

    private final String code;
    /**
     * The cause is kept only in this field. The super call receives just the message, so
     * getCause() returns null unless initCause is used. Read the cause with getRootCause.
     */
    private final Throwable cause;

    public PaymentException(String code, String message, Throwable cause) {
        super(message);
        this.code = code;
        this.cause = cause;
    }

    public static final String getDefaultErrorText() {
		return defaultErrorText;
	}

	public static final String getTimeoutMessage() {
        return timeoutMessage;
    }

	public static final String getDeclineText() {
		return declineText;
	}

	public final Throwable getRootCause() {
		return cause;
	}

	public final String getCode() {
		return code;
	}
}
