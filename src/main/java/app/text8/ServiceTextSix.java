/*
 * Package-private holder of a fixed byte table, which toString() returns as text in the platform
 * default charset; its first eighteen bytes are exactly ServiceTextThree's table.
 */
package app.text8;

final class ServiceTextSix {
    /**
     * Every int literal is narrowed to its low eight bits by the byte cast, so the stored bytes,
     * not the written numbers, determine the text.
     */
    private final byte[] bytes = new byte[]{(byte) 3956060, (byte) 12149, (byte) 233616230, (byte) 57258342, (byte) 1188250680, (byte) 6777185, (byte) 6492, (byte) 860789, (byte) 559346534, (byte) 89702, (byte) 13455460, (byte) 4706, (byte) 348, (byte) 28789, (byte) 358, (byte) 358, (byte) 15591225, (byte) 26165, (byte) 1896796, (byte) 785269, (byte) 102, (byte) 61623910, (byte) 15928, (byte) 821, (byte) 19127644, (byte) 70517, (byte) 15697766, (byte) 102, (byte) 3428, (byte) 560, (byte) 7516, (byte) 461941, (byte) 40038, (byte) 1510502, (byte) 13207140, (byte) 53, (byte) 105308, (byte) 65926261, (byte) 908275046, (byte) 118118, (byte) 6462821, (byte) 102, (byte) 92, (byte) 32629, (byte) 253286, (byte) 1382, (byte) 824, (byte) 51, (byte) 92, (byte) 59765, (byte) 3430, (byte) 4710, (byte) 943716, (byte) 304185, (byte) 563686236, (byte) 11785589, (byte) 358, (byte) 7014, (byte) 901222, (byte) 175665, (byte) 405334108, (byte) 323930485, (byte) 358, (byte) 1126, (byte) 8427108, (byte) 355, (byte) 1745500, (byte) 117, (byte) 358, (byte) 56389734, (byte) 92262, (byte) 918441313, (byte) 50780, (byte) 2933, (byte) 980848742, (byte) 1637825638, (byte) 91396198, (byte) 85625444, (byte) 2908, (byte) 12716405, (byte) 167850854, (byte) 358, (byte) 58220132, (byte) 1124, (byte) 44832092, (byte) 712291189, (byte) 614, (byte) 4198, (byte) 219794276, (byte) 99, (byte) 348, (byte) 117, (byte) 3038310, (byte) 102, (byte) 1125732, (byte) 72902965, (byte) 274268, (byte) 6261, (byte) 13176166, (byte) 213094, (byte) 3508582, (byte) 101};

    @Override
    public final String toString() {
        // The single-argument String constructor uses the JVM default charset, so the output can
        // differ between JVMs whose defaults differ if the table holds non-ASCII bytes; a new
        // String is made on each call.
        return new String(this.bytes);
    }
}
