/*
 * Binary buffer written and read sequentially through one ByteBuffer, little-endian when it
 * allocates the buffer itself. Writes append at limit and reads consume from readPosition, and
 * advanceRead keeps readPosition at or below limit. Each primitive read or write first moves the
 * ByteBuffer position with prepareRead or prepareWrite, then checks and advances its own counter,
 * then does the relative get or put. Growable streams replace the buffer with a larger copy when a
 * write does not fit, up to maxCapacity; fixed ones throw. Views share a ByteBuffer with their
 * parent but keep their own positions.
 */
package serialization2;

import com.zennotor.util.Action1;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public class SerializationStream implements SerializationWriter, SerializationReader {

    /**
     * Running total of bytes allocated by all streams, used only for logging; allocate adds the
     * initial size and grow adds the difference, and nothing here subtracts.
     */
    private static AtomicLong totalAllocated = new AtomicLong(0);
    ByteBuffer buffer;
    int readPosition;
    int markPosition;
    /**
     * End of written data: writes append here and reads stop here.
     */
    int limit;
    /**
     * Write bound, normally the ByteBuffer capacity but set lower for views from reserveWrite;
     * toString reports it as WriteLimit.
     */
    int capacity;

    private int maxCapacity;
    private int growthStep;
    private boolean growable;
    private String name;

    protected SerializationStream() {
    }

    private SerializationStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static SerializationStream createGrowable(String name) {
        // Starts at 1 KiB, grows in 2 KiB steps and refuses to exceed 2 MiB.
        return createWithLimits(1024, 2048, 2 * 1024 * 1024, name);
    }

    /**
     * Not growable, so a write past capacity throws.
     */
    public static SerializationStream create(int capacity, String name) {
        return allocate(capacity, name);
    }

    public static SerializationStream createWithLimits(final int capacity, int growthStep, final int maxCapacity, String name) {
        SerializationStream s = allocate(capacity, name);
        s.growable = true;
        s.maxCapacity = maxCapacity;
        s.growthStep = growthStep;
        return s;
    }

    private boolean hasRoom(final int length) {
        return limit + length <= capacity;
    }

    /**
     * Only a growable stream with a positive length grows; the new buffer's position is 0, so
     * capacity is refreshed and prepareWrite moves the position back to limit before the caller's
     * put.
     */
    private void ensureWritable(final int length) {
        if (!hasRoom(length)) {
            if (growable) {
                if (length > 0) {
                    grow(limit + length);
                    capacity = getBuffer().capacity();
                    prepareWrite();
                }
            } else {
                throw new RuntimeException("Buffer overflow. Not enough space in buffer " + hashCode() + " to " +
                        "write " + length + " bytes." + toString());
            }
        }
    }

    private static ByteBuffer allocateLittleEndian(int capacity) {
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    /**
     * Grows in whole steps from the current size: with capacity 1024, step 2048 and desired 1500,
     * the loop yields 3072. Passing half of maxCapacity only logs a warning; passing maxCapacity
     * throws and leaves the old buffer in place.
     */
    private void grow(final int desiredCapacity) {

        int targetCapacity = getBuffer().capacity();

        while (targetCapacity < desiredCapacity) {
            targetCapacity += growthStep;
        }

        if (targetCapacity > maxCapacity / 2) {
            Timber.w("Buffer " + hashCode() + " overflow. Required " +
                    "capacity " + targetCapacity + "B exceeds the maximum of " + (maxCapacity / 2) + "B");
        }

        if (targetCapacity > maxCapacity) {
            throw new RuntimeException("Buffer " + hashCode() + " overflow. Required capacity " + targetCapacity + "B exceeds the maximum of " + maxCapacity + "B");
        }

        ByteBuffer oldBuffer = getBuffer();
        ByteBuffer newBuffer = allocateLittleEndian(targetCapacity);
        // Copies the whole old backing array, including bytes before readPosition, so every stored
        // position stays valid in the new buffer.
        System.arraycopy(oldBuffer.array(), 0, newBuffer.array(), 0, oldBuffer.capacity());

        // Computed before buffer is reassigned, since getBuffer still returns the old buffer here.
        long total = totalAllocated.addAndGet(newBuffer.capacity() - getBuffer().capacity());

        Timber.d("SerializationStream %s reallocation. Total allocation: %s kB", name, total / 1024);

        buffer = newBuffer;

        Timber.d("Buffer %s(%s) grown from %sB to %sB. %s", name, hashCode(), oldBuffer.capacity(), getBuffer().capacity(), toString());
    }

    /**
     * The ByteBuffer position and limit are scratch state shared by reads and writes, so each
     * operation resets them from the stream's own counters.
     */
    private void prepareRead() {
        ByteBuffer b = getBuffer();
        b.limit(b.capacity());
        b.position(readPosition);
    }

    private void prepareWrite() {
        ByteBuffer b = getBuffer();
        b.limit(b.capacity());
        b.position(limit);
    }

    /**
     * Reading starts at the buffer's position and stops at its limit; the byte order is left as
     * the caller set it and the stream is not growable.
     */
    public static SerializationStream wrap(ByteBuffer byteBuffer) {
        SerializationStream b = new SerializationStream(byteBuffer);
        b.readPosition = byteBuffer.position();
        b.limit = byteBuffer.limit();
        b.capacity = byteBuffer.capacity();
        return b;
    }

    /**
     * Checked before moving, so a failed read leaves readPosition unchanged: with readPosition 6
     * and limit 10, readLong needs 14 > 10 and throws.
     */
    private void advanceRead(int length) {
        if (readPosition + length > limit) {
            throw new RuntimeException("Buffer underflow. Not enough bytes in buffer " + hashCode() + " to " +
                    "read " + length + " bytes. " + toString());
        }
        readPosition += length;
    }

    /**
     * Callers put after this call and fetch getBuffer() afresh, because ensureWritable may have
     * swapped in a larger buffer.
     */
    private void advanceWrite(final int length) {
        ensureWritable(length);
        limit += length;
    }

    private static SerializationStream allocate(int length, String name) {
        ByteBuffer b = allocateLittleEndian(length);
        SerializationStream s = new SerializationStream(b);
        s.name = name;
        s.capacity = length;

        long total = totalAllocated.addAndGet(s.capacity);

        Timber.d("SerializationStream %s. Allocated %s bytes. Total allocation: %s kB", name, s.capacity, total / 1024);
        return s;
    }

    /**
     * Only counters are reset; old bytes remain and markPosition is kept.
     */
    public void clear() {
        readPosition = 0;
        limit = 0;
        capacity = getBuffer().capacity();
    }

    /**
     * Moves the unread bytes to the front: readPosition 4 and limit 10 leave 6 bytes at index 0,
     * with limit 6 and readPosition 0. markPosition is not adjusted.
     */
    public void compact() {
        ByteBuffer b = getBuffer();
        b.limit(limit);
        b.position(readPosition);
        b.compact();
        limit -= readPosition;
        readPosition = 0;
    }

    protected ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * Moves this stream's limit past length bytes, growing if allowed, and returns a view over the
     * parent's buffer whose capacity is the parent's new limit, so writes through it throw once
     * they would pass that point.
     */
    public SerializationWriter reserveWrite(int length) {
        prepareWrite();
        SerializationStream n = new SerializationStreamView(this);
        n.readPosition = readPosition;
        n.limit = readPosition;
        advanceWrite(length);
        n.capacity = limit;
        return n;
    }

    //Reader
    @Override
    public long readLong() {
        ByteBuffer b = getBuffer();
        prepareRead();
        final int bytesToBeRead = 8;
        advanceRead(bytesToBeRead);
        return b.getLong();
    }

    @Override
    public short readShort() {
        ByteBuffer b = getBuffer();
        prepareRead();
        final int bytesToBeRead = 2;
        advanceRead(bytesToBeRead);
        return b.getShort();
    }

    @Override
    public byte[] readBytes() {
        ByteBuffer b = getBuffer();
        prepareRead();

        byte[] bytes = new byte[remaining()];

        advanceRead(remaining());

        b.get(bytes);
        return bytes;
    }

    @Override
    public int remaining() {
        return limit - readPosition;
    }

    @Override
    public ByteSegment toSegment() {
        return new ByteSegment(getBuffer().array(), getBuffer().arrayOffset() + readPosition, remaining());
    }

//writer


    @Override
    public void writeByte(byte b) {
        prepareWrite();
        advanceWrite(1);
        getBuffer().put(b);
    }

    @Override
    public void writeWith(Action1<ByteBuffer> writer, int expectedSize) {
        // Room for expectedSize is made before the callback runs so the buffer is not replaced
        // while it writes; the bytes actually written are measured from the position change and
        // may differ from expectedSize.
        prepareWrite();
        ensureWritable(expectedSize);
        int pre = getBuffer().position();
        writer.call(getBuffer());
        int increase = getBuffer().position() - pre;
        advanceWrite(increase);
    }

    @Override
    public int getInt() {
        ByteBuffer b = getBuffer();
        prepareRead();
        final int bytesToBeRead = 4;
        advanceRead(bytesToBeRead);
        return b.getInt();
    }

    //StreamWriter
    @Override
    public void writeInt(int b) {
        prepareWrite();
        final int bytesToBeWrite = 4;
        advanceWrite(bytesToBeWrite);
        getBuffer().putInt(b);
    }

    @Override
    public float readFloat() {
        ByteBuffer b = getBuffer();
        prepareRead();
        final int bytesToBeRead = 4;
        advanceRead(bytesToBeRead);
        return b.getFloat();
    }

    @Override
    public void writeShort(short b) {
        prepareWrite();
        final int bytesToBeWrite = 2;
        advanceWrite(bytesToBeWrite);
        getBuffer().putShort(b);
    }

    @Override
    public void writeBoolean(boolean b) {
        writeByte(b ? (byte) 1 : (byte) 0);
    }

    @Override
    public void writeBytes(byte[] b, int offset, int length) {
        prepareWrite();
        advanceWrite(length);
        getBuffer().put(b, offset, length);
    }

    @Override
    public int remainingAfter(final int position) {
        return limit - position;
    }

    @Override
    public SerializationReader limitedView(final int length) {
        SerializationStream b = new SerializationStream(getBuffer());
        b.readPosition = readPosition;
        b.limit = readPosition + length;
        return b;
    }

    @Override
    public SerializationReader remainingView() {
        return limitedView(remaining());
    }

    @Override
    public SerializationReader viewAt(final int position) {
        SerializationStream b = new SerializationStream(getBuffer());
        b.readPosition = position;
        b.limit = limit;
        b.capacity = capacity;
        return b;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void writeLong(long val) {
        prepareWrite();
        final int bytesToBeWrite = 8;
        advanceWrite(bytesToBeWrite);
        getBuffer().putLong(val);
    }

    @Override
    public void mark() {
        markPosition = readPosition;
    }

    @Override
    public void reset() {
        readPosition = markPosition;
    }

    @Override
    public byte readByte() {
        ByteBuffer b = getBuffer();
        prepareRead();
        final int bytesToBeRead = 1;
        advanceRead(bytesToBeRead);
        return b.get();
    }

    @Override
    public void skip(final int length) {
        advanceRead(length);
    }

    @Override
    public byte[] readBytesOf(final int length) {
        ByteBuffer b = getBuffer();
        prepareRead();
        byte[] bytes = new byte[length];

        advanceRead(length);

        b.get(bytes, 0, length);
        return bytes;
    }

    @Override
    public String toString() {
        return "Buffer " + hashCode() + " name: " + name + " state [Capacity: " + getBuffer().capacity() + ", " +
                "ReadPosition: " + readPosition + ", ReadLimit: " + limit + ", " +
                "WriteLimit: " + capacity + ", Internal buffer id: " + System.identityHashCode(getBuffer()) + "]";
    }

    @Override
    public void readInto(byte[] b, int offset, int length) {
        ByteBuffer buffer = getBuffer();
        prepareRead();
        advanceRead(length);
        buffer.get(b, offset, length);
    }

    @Override
    public void readWith(Action1<ByteBuffer> reader, int expectedSize) {
        prepareRead();
        int pre = getBuffer().position();
        getBuffer().limit(pre + Math.min(remaining(), expectedSize));
        reader.call(getBuffer());
        int increase = getBuffer().position() - pre;
        advanceRead(increase);
    }

    // Assuming that reader is smaller than the write stream, or this stream can be re-allocated if growable
    @Override
    public void writeStream(SerializationReader reader) {
        // A growable stream first makes room for all of the reader's bytes; availableBytesCount is
        // taken afterwards and passed as expectedSize, so the reader exposes no more than fits. A
        // fixed stream with 50 bytes free and a reader holding 80 copies 50 and leaves 30 in the
        // reader.
        if (growable) {
            ensureWritable(reader.remaining());
        }
        final int availableBytesCount = capacity - limit;
        prepareWrite();
        final int position = getBuffer().position();
        reader.readWith(new Action1<ByteBuffer>() {
            @Override
            public void call(ByteBuffer sourceBuffer) {
                getBuffer().put(sourceBuffer);
            }
        }, availableBytesCount);
        int advanceLength = getBuffer().position() - position;
        advanceWrite(advanceLength);
    }

}
