/*
 * When run on a view, replaces that view's touch listener with one that manages whether the parent
 * may intercept touch events. The listener acts only when the touched view's id equals viewId.
 */
package app.view2;

import android.view.MotionEvent;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

public class ViewTouchDisabler <V extends View> implements ValueAction<V> {

    private final int viewId;

    public ViewTouchDisabler(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void execute(final V param) {
        param.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // keeps the parent from intercepting touches until the gesture ends
                if(view.getId() == viewId) {
                    param.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = motionEvent.getAction();
                    // Masking removes the pointer index bits, so only an up action releases the
                    // parent; ACTION_CANCEL does not.
                    if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        param.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event for the view's own handling.
                return false;
            }
        });
    }
}
