package ui.touch;

import android.view.MotionEvent;

/**
 * Contract for touch processors that consume MotionEvents and report gestures to a FlingListener.
 */
public interface TouchHandler {

    boolean canFling();

    boolean onTouchEvent(MotionEvent event);

    void setListener(FlingListener listener);
}
