/*
 * Returns text decoded as UTF-8 from a fixed int table, with each int narrowed to a byte whenever
 * toString is called.
 */
package app.text11;

import kotlin.text.Charsets;

public final class SecondaryLabel {

    /**
     * Package-private, so only code in app.text11 can create it directly.
     */
    SecondaryLabel() {
    }

    @Override
    public final String toString() {
        // Each cast keeps the low eight bits of its literal; the higher bits are dropped before
        // decoding.
        byte[] someKey = new byte[] { (byte)68552028, (byte)4451445, (byte)187706470, (byte)366950, (byte)48997, (byte)357,
                (byte)736887388, (byte)4482421, (byte)370810214, (byte)203274086, (byte)27237, (byte)97,
                (byte)860, (byte)1274261109, (byte)34773350, (byte)870, (byte)107129441, (byte)154733881,
                (byte)92, (byte)1141, (byte)102, (byte)257894, (byte)14136, (byte)158305 };

        String decodedString = new String(someKey, Charsets.UTF_8);

        return decodedString;
    }
}
