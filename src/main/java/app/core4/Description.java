/*
 * toString builds its result from a fixed byte array decoded as UTF-8. The constructor is
 * package-private, so only code in this package can create instances.
 */
package app.core4;

import kotlin.text.Charsets;

public final class Description {
    Description() {}

    @Override
    public final String toString() {
        // Each literal is an int narrowed by the (byte) cast, which keeps only its low eight bits;
        // for example (byte) 300 keeps 300 mod 256 = 44, and values from 128 to 255 after masking
        // become negative bytes.
        byte[] bytes = new byte[]{(byte) 243804, (byte) 341109, (byte) 472934, (byte) 1894, (byte) 13626169, (byte) 576845925,
                (byte) 456284, (byte) 654453, (byte) 11366, (byte) 14509926, (byte) 126096995, (byte) 308066,
                (byte) 159028572, (byte) 23961461, (byte) 4261478, (byte) 1803069798, (byte) 1919545, (byte) 5471541,
                (byte) 336476, (byte) 117, (byte) 870, (byte) 1979441510, (byte) 191207781, (byte) 3065394, (byte) 752220,
                (byte) 22901, (byte) 102, (byte) 35491174, (byte) 2403, (byte) 731432033, (byte) 13916, (byte) 117, (byte) 460646, (byte) 358,
                (byte) 422756, (byte) 1980774, (byte) 51783516, (byte) 117, (byte) 30310, (byte) 11878, (byte) 357,
                (byte) 188879667, (byte) 97372, (byte) 853392501, (byte) 358, (byte) 7782, (byte) 712038, (byte) 2353505,
                (byte) 320377692, (byte) 117, (byte) 24021350, (byte) 15974, (byte) 7014, (byte) 73137718, (byte) 96092,
                (byte) 645493, (byte) 102, (byte) 3686, (byte) 1086697316, (byte) 123698, (byte) 136807004, (byte) 6517,
                (byte) 738150, (byte) 128633446, (byte) 55139, (byte) 2371893, (byte) 604, (byte) 2060661, (byte) 47462,
                (byte) 25879654, (byte) 53604, (byte) 4590182, (byte) 2332764, (byte) 88693, (byte) 61798, (byte) 5478,
                (byte) 195235427, (byte) 6041398, (byte) 3060060, (byte) 446409333, (byte) 102, (byte) 8193382, (byte) 613,
                (byte) 118455137, (byte) 233440860, (byte) 1408629, (byte) 6456934, (byte) 748781926, (byte) 1621996134,
                (byte) 97, (byte) 3676764, (byte) 885, (byte) 2004582, (byte) 102, (byte) 101, (byte) 101, (byte) 42730332, (byte) 629,
                (byte) 84838, (byte) 477030, (byte) 6755, (byte) 354, (byte) 29788, (byte) 897909, (byte) 2024038,
                (byte) 335354470, (byte) 56830563, (byte) 124060262, (byte) 6748, (byte) 127955829, (byte) 300390,
                (byte) 13640550, (byte) 40036, (byte) 52837};
        // Charsets.UTF_8 is Kotlin's constant for the standard charset; byte sequences that are
        // not valid UTF-8 become replacement characters instead of throwing.
        return new String(bytes, Charsets.UTF_8);
    }
}
