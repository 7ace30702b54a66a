package app.core3;

/**
 * Package-private constructor. toString returns text built from its fixed byte table on every
 * call.
 */
public final class ActionExecutor {
    ActionExecutor() {}

    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits, so (byte) 300 is 44. Element order defines
        // the text.
        byte[] bArr = {(byte) 8540, (byte) 90607989, (byte) 19558, (byte) 29815910, (byte) 15499832, (byte) 40225590, (byte) 92, (byte) 18421621, (byte) 870, (byte) 1545318, (byte) 865, (byte) 61282, (byte) 10283356, (byte) 30890357, (byte) 125542, (byte) 12902, (byte) 4408, (byte) 934822192, (byte) 5375068, (byte) 197493, (byte) 7880550, (byte) 7526, (byte) 1337, (byte) 189496};
        return new String(bArr, kotlin.text.Charsets.UTF_8);
    }
}
