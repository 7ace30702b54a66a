/*
 * Rebuilds a short fixed text from int literals on each toString call. It narrows each literal to
 * a byte and decodes the array. The object has no state.
 */
package app.text11;

import kotlin.text.Charsets;

public final class PromptTextBundle {

    /**
     * Package-private and empty, so only app.text11 code can create instances.
     */
    PromptTextBundle() {}

    @Override
    public String toString() {
        // A (byte) cast keeps the low eight bits of its literal, so 300 would yield 44. Malformed
        // UTF-8 becomes U+FFFD rather than an error.
        byte[] buffer = new byte[] {
            (byte) 604, (byte) 117, (byte) 11997286, (byte) 100381798,
            (byte) 954681, (byte) 505191780, (byte) 255836,
            (byte) 22012277, (byte) 422163558, (byte) 13683302, (byte) 99,
            (byte) 1634, (byte) 58416988, (byte) 26997,
            (byte) 311276134, (byte) 500804710, (byte) 56, (byte) 17461,
            (byte) 2140, (byte) 1842805, (byte) 67686, (byte) 2232166,
            (byte) 1893, (byte) 57, (byte) 2908, (byte) 3957, (byte) 3759206,
            (byte) 102, (byte) 95496036, (byte) 1605702448,
            (byte) 202594908, (byte) 1909, (byte) 3942, (byte) 16674662,
            (byte) 11781731, (byte) 896263477, (byte) 92, (byte) 1141,
            (byte) 233830, (byte) 224102, (byte) 103469670, (byte) 436837
    };
        // Decoded with Charsets.UTF_8 into a new String each time.
        return new String(buffer, Charsets.UTF_8);
    }
}
