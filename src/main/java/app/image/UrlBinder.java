/*
 * Binds the image at a URL into a target, with a placeholder resource id.
 */
package app.image;

public interface UrlBinder {
    void bind(ImageTarget target, String url, int placeholderId);
}
