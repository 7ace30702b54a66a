package app.core3;

public final class ByteCopy {
    private byte[] data;

    /**
     * Throws when length is negative or greater than data.length.
     */
    public ByteCopy(byte[] data, int length) {
        byte[] copied = new byte[length];
        System.arraycopy(data, 0, copied, 0, length);

        this.data = ((copied));
    }

    /**
     * Returns the internal array, so writes through it change this copy.
     */
    public final byte[] getData() {
        return this.data;
    }
}
