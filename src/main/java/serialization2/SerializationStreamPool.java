/*
 * Hands out growable SerializationStreams and takes them back for reuse. acquire removes the first
 * stream from the available list, first creating one named after the pool and its count, such as
 * "name#3", when the list is empty; recycle clears a stream and appends it. Both change the list
 * while holding the same NamedLock through a TimedLock that is released in finally.
 */
package serialization2;

import android.util.Log;

import app.sync.NamedLock;
import app.sync.TimedLock;
import com.zennotor.vcc.android.logging.TraceLog;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class SerializationStreamPool {

    private final String name;
    /**
     * Counts streams created by this pool, not streams currently available.
     */
    private int bufferCount = 0;

    private NamedLock lock = new NamedLock("poolSyncObject");

    private List<SerializationStream> available = new LinkedList<>();

    public SerializationStreamPool(String name) {
        this.name = name;
    }

    public SerializationStream acquire() {
        TimedLock timedLock = new TimedLock(lock);
        try {
            timedLock.acquire();
            if (available.isEmpty()) {
                bufferCount++;
                Timber.d("[%s] Resizing pool to %s elements", name, bufferCount);
                SerializationStream newStream = SerializationStream.createGrowable(name + "#" + bufferCount);
                available.add(newStream);
                TraceLog.trace("[Channel %s] Added buffer %s to the pool", name, newStream.hashCode());
            }
            SerializationStream stream = available.remove(0);
            TraceLog.trace("[%s] Acquired buffer %s from pool. Current size: %s. %s", name, stream.hashCode(), bufferCount, stream.toString());
            return stream;
        } catch (Exception e) {
            TraceLog.trace(Log.ERROR, e, "SerializationStream getting error");
            return null;
        } finally {
            timedLock.release();
        }
    }

    public void recycle(SerializationStream stream) {
        TimedLock timedLock = new TimedLock(lock);
        try {
            timedLock.acquire();
            // The list does not detect duplicates, so each acquired stream should be recycled
            // once.
            stream.clear();
            available.add(stream);
            TraceLog.trace("[%s] Recycled buffer %s to the pool. Current size: %s. %s", name, stream.hashCode(), bufferCount, stream.toString());
        } catch (Exception e) {
            Timber.e(e, "SerializationStreamPool recycle error");
        } finally {
            timedLock.release();
        }
    }
}
