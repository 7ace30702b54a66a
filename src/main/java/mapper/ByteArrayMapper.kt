package mapper

import coil.request.Options
import java.nio.ByteBuffer

/**
 * Maps (but not copies) the [ByteArray] to an [ByteBuffer].
 */
class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: Options): ByteBuffer {
        // Wraps without copying, so later writes to data show through the buffer.
        return ByteBuffer.wrap(data)
    }
}
