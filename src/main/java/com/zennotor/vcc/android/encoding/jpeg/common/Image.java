package com.zennotor.vcc.android.encoding.jpeg.common;

import com.zennotor.vcc.shared.transmission.ByteHelper;

/**
 * Image class representation.
 */
public class Image {
    /**
     * Image width value.
     */
    public int width;

    /**
     * Image height value.
     */
    public int height;

    /**
     * Image pixels array.
     * Image pixel data is stored in memory as top-to-bottom by rows,
     * where each pixel is a 4-byte value.
     */
    public byte[] pixels;

    /**
     * Only a label. Buffer size and copy offsets always assume 4 bytes per pixel, whatever the
     * format.
     */
    public Formats format;

    /**
     * Pixels format enumeration.
     */
    public enum Formats {
        /**
         * The RGBA format.
         */
        RGBA((byte) 0),

        /**
         * YCbCr format. Color model used mainly in TV broadcasting.
         */
        YCbCr((byte) 1);

        byte value;

        Formats(byte i) {
            value = i;
        }
    }

    /**
     * Initializes an instance of the {@link Image} class.
     *
     * @param width  Image width.
     * @param height Image height.
     */
    public Image(int width, int height) {
        this.width = width;
        this.height = height;
        // The buffer is allocated zeroed; for example, 320x240 gives 320 * 4 * 240 = 307200 bytes.
        this.pixels = new byte[getByteCount()];
        format = Formats.RGBA;
    }

    /**
     * Initializes an instance of the {@link Image} class.
     *
     * @param width   Image width.
     * @param height  Image height.
     * @param pixels  Pixels data.
     * @param formats Pixels format.
     */
    public Image(int width, int height, byte[] pixels, Formats formats) {
        this.width = width;
        this.height = height;
        // The array is kept as given, not copied, and its length is not checked against width and
        // height.
        this.pixels = pixels;

        // A null format falls back to RGBA.
        if (formats == null) {
            format = Formats.RGBA;
        } else {
            format = formats;
        }
    }

    /**
     * Copy region of another image into this image.
     *
     * @param toImage Image from which the region is copied.
     * @param x1      Edge top-left x coordinate.
     * @param y1      Edge top-left y coordinate.
     * @param width   Edge width.
     * @param height  Edge height.
     * @param x2      Pasted edge top-left x coordinate.
     * @param y2      Pasted edge top-left y coordinate.
     */
    public void copyRegion(Image toImage, int x1, int y1, int width, int height, int x2, int y2) {
        // Byte offsets of the first pixel in each buffer. For example, x1 = 2 and y1 = 1 in a
        // 10-pixel-wide source gives (1 * 10 + 2) * 4 = 48.
        int pos1 = (y1 * toImage.width + x1) * 4;
        int pos2 = (y2 * this.width + x2) * 4;
        // Added after each copied row to skip the rest of that row, so the next row starts at the
        // same x.
        int rightDiff1 = (toImage.width - width) * 4;
        int rightDiff2 = (this.width - width) * 4;

        byte[] otherPixels = toImage.pixels;
        int count1 = this.getByteCount();
        int count2 = toImage.getByteCount();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int i = 0; i < 4; i++) {
                    // Bytes past the end of either buffer are skipped rather than throwing.
                    // Offsets still advance, so later rows stay aligned.
                    if (pos2 < count1) {
                        if (pos1 < count2) {
                            pixels[pos2] = otherPixels[pos1];
                        }
                    }
                    pos1++;
                    pos2++;
                }
            }
            pos1 += rightDiff1;
            pos2 += rightDiff2;
        }
    }

    public void copyPixelsTo(byte[] buffer) {
        // Copies getByteCount() bytes, so the buffer must be at least that long.
        ByteHelper.copy(pixels, 0, buffer, 0, getByteCount());
    }

    /**
     * Gets image bytes size.
     *
     * @return The image bytes size.
     */
    public int getByteCount() {
        // Width times 4 bytes per pixel times height.
        return width * 4 * height;
    }

    @Override
    public String toString() {
        return "Image{" +
                "Format=" + format +
                ", Height=" + height +
                ", Width=" + width +
                '}';
    }
}
