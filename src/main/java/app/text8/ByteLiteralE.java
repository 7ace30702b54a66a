/*
 * Supplies the encoded text that TransactionMapper unescapes and XOR-decodes into its options
 * lookup key; its twelve low bytes are read as UTF-8.
 */
package app.text8;

public final class ByteLiteralE {
    ByteLiteralE() {
    }

    @Override
    public final String toString() {
        final byte[] a = {(byte) 501596, (byte) 255093, (byte) 776294, (byte) 102, (byte) 102,
                (byte) 123663159, (byte) 58077020L, (byte) 66267765, (byte) 2918, (byte) 3374182,
                (byte) 7268, (byte) 1400420};
        return new String(a, kotlin.text.Charsets.UTF_8);
    }
}
