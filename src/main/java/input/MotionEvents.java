package input;

import android.view.MotionEvent;

/**
 * Pointer index of a packed motion action (the pointer-index bits of ACTION_POINTER_DOWN/UP).
 */
public final class MotionEvents {

    private MotionEvents() {
    }

    public static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
