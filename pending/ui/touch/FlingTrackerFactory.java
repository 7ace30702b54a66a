/*
 * Builds a DefaultFlingTracker for the context and attaches the listener before returning it as a
 * TouchHandler.
 */
package ui.touch;

import android.content.Context;

public final class FlingTrackerFactory {

    public static TouchHandler create(Context context, FlingListener flingListener) {
        final TouchHandler touchHandler = new DefaultFlingTracker(context);
        touchHandler.setListener(flingListener);
        return touchHandler;
    }
}
