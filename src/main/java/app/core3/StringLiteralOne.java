package app.core3;

/**
 * Builds its text from a fixed byte table each time toString is called, so no String is kept
 * between calls.
 */
public final class StringLiteralOne {

    /**
     * Package-private, so only classes in app.core3 can create one.
     */
    StringLiteralOne() {}

    @Override
    public final String toString() {
        // Each int literal is narrowed to its low 8 bits by the cast. For example, (byte) 300
        // stores 300 - 256 = 44.
        byte[] array = {
                (byte) 8540, (byte) 9845, (byte) 121824358, (byte) 477542, (byte) 18786, (byte) 100, (byte) 92, (byte) 117,
                (byte) 102758, (byte) 870, (byte) 149992805, (byte) 793445, (byte) 20060, (byte) 2677, (byte) 311398,
                (byte) 790374, (byte) 3392097, (byte) 5473, (byte) 107680604, (byte) 99686261, (byte) 4966, (byte) 614,
                (byte) 260707, (byte) 1587, (byte) 6747228, (byte) 26485, (byte) 241289830, (byte) 8294, (byte) 869, (byte) 7217,
                (byte) 17802076, (byte) 482286709, (byte) 219238, (byte) 45784678, (byte) 8291, (byte) 53, (byte) 92, (byte) 9589,
                (byte) 248166, (byte) 5558374, (byte) 310799203, (byte) 72754, (byte) 1628, (byte) 3089013, (byte) 870,
                (byte) 13670, (byte) 3784292, (byte) 619262521, (byte) 4016988, (byte) 28789, (byte) 215207270, (byte) 972997222,
                (byte) 41026147, (byte) 821, (byte) 399708, (byte) 22133, (byte) 4948582, (byte) 1827686, (byte) 28774, (byte) 4688484,
                (byte) 226396, (byte) 17013, (byte) 31846, (byte) 102, (byte) 66524005, (byte) 236089, (byte) 194995804, (byte) 885,
                (byte) 153446, (byte) 614, (byte) 1792868, (byte) 102, (byte) 39405404, (byte) 7285, (byte) 1824071782,
                (byte) 9741158, (byte) 175974, (byte) 10421552, (byte) 63068, (byte) 1653, (byte) 358, (byte) 58237798,
                (byte) 675171, (byte) 16994, (byte) 1372, (byte) 117, (byte) 7607910, (byte) 1683558, (byte) 202083, (byte) 500790
        };

        return new String(array, kotlin.text.Charsets.UTF_8);
    }
}
