/*
 * Holds Base64 constants that are decoded with flag 2 (Base64.NO_WRAP) on every call, so each
 * getter returns a fresh array. buildKeyString joins three decoded parts into the alphabet that
 * KeyDeriver passes to randomString.
 */
package app.crypto;

import android.util.Base64;

public class EncodedConstants {
    private String encodedSecret() {
        return "eEpLU0RISmpzZGZ1OTIzNG5kczc4OU5BU0RKODkzUk5BRE43ODlzZWZuamZhczg5QCVeQkhKQVNENiVeYSpT";
    }

    public String getSuffix() {
        // The stored text is reversed before it is decoded.
        byte[] decoded = Base64.decode(new StringBuffer("=oXe4dnd1R3cyFHcv5Wbstmaph2ZmVGZjJWY").reverse().toString(), 2);
        return new String(decoded);
    }

    public byte[] getLeadingChars() {
        return Base64.decode("QUJDREVGR0hJSktMTU5PUFFSU1RVVldYWVo=", 2);
    }

    public byte[] getTrailingChars() {
        return Base64.decode("MDEyMzQ1Njc4OQ==", 2);
    }

    public byte[] getSecretBytes() {
        return Base64.decode(encodedSecret(), 2);
    }

    public String buildKeyString() {
        return new String(getLeadingChars()) + getSuffix() + new String(getTrailingChars());
    }
}
