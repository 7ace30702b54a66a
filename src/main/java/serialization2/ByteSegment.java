/*
 * Holds a byte array together with an offset and length marking a slice of it; getData returns the
 * array itself, so the slice shares storage with whoever produced it.
 */
package serialization2;

import java.util.Arrays;

public class ByteSegment  {

    private final byte[] data;
    private final int offset;
    private final int length;

    public ByteSegment(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getData(){
        return data;
    }

    public byte[] copyRange(int startOffset, int length){
        return Arrays.copyOfRange(data, offset, length);
    }

    public int getLength(){
        return length;
    }

    public int getOffset(){
        return offset;
    }
}
