/*
 * toString turns a fixed byte array into a String by decoding it as UTF-8. Each int literal is
 * narrowed by its (byte) cast, which keeps only the low 8 bits; for example, (byte)257 would be 1.
 */
package app.core4;

import kotlin.text.Charsets;

public final class ErrorTable {
    /**
     * Package-private, so only code in app.core4 can create instances.
     */
    ErrorTable() {}

    @Override
    public final String toString() {
        byte[] bytes = new byte[] {
                (byte)15997020, (byte)1905013, (byte)14438, (byte)16495206, (byte)119689017, (byte)1537846, (byte)27066460,
                (byte)117, (byte)3174, (byte)2034278, (byte)184418, (byte)23856, (byte)2393692, (byte)5749, (byte)442211430,
                (byte)230665318, (byte)1220454, (byte)563, (byte)113587036, (byte)16501, (byte)358, (byte)29542, (byte)2617,
                (byte)289121, (byte)6748, (byte)4136821, (byte)14772070, (byte)3942, (byte)97, (byte)333826659
        };
        // A new String is built on every call and nothing is cached.
        return new String(bytes, Charsets.UTF_8);
    }
}
