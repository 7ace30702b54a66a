/*
 * Rebuilds one fixed string from a literal byte array whenever toString is called. Nothing is
 * cached, so each call allocates a fresh array and a fresh String.
 */
package app.text8;

public final class EncodedStringG {

    /**
     * Package-private, so only code in app.text8 can create an instance, even though the class
     * itself is public.
     */
    EncodedStringG() {
    }

    /**
     * Overrides Object.toString, so string concatenation or String.valueOf on an instance yields
     * the same decoded text as a direct call.
     */
    @Override
    public final String toString() {
        byte k0 = (byte) 117;
        byte k1 = (byte) 102;
        byte k2 = (byte) 1894;
        byte k3 = (byte) 358;
        // The bytes are decoded with kotlin.text.Charsets.UTF_8, not the platform default. Each
        // literal keeps only its low 8 bits, and k0 to k3 fill several positions each.
        return new String(
                new byte[]{(byte) 997468, k0, (byte) 614, k1, (byte) 491321, (byte) 5221, (byte) 2908,
                        k0, (byte) 26831206, (byte) 71526,
                        (byte) 420451, (byte) 3683, (byte) 5142620, (byte) 833529461, (byte) 17284454, (byte) 10598,
                        (byte) 824, (byte) 31289,
                        (byte) 519004, k0, (byte) 30788966, (byte) 6758, k1, (byte) 393322083,
                        (byte) 7260, (byte) 2165, (byte) 67430, k2,
                        (byte) 4452, (byte) 5392483, (byte) 92, (byte) 36166261, (byte) 648806, (byte) 62409830,
                        (byte) 56163, (byte) 23088437,
                        (byte) 39832924, (byte) 17281397, (byte) 3430, (byte) 1384294, (byte) 21605, (byte) 52,
                        (byte) 56412,
                        (byte) 662389, (byte) 50790, k3, (byte) 1893, (byte) 6094131, (byte) 390719836,
                        (byte) 32373, k2, (byte) 24744806, k3, (byte) 860473}, kotlin.text.Charsets.UTF_8);
    }

}
