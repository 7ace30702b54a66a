/*
 * toString decodes a fixed byte table as UTF-8 into a new String on each call. The package-private
 * constructor limits creation to app.text11.
 */
package app.text11;

import kotlin.text.Charsets;

public final class TextLiteralC {
    TextLiteralC() {}

    @Override
    public String toString() {
        // The (byte) cast narrows each literal to its low eight bits, so only those bits matter. A
        // fresh array is built per call.
        byte[] bytes = {(byte) 8028, (byte) 123509, (byte) 46288742, (byte) 16545638, (byte) 568, (byte) 100,
                (byte) 8540, (byte) 66464885, (byte) 267110, (byte) 2100279654, (byte) 11366, (byte) 24223078,
                (byte) 92, (byte) 1006965, (byte) 756550758, (byte) 63078, (byte) 176725857, (byte) 1848,
                (byte) 2076537692, (byte) 885, (byte) 4454, (byte) 241139814, (byte) 355, (byte) 52, (byte) 16176988,
                (byte) 893755765, (byte) 358, (byte) 229981030, (byte) 2150, (byte) 251489, (byte) 65769820,
                (byte) 121679477, (byte) 485700710, (byte) 9318, (byte) 915813, (byte) 37105458, (byte) 1116,
                (byte) 472609909, (byte) 102, (byte) 904550, (byte) 339000, (byte) 62564, (byte) 643164, (byte) 117,
                (byte) 378644582, (byte) 97638, (byte) 51043, (byte) 353, (byte) 4700, (byte) 69237,
                (byte) 523515238, (byte) 1382, (byte) 200804, (byte) 68453, (byte) 98908, (byte) 885,
                (byte) 351958374, (byte) 6783590, (byte) 42857062, (byte) 59440, (byte) 747603804, (byte) 4213,
                (byte) 517699430, (byte) 494694, (byte) 389989, (byte) 615992, (byte) 1628, (byte) 117, (byte) 102,
                (byte) 1126, (byte) 330706530, (byte) 21154402, (byte) 92, (byte) 10102389, (byte) 1607214182,
                (byte) 358, (byte) 1124, (byte) 97, (byte) 51912796, (byte) 452804725, (byte) 105592422,
                (byte) 308042342, (byte) 7268, (byte) 8248, (byte) 66652, (byte) 117, (byte) 870, (byte) 42598,
                (byte) 20294243, (byte) 1145885239, (byte) 92, (byte) 14160245, (byte) 28831078, (byte) 519526,
                (byte) 32579684, (byte) 102};
        // UTF-8 is named explicitly, so the result does not depend on the default charset.
        // Malformed sequences decode to U+FFFD instead of failing.
        return new String(bytes, Charsets.UTF_8);
    }
}
