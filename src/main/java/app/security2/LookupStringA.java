/*
 * Produces a String from a fixed table of int literals narrowed to bytes; TraceConfig passes the
 * result through StringCodec.decodeEscapes and then xorDecode.
 */
package app.security2;

/**
 * Package-private and final: only classes in app.security2 can use it, and none can extend it.
 */
final class LookupStringA {
    @Override
    public final String toString() {
        // Each (byte) cast keeps only the low eight bits of its int, so many different literals
        // give the same byte; for instance (byte) 300 would be 44.
        byte[] b = {(byte) 8284, (byte) 52597, (byte) 190566, (byte) 487014, (byte) 207929, (byte) 610, (byte) 1102940,
                (byte) 373, (byte) 30652006, (byte) 46933350, (byte) 27680355, (byte) 1042857317, (byte) 8058716,
                (byte) 9720181, (byte) 1382, (byte) 94898022, (byte) 556088, (byte) 29489719, (byte) 780262236,
                (byte) 47733, (byte) 74479462, (byte) 199437926, (byte) 19301, (byte) 3492915, (byte) 3229788,
                (byte) 109146485, (byte) 222709094, (byte) 225848678, (byte) 356, (byte) 305, (byte) 71260,
                (byte) 740981, (byte) 31590, (byte) 498903398, (byte) 224355, (byte) 2978361, (byte) 15196, (byte) 1909,
                (byte) 358, (byte) 102, (byte) 811622, (byte) 70719077, (byte) 8028, (byte) 48749685, (byte) 50026086,
                (byte) 1357087078, (byte) 613, (byte) 17209, (byte) 136414556, (byte) 95605, (byte) 52177254,
                (byte) 102, (byte) 102, (byte) 564, (byte) 104765020, (byte) 1973877, (byte) 10342, (byte) 731524454,
                (byte) 3171, (byte) 98, (byte) 92, (byte) 4405365, (byte) 1229670, (byte) 230478182, (byte) 3943268,
                (byte) 23432549, (byte) 11719516, (byte) 301429, (byte) 67033702, (byte) 358, (byte) 1349587812,
                (byte) 271666, (byte) 44892, (byte) 10302837, (byte) 82278, (byte) 1076326, (byte) 56163,
                (byte) 229834340, (byte) 26204, (byte) 629, (byte) 3064934, (byte) 377861478, (byte) 7824741,
                (byte) 32777264, (byte) 92, (byte) 83642741, (byte) 2767974, (byte) 57339238, (byte) 57, (byte) 3381,
                (byte) 92, (byte) 429685, (byte) 22633318, (byte) 175718, (byte) 355, (byte) 3940};
        // new String(byte[]) decodes with the platform default charset, and a new array and String
        // are built on every toString call, so the result is never cached.
        return new String(b);
    }
}
