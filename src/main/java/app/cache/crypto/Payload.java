/*
 * Produces a fixed string from a byte table rebuilt on every toString call. CipherStub unescapes
 * and decodes this string to form the message of the exception its decrypt throws. Each call also
 * writes an instance field and a static field as side effects, and neither field affects the
 * returned text.
 */
package app.cache.crypto;

final class Payload {

    /**
     * Never assigned in the shown code, so it keeps the int default of 0.
     */
    private static int seed;
    /**
     * Starts at 1 and is overwritten with 73 by the first toString call.
     */
    private static int flag = 1;
    private int marker;

    @Override
    public final String toString() {
        // The same constant is written on every call, and the table's last entry shifts this same
        // number right by 8.
        this.marker = 1957245209;
        // Each entry shifts an int right with zero fill, and the byte cast keeps only the low 8
        // bits; new String decodes the array with the platform default charset, so bytes above 127
        // may decode differently on different platforms.
        String text = new String(new byte[]{((byte) (-880518411 >>> 21)), ((byte) (-1549262062 >>> 19)),
                ((byte) (-1717991298 >>> 18)), ((byte) (-1967803616 >>> 7)), ((byte) (-1305300096 >>> 4)),
                ((byte) (-972981411 >>> 21)), ((byte) (1071650589 >>> 6)), ((byte) (-1542233643 >>> 2)),
                ((byte) (-2070307013 >>> 14)), ((byte) (-623986277 >>> 2)), ((byte) (1215253914 >>> 2)),
                ((byte) (-1956071030 >>> 3)), ((byte) (182748053 >>> 19)), ((byte) (820749383 >>> 17)),
                ((byte) (-1198313384 >>> 11)), ((byte) (-1284408311 >>> 23)), ((byte) (171001602 >>> 15)),
                ((byte) (1716033873 >>> 7)), ((byte) (183308985 >>> 1)), ((byte) (1564811857 >>> 22)), ((byte) (-1719859608 >>> 4)),
                ((byte) (1295037231 >>> 7)), ((byte) (-1793305715 >>> 4)), ((byte) (-1450758098 >>> 18)), ((byte) (324629362 >>> 10)),
                ((byte) (1827350543 >>> 17)), ((byte) (1771818570 >>> 18)), ((byte) (-1283664203 >>> 23)), ((byte) (1590530448 >>> 17)),
                ((byte) (1086377063 >>> 5)), ((byte) (-743303372 >>> 6)), ((byte) (793398185 >>> 3)), ((byte) (1154691573 >>> 11)),
                ((byte) (1728590606 >>> 7)), ((byte) (-667916689 >>> 8)), ((byte) (-165042377 >>> 20)), ((byte) (-171879336 >>> 20)),
                ((byte) (567549696 >>> 18)), ((byte) (-1899188090 >>> 17)), ((byte) (1775868427 >>> 14)), ((byte) (-210003164 >>> 3)),
                ((byte) (236204573 >>> 7)), ((byte) (-645167612 >>> 13)), ((byte) (-2094573511 >>> 12)), ((byte) (1912261959 >>> 9)),
                ((byte) (1826394762 >>> 21)), ((byte) (-154763140 >>> 17)), ((byte) (-103501051 >>> 4)), ((byte) (-1758517226 >>> 22)),
                ((byte) (-1938482354 >>> 16)), ((byte) (-592025214 >>> 12)), ((byte) (324458907 >>> 6)), ((byte) (366896232 >>> 8)),
                ((byte) (1771129943 >>> 19)), ((byte) (-1792132048 >>> 15)), ((byte) (1338747976 >>> 11)), ((byte) (358960327 >>> 5)),
                ((byte) (857887987 >>> 23)), ((byte) (95629730 >>> 15)), ((byte) (1318707326 >>> 15)), ((byte) (1662192514 >>> 5)),
                ((byte) (-682446249 >>> 20)), ((byte) (1261641082 >>> 15)), ((byte) (-629840300 >>> 8)), ((byte) (-1154852434 >>> 19)),
                ((byte) (658343964 >>> 21)), ((byte) (-1799201700 >>> 8)), ((byte) (-2082611900 >>> 6)), ((byte) (174274208 >>> 11)),
                ((byte) (429033660 >>> 22)), ((byte) (-751401357 >>> 19)), ((byte) (-855527956 >>> 11)), ((byte) (712190692 >>> 3)),
                ((byte) (-1163694567 >>> 23)), ((byte) (-1251788821 >>> 11)), ((byte) (1664339854 >>> 19)), ((byte) (-2094170358 >>> 19)),
                ((byte) (-1695534473 >>> 7)), ((byte) (-1521020555 >>> 14)), ((byte) (-1599062569 >>> 2)), ((byte) (-1286571261 >>> 23)),
                ((byte) (901428021 >>> 3)), ((byte) (-644845882 >>> 18)), ((byte) (-345141381 >>> 10)), ((byte) (-491228600 >>> 17)),
                ((byte) (-219685511 >>> 6)), ((byte) (-1544052531 >>> 1)), ((byte) (-1234634240 >>> 20)), ((byte) (-1297692540 >>> 9)),
                ((byte) (1957245209 >>> 8))});
        // With seed at 0 this always stores 73; it runs after the string is built, so it has no
        // effect on the returned text.
        flag = (seed + 73) % 128;
        return text;
    }
}
