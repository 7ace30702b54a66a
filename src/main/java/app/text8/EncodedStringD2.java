package app.text8;

/**
 * Returns fixed text from the byte table below, rebuilt on every toString call.
 */
public final class EncodedStringD2 {

    @Override
    public final String toString() {
        byte k0 = (byte) 117;
        byte k1 = (byte) 1894;
        // The bytes are decoded with kotlin.text.Charsets.UTF_8 rather than the platform default.
        // Every literal is cast to byte, so only its low 8 bits count, and k0 and k1 fill several
        // positions each.
        return new String(
                new byte[]{(byte) 997468, k0, (byte) 614, (byte) 102,
                        (byte) 491362, (byte) 5221, (byte) 2908,
                        k0, (byte) 26831206, (byte) 71526,
                        (byte) 420453, (byte) 3683,
                        (byte) 5142620, (byte) 833529461, (byte) 17284454, (byte) 10598,
                        (byte) 865, (byte) 31289,
                        (byte) 519004, k0, (byte) 30788966,
                        (byte) 6758, (byte) 100, (byte) 393322083,
                        (byte) 7260, (byte) 2165, (byte) 67430, k1,
                        (byte) 4454, (byte) 5392483,
                        (byte) 92, (byte) 36166261,
                        (byte) 648806, (byte) 62409830,
                        (byte) 56165, (byte) 23088437, (byte) 39832924,
                        (byte) 17281397, (byte) 3430, (byte) 1384294,
                        (byte) 21603, (byte) 52, (byte) 56412,
                        (byte) 662389, (byte) 50790, (byte) 358,
                        (byte) 1891, (byte) 6094131, (byte) 390719836, (byte) 32373,
                        k1, (byte) 24744806, (byte) 356,
                        (byte) 860473}, kotlin.text.Charsets.UTF_8);
    }

    EncodedStringD2() {
    }
}
