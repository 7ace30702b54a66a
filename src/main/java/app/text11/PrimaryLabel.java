/*
 * Builds text at call time by narrowing a fixed int table to bytes and decoding them as UTF-8 in
 * toString.
 */
package app.text11;

import kotlin.text.Charsets;

public final class PrimaryLabel {

    PrimaryLabel() {
    }

    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low eight bits of its int literal, so only those bits
        // reach the decoded text.
        byte[] someKey = new byte[] { (byte)247644, (byte)278133, (byte)614, (byte)39014, (byte)1849, (byte)73570, (byte)35322204,
                (byte)125557, (byte)68454, (byte)2033254, (byte)71237220, (byte)41060, (byte)203467612,
                (byte)60779893, (byte)122838118, (byte)102, (byte)313, (byte)339865398 };

        String decodedString = new String(someKey, Charsets.UTF_8);

        return decodedString;
    }
}
