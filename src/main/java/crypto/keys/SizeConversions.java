/*
 * Converts bit counts to 64-bit words or to bytes, rounding up: 65 bits gives 2 words and 9 bytes.
 */
package crypto.keys;

class SizeConversions {

    // *** Utility methods *****/

    static int bitsToWords(int sizeInBits) {
        return ((sizeInBits) + 64 - 1) / 64;
    }

    // bits to bytes
    static int bitsToBytes(int sizeInBits){
        return  (sizeInBits + 8 - 1) / 8;
    }
}
