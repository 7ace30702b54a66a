/*
 * Returns a fixed text from toString by narrowing an int table to bytes and decoding it. No state
 * is kept, so all instances agree on the output. The array and the decoded String are created
 * afresh on each call.
 */
package app.text11;

import kotlin.text.Charsets;

public final class ReceiptTextBundle {

    /**
     * Package-private and empty, so instances can only be created inside app.text11.
     */
    ReceiptTextBundle() {}

    /**
     * Any code that turns an instance into a string, such as String.valueOf or concatenation, gets
     * the decoded text through this override.
     */
    @Override
    public String toString() {
        // Each literal contributes only its low eight bits after the (byte) cast; for example, 513
        // becomes 1. The first thirty-four literals match HintTextBundle's table, but the tables
        // diverge from the thirty-fifth on, so the two texts are maintained separately. Because a
        // multi-byte UTF-8 character spans adjacent entries, removing or reordering one entry can
        // damage its neighbours. Malformed sequences are replaced by U+FFFD rather than reported.
        byte[] buffer = new byte[] {
            (byte) 266844, (byte) 625393269, (byte) 129468262, (byte) 419223398,
            (byte) 6200, (byte) 31792993, (byte) 92, (byte) 97276789,
            (byte) 2388838, (byte) 5478, (byte) 34403, (byte) 416062052,
            (byte) 330312284, (byte) 19581813, (byte) 8294, (byte) 102,
            (byte) 26689593, (byte) 564, (byte) 1993820, (byte) 117,
            (byte) 6758, (byte) 47513958, (byte) 100454, (byte) 110547553,
            (byte) 1372, (byte) 6268533, (byte) 102, (byte) 53350, (byte) 48185187,
            (byte) 678241, (byte) 92, (byte) 100725, (byte) 3939430,
            (byte) 1183334, (byte) 613732, (byte) 358, (byte) 3164,
            (byte) 3445, (byte) 354662, (byte) 171295590, (byte) 33125,
            (byte) 14131, (byte) 1600109148, (byte) 885, (byte) 1382,
            (byte) 899174, (byte) 101, (byte) 242278, (byte) 19036,
            (byte) 71541, (byte) 614, (byte) 3093350, (byte) 38758,
            (byte) 400440, (byte) 604, (byte) 705653, (byte) 7782,
            (byte) 19046, (byte) 11910500, (byte) 41523, (byte) 6748,
            (byte) 40233845, (byte) 102, (byte) 4198, (byte) 356,
            (byte) 2044294499, (byte) 860, (byte) 22217077, (byte) 692932198,
            (byte) 745062, (byte) 170506340, (byte) 64871265, (byte) 10708060,
            (byte) 3445, (byte) 30054, (byte) 155238, (byte) 1891,
            (byte) 9060, (byte) 5980, (byte) 14569589, (byte) 6758,
            (byte) 8180582, (byte) 614, (byte) 6506544, (byte) 440442204,
            (byte) 83421813, (byte) 9828966, (byte) 102, (byte) 12134,
            (byte) 1209143, (byte) 60316508, (byte) 117, (byte) 870,
            (byte) 10342, (byte) 88166, (byte) 311, (byte) 250204,
            (byte) 36020597, (byte) 4710, (byte) 21094, (byte) 45327204,
            (byte) 68867683, (byte) 511580, (byte) 1561973, (byte) 28262,
            (byte) 420009830, (byte) 85860, (byte) 216627, (byte) 1386588,
            (byte) 17365621, (byte) 771174, (byte) 102, (byte) 355,
            (byte) 610, (byte) 36956, (byte) 192670581, (byte) 229478,
            (byte) 102, (byte) 267710053, (byte) 543122531, (byte) 435319900,
            (byte) 59253, (byte) 3174, (byte) 102, (byte) 60617318,
            (byte) 1089448505, (byte) 107576156, (byte) 21833077, (byte) 39181414,
            (byte) 5734, (byte) 3172, (byte) 43794993, (byte) 92,
            (byte) 5475957, (byte) 11403622, (byte) 358, (byte) 647262563,
            (byte) 3892, (byte) 6583388, (byte) 9077, (byte) 94054,
            (byte) 102, (byte) 189284, (byte) 41526, (byte) 4956,
            (byte) 3189, (byte) 175206, (byte) 1607440742, (byte) 100349029,
            (byte) 21817
    };
        // Bytes are turned into text with Charsets.UTF_8; the result is a new String each time.
        return new String(buffer, Charsets.UTF_8);
    }
}
