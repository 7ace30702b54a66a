package app.text8;

/**
 * This package-private class has only the implicit constructor. Its string is rebuilt from the
 * byte table on every toString call.
 */
final class ByteStringF {
    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        // These eight locals are byte values that repeat in the array and are placed by name. Each
        // is narrowed to its low eight bits, so two locals with different literals can still hold
        // equal bytes.
        byte shared = (byte) 1378;
        byte shared1 = (byte) 358;
        byte shared2 = (byte) 92;
        byte shared3 = (byte) 373;
        byte shared4 = (byte) 102;
        byte shared5 = (byte) 3189;
        byte shared6 = (byte) 2404;
        byte shared7 = (byte) 117;
        // No charset is passed, so decoding uses the platform default charset and the result may
        // vary between runtimes. Only the low eight bits of each literal reach the array, and
        // entry order is the byte order of the text. Inserting or dropping one entry shifts every
        // later byte.
        return new String(new byte[]{(byte) 1981276, (byte) 7029, (byte) 45926, (byte) 6502, (byte) 4357688, (byte) 818941488, (byte) 505948, (byte) 23499893, (byte) 382310, (byte) 3942, (byte) 12151142, (byte) 27750, (byte) 205404, (byte) 1394805, (byte) 4454, (byte) 517990, shared, (byte) 51483698, shared2, (byte) 612344949, shared1, (byte) 111462, (byte) 99, (byte) 51, (byte) 69724, (byte) 12661, shared4, shared4, (byte) 960324709, (byte) 56627, shared2, (byte) 704885, (byte) 9574, (byte) 448095590, (byte) 84631910, (byte) 424499, (byte) 7516, (byte) 32629, (byte) 1928710758, (byte) 435938662, (byte) 7907128, (byte) 175460, (byte) 726185564, shared3, (byte) 25133670, (byte) 24024934, (byte) 355, (byte) 13755441, (byte) 145500, (byte) 14709, (byte) 1480550, shared4, (byte) 642571364, (byte) 97379638, (byte) 1376092, (byte) 18805, (byte) 106854, (byte) 582655590, (byte) 253798, (byte) 625091428, (byte) 7437916, (byte) 22133, (byte) 6246, (byte) 939931238, (byte) 97, (byte) 533603, (byte) 233961820, shared5, (byte) 244070, (byte) 121013606, (byte) 13821286, (byte) 755300, (byte) 690012, (byte) 4021365, (byte) 1302374, (byte) 2403686, (byte) 530378086, (byte) 7836984, (byte) 1959772, (byte) 373642869, (byte) 17254, (byte) 4503910, shared6, (byte) 12330032, (byte) 1372, (byte) 1653, (byte) 1810022, (byte) 1698918, (byte) 120204132, (byte) 436384057, (byte) 11616092, (byte) 663522165, (byte) 14078054, (byte) 6758, shared6, (byte) 54226021, shared2, shared7, (byte) 5296230, shared1, (byte) 2121318, (byte) 55396, (byte) 812224604, shared5, (byte) 1382, (byte) 26214, (byte) 951137, (byte) 4891747, (byte) 860, (byte) 2754933, (byte) 3221094, (byte) 2406, (byte) 62306, (byte) 20222006, (byte) 60764, (byte) 91549045, (byte) 15462, (byte) 134792038, (byte) 313, (byte) 1893, (byte) 36616796, (byte) 22865781, (byte) 508774, (byte) 3164006, (byte) 100, (byte) 4663, (byte) 21183580, (byte) 31093, (byte) 159334, (byte) 299878, (byte) 8858470, shared, (byte) 22721628, (byte) 10869, (byte) 31649894, (byte) 23388262, (byte) 1000197733, (byte) 59718196, (byte) 3218012, (byte) 1474165, (byte) 848116582, (byte) 1894, (byte) 2176102, (byte) 373199714, (byte) 604, (byte) 175154037, (byte) 2918, (byte) 429926, (byte) 45924, shared1, (byte) 222044, (byte) 8565, shared1, (byte) 52161382, (byte) 19871289, (byte) 53, (byte) 5264988, (byte) 379253, (byte) 462950, (byte) 331878, (byte) 1192801, (byte) 241463, (byte) 124764, shared7, (byte) 28452198, (byte) 547541606, (byte) 98, (byte) 868, (byte) 1512028, (byte) 11766133, (byte) 178534, (byte) 477453158, (byte) 10239586, (byte) 21861, (byte) 11703388, shared3, (byte) 60518, (byte) 1048422, (byte) 609, (byte) 537220152, (byte) 14428, (byte) 2677, shared1, (byte) 2090854, (byte) 210227044, (byte) 161382, shared2, (byte) 12774773, (byte) 2662, shared4, (byte) 22886, (byte) 3018809, (byte) 7004, shared3, (byte) 23142, (byte) 60006, (byte) 82534, (byte) 30359905});
    }
}
