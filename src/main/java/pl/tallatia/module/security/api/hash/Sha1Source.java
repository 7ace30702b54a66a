/*
 * Supplies the encoded text for the first HashAlgorithm constant through toString, which builds a
 * String from a byte array literal. Each int literal is cast to byte, which keeps only its low
 * eight bits, and the resulting bytes are decoded with the platform default charset. HashAlgorithm
 * then passes this text through StringCodec to get the value it exposes.
 */
package pl.tallatia.module.security.api.hash;

final class Sha1Source {

    @Override
    public final String toString() {
        // The literal sizes are irrelevant here; only the low eight bits of each value reach the
        // array.
        return new String(
            new byte[]{
                (byte) 14428,
                (byte) 16588917,
                102,
                (byte) 451904614,
                (byte) 14935353,
                (byte) 79972,
                (byte) 7480412,
                (byte) 104204149,
                (byte) 102,
                (byte) 415075174,
                (byte) 2250596,
                (byte) 54,
                (byte) 23132,
                (byte) 1631075189,
                (byte) 358,
                (byte) 43620710,
                (byte) 314680,
                (byte) 311,
                (byte) 26716,
                (byte) 20085,
                (byte) 18319718,
                (byte) 358,
                (byte) 50488,
                (byte) 3646263,
                (byte) 13624668,
                (byte) 53917301,
                (byte) 694886,
                (byte) 102,
                (byte) 382087777,
                (byte) 820
            });
    }
}
