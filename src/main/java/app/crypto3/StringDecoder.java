/*
 * decrypt maps each character through an XOR with a repeating key taken from an anonymous object's
 * toString. It walks the text forward or from its end, depending on Settings2.enabled.
 * unescapeUnicode rebuilds characters from hex escapes in the first space-separated token. Both
 * methods update the shared static count and endText.
 */
package app.crypto3;

import app.util5.Settings2;

public final class StringDecoder {

    private static int count = 1;
    private static int endText;

    public static String decrypt(String str) {
        char[] szyfr = new Object() {
            private static int state;
            private static int counter = 1;
            private int seed;

            @Override
            public final String toString() {
                seed = -1494473166;
                // each byte is cut out of a shifted integer constant
                byte[] bytes = {(byte) (1986510023 >>> 2), (byte) (-1942660116 >>> 21), (byte) (599825598 >>> 7),
                        (byte) (1254021901 >>> 21), (byte) (1515017340 >>> 13), (byte) (-962645062 >>> 20),
                        (byte) (-89484963 >>> 11), (byte) (-717338119 >>> 20), (byte) (-2134349562 >>> 5),
                        (byte) (410374482 >>> 22), (byte) (-1770821363 >>> 16), (byte) (-1106042187 >>> 11),
                        (byte) (-706189773 >>> 8), (byte) (1185045659 >>> 24), (byte) (1251655409 >>> 24),
                        (byte) (-196912790 >>> 20), (byte) (1181745046 >>> 20), (byte) (-283259875 >>> 10),
                        (byte) (949564144 >>> 14), (byte) (-800906460 >>> 22), (byte) (613478347 >>> 20),
                        (byte) (983171464 >>> 14), (byte) (-1549644906 >>> 3), (byte) (-318547630 >>> 6),
                        (byte) (-1924244980 >>> 18), (byte) (813451821 >>> 8), (byte) (-1494473166 >>> 5)};
                String text = new String(bytes);
                int current = state;
                // ((a | b) << 1) - (a ^ b) equals a + b, so sum is state + 17. With state at its
                // default 0 that gives 17, which is odd, so the key text is returned instead of a
                // NullPointerException being thrown.
                int sum = ((current | 0x11) << 1) - (current ^ 0x11);
                counter = sum % 128;
                if (sum % 2 == 0) {
                    throw null;
                }
                return text;
            }

        }.toString().toCharArray();

        // toCharArray returns a new array, so the caller's str is left unchanged.
        char[] tab = str.toCharArray();
        // (i & 122) + (i | 122) - 121 equals i + 1, so the loop visits every position once. An
        // empty str skips the loop and returns an empty string.
        for (int i = 0; i < tab.length; i = (i & 122) + (i | 122) - 121) {

            int step = endText + 43;
            count = step % 128;
            // When endText is 0, step is 43, which is odd, so the loop goes on. An even step
            // throws a NullPointerException.
            if (step % 2 == 0) {
                boolean flag = Settings2.enabled;
                throw null;
            }
            int index;
            if (Settings2.enabled) {
                int next = endText + 19;
                count = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                index = i;
            } else {
                // index counted from the end of the text
                int length = tab.length;
                int negated = -i;
                // (a & b) + (a | b) equals a + b, so index is length - i - 1. For length 5 and i 0
                // that is 4, the last character.
                index = (length & negated) + (length | negated) - 1;
                count = (endText + 71) % 128;
            }

            char current = tab[index];
            int mask = ~szyfr[i % szyfr.length];
            // (c | m) & ~(c & m) is c XOR m, and m is the complemented key char. Applying decrypt
            // twice with the same Settings2.enabled value therefore restores the input.
            tab[index] = (char) ((current | mask) & ~(current & mask));
        }

        return new String(tab);

    }

    public static String unescapeUnicode(String escaped) {
        // (count & 0x7d) + (count | 0x7d) equals count + 125, reduced modulo 128.
        endText = ((count & 0x7d) + (count | 0x7d)) % 128;
        String[] ustok = escaped.split(" ");
        // Backslashes are dropped and the rest is split on the letter u. For escapes of 0041 and
        // 0042 this gives an empty piece, then 0041 and 0042, so the loop starts at 1.
        ustok = ustok[0].replace("\\", "").split("u");
        String data = "";
        endText = (count + 61) % 128;
        for (int i = 1; i < ustok.length; i++) {
            // Each piece is parsed as hexadecimal, so a piece that is not hex throws
            // NumberFormatException. Values above 0xFFFF lose their high bits in the char cast.
            int charshitcode = Integer.parseInt(ustok[i], 16);
            data += (char) charshitcode;
            count = (endText + 29) % 128;
        }
        // ((a | b) << 1) - (a ^ b) equals a + b, so count becomes (endText + 105) % 128.
        count = (((endText | 0x69) << 1) - (endText ^ 0x69)) % 128;
        return data;
    }

}
