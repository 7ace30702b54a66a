/*
 * Produces the fixed text that StringDecoder.xorWithKey uses as its XOR key. Any change to these
 * bytes alters every string decoded with that method.
 */
package app.text8;

final class EncodedStringC2{@Override
    public final String toString() {
        // No charset is given, so the default charset decodes the bytes. The array is not empty,
        // which keeps the key length used in xorWithKey's modulo above zero.
        return new String(
                new byte[]{(byte) 2055985, (byte) 97, (byte) 656953,
                        (byte) 710997, (byte) 73242986,
                        (byte) 105, (byte) 287826, (byte) 63059,
                        (byte) 1864, (byte) 121406817, (byte) 2009715,
                        (byte) 1124, (byte) 127332710,
                        (byte) 891462, (byte) 254209866, (byte) 836,
                        (byte) 437606, (byte) 5524339,
                        (byte) 2582372, (byte) 1160769, (byte) 841,
                        (byte) 104, (byte) 114,
                        (byte) 27237, (byte) 851, (byte) 842,
                        (byte) 49});
    }

}
