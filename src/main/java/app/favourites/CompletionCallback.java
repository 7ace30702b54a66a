/*
 * No-argument callback that signals a flow has finished.
 */
package app.favourites;

public interface CompletionCallback {
    void onComplete();
}
