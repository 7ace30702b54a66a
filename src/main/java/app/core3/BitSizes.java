package app.core3;

public final class BitSizes {

    public static final int toBitSize(int i) {
        return BitSizes.bitSizeOf(i);
    }

    public static int bitSizeOf(int i) {
        switch (i) {
            case 1: {
                return 128;
            }
            case 2: {
                return 256;
            }
        }
        // Any input other than 1 or 2 ends here, because throw null raises NullPointerException.
        throw null;
    }

}
