package app.text11;

/**
 * Package-private and without a declared constructor, so only app.text11 code can create it.
 */
final class EncodedLabelB {
    /**
     * Builds the escaped text stored in the byte table, decoded with the platform default charset.
     *
     * @return the bytes decoded as a string.
     */
    @Override
    public final String toString() {
        // Only the low 8 bits of each literal survive the cast, and entry order is byte order.
        final byte[] bytes = {
                (byte) 2140,
                (byte) 885,
                (byte) 25958,
                (byte) 1644427110,
                (byte) 422436664,
                (byte) 114648422,
                (byte) 6176348,
                (byte) 21365,
                (byte) 374809702,
                (byte) 263369830,
                (byte) 612,
                (byte) 13668,
                (byte) 125729884,
                (byte) 1119022965,
                (byte) 723046,
                (byte) 181588582,
                (byte) 11539513,
                (byte) 160755506,
                (byte) 4093788,
                (byte) 3189,
                (byte) 58470,
                (byte) 22533734,
                (byte) 351589,
                (byte) 21299,
                (byte) 131758684,
                (byte) 281121653,
                (byte) 102,
                (byte) 102,
                (byte) 1379,
                (byte) 2099,
                (byte) 87900,
                (byte) 373,
                (byte) 8806,
                (byte) 805478,
                (byte) 32200292,
                (byte) 5175,
                (byte) 1116,
                (byte) 232728181,
                (byte) 32361574,
                (byte) 3348582,
                (byte) 737424230,
                (byte) 24889,
                (byte) 33700700,
                (byte) 6773,
                (byte) 102,
                (byte) 4368486,
                (byte) 357,
                (byte) 1337
        };

        // Uses the platform default charset, so bytes outside ASCII may decode differently between
        // runtimes.
        return new String(bytes);
    }
}
