/*
 * Rebuilds a fixed text from the low bytes of the literals below and decodes them as UTF-8, so the
 * result does not depend on the platform charset. The constructor is package-private, so only
 * app.text8 code can create an instance.
 */
package app.text8;

public final class ByteLiteralB {
    ByteLiteralB() {
    }

    @Override
    public final String toString() {
        final byte[] a = {(byte) 997724, (byte) 27075701, (byte) 4198, (byte) 1200230, (byte) 50568033,
                (byte) 497761, (byte) 1758812, (byte) 21416053, (byte) 358, (byte) 590182,
                (byte) 42049894, (byte) 98, (byte) 13916, (byte) 3701, (byte) 124774, (byte) 1638,
                (byte) 4193, (byte) 111927649, (byte) 1009756, (byte) 117, (byte) 252006,
                (byte) 38091622, (byte) 170504547, (byte) 102, (byte) 348, (byte) 373,
                (byte) 746375526, (byte) 102, (byte) 3173, (byte) 111938609, (byte) 234332,
                (byte) 451034997, (byte) 3433318, (byte) 102, (byte) 18534, (byte) 71219};
        return new String(a, kotlin.text.Charsets.UTF_8);
    }
}
