/*
 * Image plane over a byte array; ByteBuffer.wrap shares the array, so later writes to it show
 * through getBuffer().
 */
package android.media

import java.nio.ByteBuffer

class PreviewPlane(buffer: ByteArray) : Image.Plane() {
    private var mBuffer:ByteBuffer

    init {
        mBuffer = ByteBuffer.wrap(buffer)
    }

    override fun getBuffer(): ByteBuffer {
        return mBuffer
    }

    override fun getPixelStride(): Int {
        return 0
    }

    override fun getRowStride(): Int {
        return 0
    }

}
