/*
 * Link-aware touch handling for TextView, shared through one lazily created instance. For down and
 * up touches, unless a_2.c() returns true, the touch point is moved into layout coordinates and
 * checked against the text's height and the hit line's left and right edges. A touch outside
 * either one clears the selection and falls back to plain Touch scrolling. Only touches that land
 * on text reach LinkMovementMethod's link handling.
 */
package app.text9;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    private static SafeLinkMovementMethod instance;

    private SafeLinkMovementMethod() {
        //Intentionally empty
    }

    public static SafeLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean consumed;

        if (!androidx.core.os.a_2.c()) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Example: a tap at x=300 with 16 px of left padding and scrollX 0 becomes x=284;
                // if that line's text ends at 250, the tap counts as outside the line and goes to
                // Touch.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();

                if (y < 0 || y > layout.getHeight()) {
                    Selection.removeSelection(buffer);
                    consumed = Touch.onTouchEvent(widget, buffer, event);
                    return consumed;
                }

                int line = layout.getLineForVertical(y);
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    Selection.removeSelection(buffer);
                    consumed = Touch.onTouchEvent(widget, buffer, event);
                    return consumed;
                }
            }
        }

        consumed = super.onTouchEvent(widget, buffer, event);
        return consumed;
    }
}
