/*
 * Holds a downloaded image's bytes together with its ad type.
 */
package com.zennotor.vcc.android.rest;

public class ImageDownloadResponse {

    private byte[] Image;
    private ImageAdType Type;

    public byte[] getImage() {
        return Image;
    }

    public ImageAdType getType() {
        return Type;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public void setType(ImageAdType type) {
        Type = type;
    }

    @Override
    public String toString() {
        // Concatenating the byte array prints its type and identity hash, not its contents, so
        // this string never shows the image data.
        return "ImageDownloadResponse: [Image: " + Image + ", Type: " + Type + "]";
    }

}
