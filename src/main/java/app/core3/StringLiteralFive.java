package app.core3;

/**
 * Holds no state and rebuilds the same text from its byte table on each toString call.
 */
public final class StringLiteralFive {

    /**
     * The package-private constructor limits creation to app.core3.
     */
    StringLiteralFive() {}

    @Override
    public final String toString() {
        // The cast keeps only the low 8 bits of each literal: (byte) 300 stores 44.
        byte[] array = {
                (byte) 66396, (byte) 117, (byte) 3765606, (byte) 24215142, (byte) 596266086, (byte) 305204, (byte) 17936476,
                (byte) 1195415157, (byte) 8101734, (byte) 9204838, (byte) 37218, (byte) 145259621, (byte) 139796060,
                (byte) 14602869, (byte) 102, (byte) 18790, (byte) 23649, (byte) 50, (byte) 26204, (byte) 7334261, (byte) 56934,
                (byte) 17254, (byte) 56675, (byte) 6758, (byte) 237660, (byte) 24585589, (byte) 867942, (byte) 3910758,
                (byte) 527589222, (byte) 86838, (byte) 669698908, (byte) 1653, (byte) 131273574, (byte) 1604641126,
                (byte) 854377061, (byte) 151092, (byte) 92, (byte) 3234165, (byte) 314382438, (byte) 102,
                (byte) 12431716, (byte) 99221812, (byte) 135772, (byte) 373, (byte) 55950438, (byte) 2532966, (byte) 14436,
                (byte) 867, (byte) 123228, (byte) 309045365, (byte) 3430, (byte) 99443046, (byte) 97047651, (byte) 51
        };
        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
