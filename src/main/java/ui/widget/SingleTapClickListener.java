/*
 * A touch listener that turns confirmed single taps into click callbacks on the touched view.
 * Other touches fall through to the view's own handling.
 */
package ui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SingleTapClickListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    /**
     * Holds the view from the latest onTouch, so the click callback receives the view that was
     * touched. It is null until the first touch.
     */
    private View view;

    public SingleTapClickListener(Context context, final View.OnClickListener listener) {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onClick(view);
                    return true;
                }
                // With a null listener the tap is not consumed.
                return false;
            }
        };

        gestureDetector = new GestureDetector(context, simpleOnGestureListener);
    }

    public SingleTapClickListener(View view, View.OnClickListener listener){
        // Only the view's context is used here. The view field is still filled on each touch.
        this(view.getContext(), listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = v;
        // When the detector does not consume the event, the view gets it through its own
        // onTouchEvent, which keeps normal touch behaviour.
        return gestureDetector.onTouchEvent(event) || v.onTouchEvent(event);
    }
}
