/*
 * Two string helpers that work as a pair. unescapeUnicode turns escape-style text into characters,
 * and xorWithKey then transforms those characters with a key from EncodedStringC2.
 */
package app.text8;

public final class StringDecoder{
    public static String xorWithKey(String input) {
        char ch;
        char[] xorKey = new EncodedStringC2().toString().toCharArray();
        char[] buf = input.toCharArray();
        int i = 0;
        while (i < buf.length) {
            // FlagHolder.enabled selects forward or backward traversal of the buffer
            int j;
            if (FlagHolder.enabled) {
                j = i;
            } else {
                j = (buf.length - i) - 1;
            }
            // Each character is XORed with the bitwise complement of a key character. The key is
            // indexed by i, so when the buffer is walked backward the first key character lands on
            // the last position.
            ch = (char) (buf[j] ^ (~xorKey[i % xorKey.length]));
            buf[j] = (char) ch;
            i++;
        }
        return new String(buf);
    }

    public static String unescapeUnicode(String unicodeString) {
        String[] split = unicodeString.split(" ")[0].replace("\\", "").split("u");
        String ret = "";
        for (int i = 1; i < split.length; i++) {
            ret += (char) Integer.parseInt(split[i], 16);
        }
        return ret;
    }
}
