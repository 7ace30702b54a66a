/*
 * Delivers a fixed text through toString, which narrows a table of int literals to bytes and
 * decodes them. Instances carry no fields, so output is the same for all of them. Every call
 * repeats the allocation and the decode, so a caller needing the text often should keep the
 * returned String.
 */
package app.text11;

import kotlin.text.Charsets;

public final class StatusTextBundle {

    /**
     * Package-private with an empty body, so only classes in app.text11 can create an instance and
     * nothing needs setting up.
     */
    StatusTextBundle() {}

    /**
     * Overriding toString means String.valueOf, concatenation and logging of an instance produce
     * the decoded text instead of the class name and hash.
     */
    @Override
    public String toString() {
        // The (byte) cast discards everything above the low eight bits, so 300 and 44 give the
        // same byte, and changing a literal by a multiple of 256 changes nothing. Entries are
        // decoded front to back, and a multi-byte UTF-8 character covers several adjacent entries.
        // Inserting, removing or moving one entry can therefore alter the characters next to it,
        // and any sequence that stops being valid UTF-8 decodes to U+FFFD rather than throwing.
        byte[] buffer = new byte[] {
            (byte) 267612, (byte) 456053, (byte) 3522662,
            (byte) 102, (byte) 109112, (byte) 370785,
            (byte) 8284, (byte) 233077, (byte) 126054,
            (byte) 392550, (byte) 165965926, (byte) 98,
            (byte) 1666140, (byte) 373, (byte) 426850662,
            (byte) 3046758, (byte) 488005730, (byte) 1328,
            (byte) 535197788, (byte) 1141, (byte) 421473382, (byte) 2406,
            (byte) 10339, (byte) 48179, (byte) 2140,
            (byte) 2824565, (byte) 102, (byte) 8238950,
            (byte) 4503654, (byte) 46797110, (byte) 22620, (byte) 399256437,
            (byte) 112103782, (byte) 614, (byte) 603238,
            (byte) 51, (byte) 1487708, (byte) 3957,
            (byte) 1684774758, (byte) 102, (byte) 17976,
            (byte) 257636, (byte) 661138524,
            (byte) 541813, (byte) 5990,
            (byte) 80998, (byte) 429719652,
            (byte) 147301, (byte) 1895690076, (byte) 1084789,
            (byte) 102, (byte) 28006, (byte) 15692132,
            (byte) 117810, (byte) 218972, (byte) 45941,
            (byte) 3762534, (byte) 30310, (byte) 6432358,
            (byte) 7993, (byte) 604,
            (byte) 8682613, (byte) 4782950,
            (byte) 4934758, (byte) 5466981, (byte) 2357,
            (byte) 321116, (byte) 482385269, (byte) 467046,
            (byte) 2406, (byte) 40805, (byte) 16196920,
            (byte) 92, (byte) 38005, (byte) 4966,
            (byte) 230465638, (byte) 869, (byte) 14436,
            (byte) 835100508, (byte) 99189, (byte) 358,
            (byte) 481735270, (byte) 316771, (byte) 71010, (byte) 1372,
            (byte) 228213, (byte) 4966, (byte) 96193382,
            (byte) 7197540, (byte) 55604, (byte) 348,
            (byte) 66756469, (byte) 538726, (byte) 724107878,
            (byte) 10324579, (byte) 237890406, (byte) 14303580,
            (byte) 117, (byte) 4198,
            (byte) 502629734,
            (byte) 22086758, (byte) 560, (byte) 38624604,
            (byte) 2677, (byte) 398339174, (byte) 882534,
            (byte) 9573,
            (byte) 34884659, (byte) 92, (byte) 32568693,
            (byte) 20070, (byte) 614, (byte) 358,
            (byte) 5941, (byte) 9564, (byte) 326517,
            (byte) 8294, (byte) 7985510, (byte) 57,
            (byte) 178277, (byte) 24017500, (byte) 1604981,
            (byte) 5900390,
            (byte) 102, (byte) 16754788, (byte) 304,
            (byte) 860, (byte) 290165, (byte) 915323238,
            (byte) 624742,
            (byte) 12134, (byte) 372355382, (byte) 10332,
            (byte) 249717, (byte) 4710, (byte) 5990,
            (byte) 29716581, (byte) 52, (byte) 3887452, (byte) 33909,
            (byte) 28765542, (byte) 511846, (byte) 198246,
            (byte) 50742, (byte) 1429601116,
            (byte) 9624181,
            (byte) 446862182,
            (byte) 2312038,
            (byte) 22626147,
            (byte) 48711481,
            (byte) 133212, (byte) 41127541, (byte) 102,
            (byte) 870, (byte) 100, (byte) 7190833
    };
        // Decoded with Charsets.UTF_8; each call returns a new String.
        return new String(buffer, Charsets.UTF_8);
    }
}
