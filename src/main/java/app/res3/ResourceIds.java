package app.res3;

/**
 * Two mutable static int ids, named for loading and error images.
 */
public final class ResourceIds {

	public static int loadingImageId = 2131430479;

	public static int errorImageId = 2131432002;
}
