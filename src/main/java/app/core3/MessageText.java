package app.core3;

/**
 * Rebuilds its text from the byte table on each call, without caching.
 */
public final class MessageText {

    @Override
    public final String toString() {
        // The (byte) cast truncates each literal to its low 8 bits.
        byte[] bytes = {(byte) 8540, (byte) 9845, (byte) 121824358, (byte) 477542, (byte) 18744, (byte) 102, (byte) 92, (byte) 117, (byte) 102758, (byte) 870, (byte) 149992804, (byte) 793392, (byte) 20060, (byte) 2677, (byte) 311398, (byte) 790374, (byte) 3392056, (byte) 5426, (byte) 107680604, (byte) 99686261, (byte) 4966, (byte) 614, (byte) 260710, (byte) 1592, (byte) 6747228, (byte) 26485, (byte) 241289830, (byte) 8294, (byte) 868, (byte) 7265, (byte) 17802076, (byte) 482286709, (byte) 219238, (byte) 45784678, (byte) 8292, (byte) 102, (byte) 92, (byte) 9589, (byte) 248166, (byte) 5558374, (byte) 310799205, (byte) 72761, (byte) 1628, (byte) 3089013, (byte) 870, (byte) 13670, (byte) 3784294, (byte) 619262515, (byte) 4016988, (byte) 28789, (byte) 215207270, (byte) 972997222, (byte) 41026150, (byte) 869, (byte) 399708, (byte) 22133, (byte) 4948582, (byte) 1827686, (byte) 28772, (byte) 4688481};
        // Decoded with an explicit charset, not the platform default.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
