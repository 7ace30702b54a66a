/*
 * toString builds a long string from bytes cut out of shifted integer constants, then updates the
 * static counter from the static state. Depending on that state's parity it may throw before
 * returning. Every call rebuilds the array and string from scratch, so nothing is cached between
 * calls.
 */
package app.crypto3;

/**
 * The counter and state fields are static, so every instance reads and writes the same pair, while
 * seed belongs to each instance.
 */
final class StringConstantC {
    private static int counter;

    /**
     * Nothing in this class assigns state, so it keeps its initial value of 1 for the life of the
     * class.
     */
    private static int state = 1;
    private int seed;
    private TextHolder owner;

    @Override
    public final String toString() {
        // The seed is set on every call before the bytes are built. The last constant in the array
        // below is the same number.
        this.seed = -1774514728;
        // each byte is cut out of a shifted integer constant
        byte[] buf = {(byte) (2017126347 >>> 11), (byte) (-145723574 >>> 20), (byte) (-2079348020 >>> 1),
                (byte) (-1108977280 >>> 6), (byte) (-1133918948 >>> 11), (byte) (-416834184 >>> 21),
                (byte) (1554829842 >>> 24), (byte) (2002440274 >>> 20), (byte) (266561203 >>> 8),
                (byte) (1724717119 >>> 17), (byte) (-814848380 >>> 8), (byte) (1084678951 >>> 13),
                (byte) (168128648 >>> 10), (byte) (465950476 >>> 10), (byte) (785130250 >>> 17),
                (byte) (-2146343313 >>> 8), (byte) (-524429159 >>> 6), (byte) (1743769986 >>> 3),
                (byte) (-713900461 >>> 18), (byte) (-1240551106 >>> 13), (byte) (-691226778 >>> 17),
                (byte) (-885556954 >>> 19), (byte) (-273578541 >>> 15), (byte) (-1171045620 >>> 15),
                (byte) (1836287349 >>> 18), (byte) (-262775337 >>> 2), (byte) (1072379714 >>> 11),
                (byte) (1736213302 >>> 3), (byte) (-510001457 >>> 18), (byte) (-1767586553 >>> 9),
                (byte) (890661785 >>> 5), (byte) (-1494517381 >>> 17), (byte) (-1554454943 >>> 4),
                (byte) (-279548844 >>> 12), (byte) (763087960 >>> 5), (byte) (-442802305 >>> 15),
                (byte) (-1374018531 >>> 23), (byte) (1967234608 >>> 24), (byte) (-2048080957 >>> 13),
                (byte) (-728020173 >>> 3), (byte) (1355254326 >>> 17), (byte) (232344069 >>> 14),
                (byte) (280622304 >>> 17), (byte) (986411211 >>> 23), (byte) (1409495271 >>> 11),
                (byte) (1713636962 >>> 24), (byte) (-1802320134 >>> 9), (byte) (1933128014 >>> 20),
                (byte) (1043511629 >>> 9), (byte) (1458196856 >>> 17), (byte) (1449304545 >>> 20),
                (byte) (-241464310 >>> 18), (byte) (1904928456 >>> 1), (byte) (664580509 >>> 15),
                (byte) (1905847176 >>> 5), (byte) (-63511634 >>> 3), (byte) (-1362235202 >>> 17),
                (byte) (-2116707891 >>> 10), (byte) (380805030 >>> 15), (byte) (51127662 >>> 13),
                (byte) (-241106575 >>> 2), (byte) (1465271844 >>> 20), (byte) (1336835482 >>> 2),
                (byte) (-260630093 >>> 6), (byte) (204210890 >>> 1), (byte) (-633772955 >>> 16),
                (byte) (-1405588586 >>> 5), (byte) (1978179432 >>> 24), (byte) (-2053500943 >>> 18),
                (byte) (-468292490 >>> 12), (byte) (1654336332 >>> 11), (byte) (-900906186 >>> 4),
                (byte) (-806643242 >>> 13), (byte) (317433058 >>> 17), (byte) (-887173924 >>> 9),
                (byte) (1717983913 >>> 16), (byte) (-1150079061 >>> 11), (byte) (-315478187 >>> 15),
                (byte) (-1573430557 >>> 3), (byte) (-1549250960 >>> 19), (byte) (464873134 >>> 8),
                (byte) (1986881828 >>> 20), (byte) (328574624 >>> 20), (byte) (-952416735 >>> 21),
                (byte) (-44289377 >>> 16), (byte) (11855699 >>> 4), (byte) (2053461605 >>> 4),
                (byte) (832292978 >>> 18), (byte) (2136678980 >>> 11), (byte) (832208204 >>> 23),
                (byte) (-637033288 >>> 1), (byte) (886255265 >>> 5), (byte) (520159642 >>> 2),
                (byte) (-2102198017 >>> 15), (byte) (-1324170041 >>> 1), (byte) (503749710 >>> 7),
                (byte) (-694244168 >>> 1), (byte) (-704645398 >>> 1), (byte) (1181737509 >>> 20),
                (byte) (-875580612 >>> 7), (byte) (-1941215526 >>> 21), (byte) (1780642442 >>> 9),
                (byte) (97223405 >>> 20), (byte) (-677350125 >>> 8), (byte) (1288178385 >>> 21),
                (byte) (1634093332 >>> 16), (byte) (-678643783 >>> 13), (byte) (1412605185 >>> 16),
                (byte) (824699619 >>> 3), (byte) (-1158799833 >>> 23), (byte) (863051348 >>> 23),
                (byte) (1351486676 >>> 5), (byte) (-85092614 >>> 10), (byte) (-858575818 >>> 11),
                (byte) (1339823800 >>> 1), (byte) (1975808961 >>> 24), (byte) (-1290975126 >>> 23),
                (byte) (2093850582 >>> 17), (byte) (-664367974 >>> 5), (byte) (1769386385 >>> 3),
                (byte) (1824041030 >>> 17), (byte) (-1560054462 >>> 8), (byte) (-1798450193 >>> 17),
                (byte) (298509935 >>> 4), (byte) (-1785673992 >>> 18), (byte) (-1774514728 >>> 11)};
        // The (byte) casts keep only the low eight bits of each shifted constant. The String
        // constructor then decodes them with the platform default charset, so any byte above 127
        // may decode differently from one platform to another.
        String ret = new String(buf);
        int current = state;
        // (a & b) + (a | b) equals a + b, so sum is state + 17. With state at 1 that is 1 + 17 =
        // 18, and counter becomes 18 % 128 = 18.
        int sum = (current & 0x11) + (current | 0x11);
        counter = sum % 128;
        // An odd sum throws a NullPointerException through throw null. Because state stays 1, sum
        // stays 18, which is even, and the string is returned.
        if (sum % 2 != 0) {
            throw null;
        }
        return ret;
    }
}
