/*
 * Image implementation whose fields come straight from the constructor; close() zeroes width,
 * height and timestamp and drops the planes, but keeps the format, so getPlanes() returns null
 * afterwards.
 */
package android.media

class PreviewImage(private var mFormat: Int, private var mPlanes: Array<Image.Plane>?, private var mWidth: Int, private var mHeight: Int, private var mTimestamp: Long) : Image() {

    override fun close() {
        mWidth = 0
        mHeight = 0
        mTimestamp = 0
        mPlanes = null
    }

    override fun getFormat(): Int {
        return mFormat
    }

    override fun getHeight(): Int {
        return mHeight
    }

    override fun getPlanes(): Array<Image.Plane>? {
        return mPlanes
    }

    override fun getTimestamp(): Long {
        return mTimestamp
    }

    override fun getWidth(): Int {
        return mWidth
    }
}
