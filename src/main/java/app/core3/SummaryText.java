package app.core3;

final class SummaryText {

    @Override
    public final String toString() {
        // This table shares its first entries with HelpText but differs later. The platform
        // default charset decodes it.
        byte[] bytes = {(byte) 557815132, (byte) 8309, (byte) 358, (byte) 1638, (byte) 57, (byte) 765272162, (byte) 1588060, (byte) 373, (byte) 400486, (byte) 471398, (byte) 992099, (byte) 4004961, (byte) 27009372, (byte) 100469, (byte) 814416486, (byte) 173926, (byte) 114232, (byte) 754722864, (byte) 604, (byte) 14965, (byte) 1019299686, (byte) 445127014, (byte) 322616, (byte) 311, (byte) 7583580, (byte) 141117813, (byte) 358, (byte) 966637414, (byte) 809057, (byte) 13924};
        return new String(bytes);
    }
}
