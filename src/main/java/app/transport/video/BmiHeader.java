package app.transport.video;

import java.util.Objects;

/**
 * The bitmap-info part of a video format header (the BITMAPINFOHEADER layout): frame size, planes,
 * bit depth, compression and palette counts. VideoInfoHeader reads and writes the fields in this
 * order; equals and hashCode use all of them.
 */
public class BmiHeader {
    public int size;
    public int width;
    public int height;
    public short planes;
    public short bitCount;
    public int compression;
    public int sizeImage;
    public int xPelsPerMeter;
    public int yPelsPerMeter;
    public int clrUsed;
    public int clrImportant;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BmiHeader)) {
            return false;
        }
        BmiHeader other = (BmiHeader) o;
        return size == other.size && width == other.width && height == other.height
                && planes == other.planes && bitCount == other.bitCount
                && compression == other.compression && sizeImage == other.sizeImage
                && xPelsPerMeter == other.xPelsPerMeter && yPelsPerMeter == other.yPelsPerMeter
                && clrUsed == other.clrUsed && clrImportant == other.clrImportant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, width, height, planes, bitCount, compression, sizeImage,
                xPelsPerMeter, yPelsPerMeter, clrUsed, clrImportant);
    }
}
