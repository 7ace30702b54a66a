/*
 * Produces text from a fixed int table narrowed to bytes, decoding it in toString each time it is
 * called.
 */
package app.text11;

/**
 * Package-private and has only the default constructor.
 */
final class QuinaryLabel {

    @Override
    public final String toString() {
        byte[] someBytes = new byte[] { (byte)2140, (byte)885, (byte)25958, (byte)1644427110, (byte)422436665, (byte)114648418,
                (byte)6176348, (byte)21365, (byte)374809702, (byte)263369830, (byte)612, (byte)13616,
                (byte)125729884, (byte)1119022965, (byte)723046, (byte)181588582, (byte)11539512, (byte)160755556,
                (byte)4093788, (byte)3189, (byte)58470, (byte)22533734, (byte)351589, (byte)21300,
                (byte)131758684, (byte)281121653, (byte)102, (byte)102, (byte)1380, (byte)2145, (byte)87900, (byte)373,
                (byte)8806, (byte)805478, (byte)32200291, (byte)5169, (byte)1116, (byte)232728181,
                (byte)32361574, (byte)3348582, (byte)737424229, (byte)24883 };
        // Uses the platform default charset, unlike the sibling label classes that pass UTF-8, so
        // the result can differ between JVM configurations.
        return new String(someBytes);
    }
}
