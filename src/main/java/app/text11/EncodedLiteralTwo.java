package app.text11;

final class EncodedLiteralTwo {
    
    @Override
    public final String toString() {
        // Only the low 8 bits of each int survive the cast; higher bits are discarded.
        byte[] bs = {(byte) 3420, (byte) 117, (byte) 358, (byte) 470276710, (byte) 57, (byte) 8129378, (byte) 210495068,
                (byte) 6261, (byte) 1126, (byte) 1858150, (byte) 12388, (byte) 1840, (byte) 16296284, (byte) 17731445,
                (byte) 4710, (byte) 2393446, (byte) 12862264, (byte) 227172, (byte) 26242652, (byte) 185849717,
                (byte) 5048422, (byte) 102, (byte) 613, (byte) 3892, (byte) 604, (byte) 365497973, (byte) 870,
                (byte) 20462950, (byte) 10340, (byte) 1377, (byte) 26972, (byte) 8053, (byte) 4454, (byte) 3359334,
                (byte) 40547, (byte) 208945, (byte) 220095068, (byte) 78965, (byte) 15206, (byte) 1461968486,
                (byte) 129125, (byte) 1198899};
        // Uses the platform default charset, unlike the UTF_8 classes, so the result can differ
        // between platforms.
        return new String(bs);
    }
}
