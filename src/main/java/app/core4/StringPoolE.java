/*
 * Decodes a short constant byte table as UTF-8 and returns it from toString; the package-private
 * constructor limits creation to app.core4.
 */
package app.core4;

import kotlin.text.Charsets;

public final class StringPoolE {
    StringPoolE() {}

    @Override
    public final String toString() {
        byte[] bytes = {(byte) 15997020, (byte) 1905013, (byte) 14438, (byte) 16495206,
                (byte) 119689017, (byte) 1537842, (byte) 27066460, (byte) 117,
                (byte) 3174, (byte) 2034278, (byte) 184422, (byte) 23856
            };
        return new String(bytes, Charsets.UTF_8);
    }
}
