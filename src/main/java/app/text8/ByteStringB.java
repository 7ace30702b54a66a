package app.text8;

/**
 * This package-private class has only the implicit constructor. Its text is produced only by
 * toString.
 */
final class ByteStringB {
    // Returns the encoded text held by this class.
    @Override
    final public String toString() {
        // These seven locals are byte values that repeat in the array and are placed by name. Each
        // is narrowed to its low eight bits when declared.
        byte shared = (byte) 1378;
        byte shared1 = (byte) 358;
        byte shared2 = (byte) 92;
        byte shared3 = (byte) 355;
        byte shared4 = (byte) 102;
        byte shared5 = (byte) 3189;
        byte shared6 = (byte) 1894;
        // No charset is passed, so the bytes are decoded with the platform default charset and the
        // text may differ between runtimes. Each cast keeps only the low eight bits of its
        // literal, so changing a literal's higher bits leaves the string unchanged.
        return new String(new byte[]{(byte) 1981276, (byte) 7029, (byte) 45926, (byte) 6502, (byte) 4357688, (byte) 818941488, (byte) 505948, (byte) 23499893, (byte) 382310, (byte) 3942, (byte) 12151142, (byte) 27750, (byte) 205404, (byte) 1394805, (byte) 4454, (byte) 517990, shared, (byte) 51483698, shared2, (byte) 612344949, shared1, (byte) 111462, (byte) 99, (byte) 51, (byte) 69724, (byte) 12661, shared4, shared4, (byte) 960324709, (byte) 56627, shared2, (byte) 704885, (byte) 9574, (byte) 448095590, (byte) 84631910, (byte) 424499, (byte) 7516, (byte) 32629, (byte) 1928710758, (byte) 435938662, (byte) 7907128, (byte) 175460, (byte) 726185564, (byte) 373, (byte) 25133670, (byte) 24024934, shared3, (byte) 13755490, (byte) 145500, (byte) 14709, (byte) 1480550, shared4, (byte) 642571364, (byte) 97379634, (byte) 1376092, (byte) 18805, (byte) 106854, (byte) 582655590, (byte) 253798, (byte) 625091376, (byte) 7437916, (byte) 22133, (byte) 6246, (byte) 939931238, (byte) 101, (byte) 533561, (byte) 233961820, shared5, (byte) 244070, (byte) 121013606, (byte) 13821285, (byte) 755257, (byte) 690012, (byte) 4021365, (byte) 1302374, (byte) 2403686, (byte) 530378086, (byte) 7836984, (byte) 1959772, (byte) 373642869, (byte) 17254, (byte) 4503910, (byte) 2403, (byte) 12330084, (byte) 1372, (byte) 1653, (byte) 1810022, (byte) 1698918, (byte) 120204132, (byte) 436384048, (byte) 11616092, (byte) 663522165, (byte) 14078054, (byte) 6758, (byte) 2361, (byte) 54226018, shared2, (byte) 117, (byte) 5296230, shared1, (byte) 2121318, (byte) 55348, (byte) 812224604, shared5, (byte) 1382, (byte) 26214, (byte) 951137, (byte) 4891747, (byte) 860, (byte) 2754933, (byte) 3221094, (byte) 2406, (byte) 62310, (byte) 20222052, (byte) 60764, (byte) 91549045, (byte) 15462, (byte) 134792038, (byte) 356, shared6, (byte) 36616796, (byte) 22865781, (byte) 508774, (byte) 3164006, (byte) 100, (byte) 4710, (byte) 21183580, (byte) 31093, (byte) 159334, (byte) 299878, (byte) 8858470, shared, (byte) 22721628, (byte) 10869, (byte) 31649894, (byte) 23388262, (byte) 1000197733, (byte) 59718200, (byte) 3218012, (byte) 1474165, (byte) 848116582, shared6, (byte) 2176102, (byte) 373199717, (byte) 604, (byte) 175154037, (byte) 2918, (byte) 429926, (byte) 45880, shared3});
    }
}
