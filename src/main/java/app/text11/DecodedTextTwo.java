package app.text11;

import kotlin.text.Charsets;

/**
 * Holds one text that exists in source only as a byte table. toString is the only way to read it.
 */
public final class DecodedTextTwo {

    /**
     * The constructor is package-private, so only code in app.text11 can create instances.
     */
    DecodedTextTwo() {}

    // Builds the text from its encoded bytes on every call.
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low 8 bits of its int, so higher bits have no effect.
        // Changing the 42-entry order or count changes the text.
        return new String(new byte[]{
                (byte) 34378332,
                (byte) 1359733,
                (byte) 1126,
                (byte) 53829734,
                (byte) 838456,
                (byte) 7736632,
                (byte) 4188,
                (byte) 2421,
                (byte) 396646,
                (byte) 1778319462,
                (byte) 1621558372,
                (byte) 64614,
                (byte) 520540,
                (byte) 793205,
                (byte) 358,
                (byte) 102,
                (byte) 23913784,
                (byte) 17766,
                (byte) 20675420,
                (byte) 732021,
                (byte) 358,
                (byte) 2406,
                (byte) 2917,
                (byte) 22838,
                (byte) 860,
                (byte) 2421,
                (byte) 16230,
                (byte) 486246,
                (byte) 355,
                (byte) 25646128,
                (byte) 1858140,
                (byte) 315243381,
                (byte) 38758,
                (byte) 1894,
                (byte) 584035,
                (byte) 15232052,
                (byte) 7058012,
                (byte) 3701,
                (byte) 614,
                (byte) 209505126,
                (byte) 408421,
                (byte) 312
        }, Charsets.UTF_8);
    }
}
