package app.category;

/**
 * Told whether there is content to show or the result is empty.
 */
public interface ContentStateListener {

    void showContent();

    void showEmpty();
}
