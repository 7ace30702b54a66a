/*
 * Turns a table of int literals into text each time toString is called. It narrows every literal
 * to a byte and decodes the array. The object keeps no fields, so the output never depends on
 * which instance is used, and each call does the whole conversion again.
 */
package app.text11;

import kotlin.text.Charsets;

public final class HintTextBundle {

    /**
     * Package-private and empty, so only classes in app.text11 can create one, and there is
     * nothing to initialise.
     */
    HintTextBundle() {}

    /**
     * Overriding toString lets string concatenation or String.valueOf on an instance return the
     * decoded text.
     */
    @Override
    public String toString() {
        // The (byte) cast keeps only the lowest eight bits of each literal, so for example 260
        // becomes 4. The first thirty-four literals are identical to those in ReceiptTextBundle,
        // but the tables diverge after that, so editing one does not change the other. Invalid
        // byte sequences decode to U+FFFD instead of throwing.
        byte[] buffer = new byte[] {
            (byte) 266844, (byte) 625393269, (byte) 129468262, (byte) 419223398,
            (byte) 6200, (byte) 31792993, (byte) 92, (byte) 97276789,
            (byte) 2388838, (byte) 5478, (byte) 34403, (byte) 416062052,
            (byte) 330312284, (byte) 19581813, (byte) 8294, (byte) 102,
            (byte) 26689593, (byte) 564, (byte) 1993820, (byte) 117,
            (byte) 6758, (byte) 47513958, (byte) 100454, (byte) 110547553,
            (byte) 1372, (byte) 6268533, (byte) 102, (byte) 53350, (byte) 48185187,
            (byte) 678241, (byte) 92, (byte) 100725, (byte) 3939430,
            (byte) 1183334, (byte) 613731, (byte) 307, (byte) 3164,
            (byte) 3445, (byte) 354662, (byte) 171295590, (byte) 33125,
            (byte) 14131, (byte) 1600109148, (byte) 885, (byte) 1382,
            (byte) 899174, (byte) 101, (byte) 242233, (byte) 19036,
            (byte) 71541,
            (byte) 614, (byte) 3093350, (byte) 38757, (byte) 400486,
            (byte) 604, (byte) 705653, (byte) 7782, (byte) 19046,
            (byte) 11910499, (byte) 41573, (byte) 6748,
            (byte) 40233845, (byte) 102, (byte) 4198, (byte) 355,
            (byte) 2044294457, (byte) 860, (byte) 22217077,
            (byte) 692932198, (byte) 745062, (byte) 170506340,
            (byte) 64871224, (byte) 10708060, (byte) 3445, (byte) 30054,
            (byte) 155238, (byte) 1891, (byte) 9060, (byte) 5980,
            (byte) 14569589, (byte) 6758, (byte) 8180582, (byte) 614,
            (byte) 6506595, (byte) 440442204, (byte) 83421813,
            (byte) 9828966,
            (byte) 102, (byte) 12134, (byte) 1209137,
            (byte) 60316508,
            (byte) 117, (byte) 870, (byte) 10342,
            (byte) 88165,
            (byte) 308, (byte) 250204, (byte) 36020597,
            (byte) 4710,
            (byte) 21094, (byte) 45327204, (byte) 68867684, (byte) 511580,
            (byte) 1561973, (byte) 28262, (byte) 420009830, (byte) 85859,
            (byte) 216676, (byte) 1386588, (byte) 17365621, (byte) 771174,
            (byte) 102, (byte) 355, (byte) 614, (byte) 36956,
            (byte) 192670581, (byte) 229478, (byte) 102,
            (byte) 267710054,
            (byte) 543122534
    };
        // Decoded with Charsets.UTF_8 into a new String on every call.
        return new String(buffer, Charsets.UTF_8);
    }
}
