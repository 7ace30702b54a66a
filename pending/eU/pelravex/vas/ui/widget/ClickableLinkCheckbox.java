/*
 * Lets clickable spans in a checkbox's text receive taps. onTouchEvent maps the touch to a
 * character offset through getOffsetAt, and when a ClickableSpan lies there it takes the down and
 * fires the span on the up. Touches outside spans, cancels, and text that is not spanned or not
 * laid out get the normal checkbox handling.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * <p>
 * Class used to handle clicks over URIs inside a checkbox. Android default behaviour is that whenever user clicks whole text area inside a checkbox the checkbox
 * change its state. This class handle touches and works as usual.
 * </p>
 */
public class ClickableLinkCheckbox extends AppCompatCheckBox {

  public ClickableLinkCheckbox(Context context) {
    super(context);
  }

  public ClickableLinkCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClickableLinkCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_CANCEL) {
      return super.onTouchEvent(event);
    }
    // Span lookup needs both spanned text and a Layout; otherwise the event is handled as a plain
    // checkbox touch.
    if (!(getText() instanceof Spanned && getLayout() != null)) {
      return super.onTouchEvent(event);
    }
    int offset = getOffsetAt(event);
    Spanned text = (Spanned) getText();
    ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
    if (spans.length > 0) {
      switch (action) {
      case MotionEvent.ACTION_UP:
        // Only the first span at the offset is clicked; the up then still goes on to the default
        // handler below.
        spans[0].onClick(this);
        break;
      case MotionEvent.ACTION_DOWN:
        // Consuming the down without passing it on claims the gesture for the link.
        return true;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_SCROLL:
      default:
        break;
      }
    }
    return super.onTouchEvent(event);
  }

  private int getOffsetAt(MotionEvent event) {
    Layout textLayout = getLayout();
    int sensitiveTouchX = (int) event.getX();
    int touchY = (int) event.getY();
    Rect textLeftBound = getTextLeftBound();
    // The x position must lie strictly between the left and right of the first line's bounds; any
    // other touch gives -1.
    if (textLayout != null && sensitiveTouchX > textLeftBound.left && sensitiveTouchX < textLeftBound.right) {
      int line = textLayout.getLineForVertical(touchY);
      return textLayout.getOffsetForHorizontal(line, sensitiveTouchX);
    }
    return -1;
  }

  private Rect getTextLeftBound() {
    Rect textLeftBound = new Rect();
    getLineBounds(0, textLeftBound);
    return textLeftBound;
  }
}
