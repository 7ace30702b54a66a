package app.image4;

/**
 * Holds one image load: the index, who receives the bitmap, the target size and the extra
 * subsampling. ImageLoadTask reads every field.
 */
public class ImageProviderRequest {
    private int id;
    private ImageReceiver receiver;
    /**
     * Target width in pixels; when it and the height are both zero, the image decodes at full
     * size.
     */
    private int width;
    private int height;
    /**
     * Added to the computed sample size only when the sum is not negative.
     */
    private int extraSubSampling;

    public ImageProviderRequest(int id, ImageReceiver receiver, int width, int height, int extraSubSampling) {
        this.id = id;
        this.receiver = receiver;
        this.width = width;
        this.height = height;
        this.extraSubSampling = extraSubSampling;
    }

    public int getExtraSubSampling() {
        return extraSubSampling;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public ImageReceiver getReceiver() {
        return receiver;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "ImageProviderRequest{" +
                "id=" + id +
                ", receiver=" + receiver +
                ", width=" + width +
                ", height=" + height +
                ", extraSubSampling=" + extraSubSampling +
                '}';
    }
}
