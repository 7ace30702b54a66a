/*
 * An interface that exposes an integer progress with a getter and setter, accepts a callback
 * taking two ints, and translates label strings.
 */
package app.core.callbacks;

public interface ProgressController {
    int getProgress();

    void setProgress(int i);

    void setProgressCallback(ProgressCallback progressCallback);

    String translateLabel(String str);

    public interface ProgressCallback {
        void onProgress(int i, int i2);
    }
}
