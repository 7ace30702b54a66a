/*
 * Stream with no buffer of its own that forwards getBuffer to its parent, so it always sees the
 * parent's current buffer, even after the parent grows.
 */
package serialization2;

import java.nio.ByteBuffer;

public class SerializationStreamView extends SerializationStream {

    private final SerializationStream parent;

    public SerializationStreamView(SerializationStream parent) {
        super();
        this.parent = parent;
    }

    @Override
    protected ByteBuffer getBuffer() {
        return parent.getBuffer();
    }
}
