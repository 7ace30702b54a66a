package app.protection;

import javax.security.auth.x500.X500Principal;

/**
 * A distinguished name (DN) parser.
 */
public final class DistinguishedNameParser {
    // The current string being parsed.
    public final String dn;

    /**
     * Length of the RFC 2253 form, not of any other rendering of the name.
     */
    public final int length;

    // The current read position in the string.
    public int pos;

    // The start of the most recently read keyword.
    public int tokenStart;

    // The end of the most recently read keyword.
    public int tokenEnd;

    public int mark;

    /**
     * Not filled by the constructor; it must hold the characters of dn before any read method
     * runs.
     */
    public char[] chars;

    public DistinguishedNameParser(X500Principal dn) {
        // The RFC 2253 form fixes the escaping rules the read methods expect.
        this.dn = dn.getName(X500Principal.RFC2253);
        this.length = this.dn.length();
    }

    // Reads the character after the escape at the current position and returns it unescaped.
    public final char readEscapedChar() {
        // Moves past the backslash first; a backslash at the very end of the DN throws.
        if (++pos == length)
            throw new IllegalStateException("Unexpected end of DN: " + dn);

        char ch = chars[pos];
        switch (ch) {
            case ',':
            case '=':
            case '+':
            case '>':
            case '<':
            case '#':
            case ';':
            case ' ':
            case '\\':
            case '"':
            case '*':
            case '%':
            case '_':
                // These escaped characters stand for themselves.
                return ch;

            default:
                // Hex-encoded UTF-8 byte sequence.
                int b = readHexByte(pos);
                // Moves onto the second hex digit.
                pos++;
                // Values below 128 are single-byte ASCII.
                if (b < 128)
                    return (char) b;

                // The lead byte sets the count of continuation bytes: 192–223 one, 224–239 two,
                // 240–247 three. Example: "\C3\A9" gives (0xC3 & 0x1F) = 3, then (3 << 6) + (0xA9
                // & 0x3F) = 233. Other lead bytes yield '?'.
                if (b >= 192 && b <= 247) {
                    int bytes;
                    int mask;
                    if (b <= 223) {
                        bytes = 1;
                        mask = 0x1f;
                    } else if (b <= 239) {
                        bytes = 2;
                        mask = 0x0f;
                    } else {
                        bytes = 3;
                        mask = 0x07;
                    }

                    int c = b & mask;
                    for (int i = 0; i < bytes; ++i) {
                        pos++;
                        // Each continuation byte must be written as another backslash escape, or
                        // the result is '?'.
                        if (pos == length || chars[pos] != '\\')
                            return '?';
                        pos++;

                        b = readHexByte(pos);
                        pos++;
                        // Continuation bytes must have the bit pattern 10xxxxxx.
                        if ((b & 0xC0) != 0x80)
                            return '?';

                        c = (c << 6) + (b & 0x3F);
                    }

                    return (char) c;
                } else
                    return '?';
        }
    }

    // Returns the eight-bit value of the two hex digits starting at position.
    public final int readHexByte(int position) {
        if (position + 1 >= length)
            throw new IllegalStateException("Malformed DN: " + dn);

        int b = 0;
        for (int i = position; i < position + 2; ++i) {
            b <<= 4;

            char ch = chars[i];
            if (ch >= '0' && ch <= '9') {
                b += ch - '0';
            } else if (ch >= 'a' && ch <= 'f') {
                b += 10 + ch - 'a';
            } else if (ch >= 'A' && ch <= 'F') {
                b += 10 + ch - 'A';
            } else
                throw new IllegalStateException("Malformed DN: " + dn);
        }

        return b;
    }

    // Reads the next attribute type (keyword) from the string.
    public final String readKeyword() {
        // Skip leading spaces (if any).
        while (pos < length && chars[pos] == ' ')
            pos++;

        // Null means only spaces were left and no keyword follows.
        if (pos == length)
            return null;

        // Start of keyword
        tokenStart = pos;

        // Skip to end of keyword.
        while (++pos < length) {
            char ch = chars[pos];
            if (ch == '=' || ch == ' ')
                break;
        }

        // A keyword that runs to the end of the DN without '=' or a space is malformed.
        if (pos >= length)
            throw new IllegalStateException("Unexpected end of DN: " + dn);

        // End of keyword
        tokenEnd = pos;

        // Skip trailing spaces before '='.
        if (chars[pos] == ' ') {
            while (pos < length) {
                char ch = chars[pos];
                if (ch == '=' || ch != ' ')
                    break;

                pos++;
            }
            if (chars[pos] != '=' || pos == length)
                throw new IllegalStateException("Unexpected end of DN: " + dn);
        }

        // Skip '=', and the following spaces (if any).
        pos++;
        while (pos < length && chars[pos] == ' ')
            pos++;

        int tmpEndIndex = tokenEnd;
        int tmpStartIndex = tokenStart;
        boolean ok = (tmpEndIndex - tmpStartIndex) > 4;
        if (ok && chars[tmpStartIndex + 3] == '.' && (chars[tmpStartIndex] == 'O' || chars[tmpStartIndex] == 'o') && (chars[tmpStartIndex + 1] == 'I' || chars[tmpStartIndex + 1] == 'i') && (chars[tmpStartIndex + 2] == 'D' || chars[tmpStartIndex + 2] == 'd')) {
            tmpStartIndex += 4;
            tokenStart = tmpStartIndex;
        }

        return new String(chars, tmpStartIndex, tmpEndIndex - tmpStartIndex);
    }
}
