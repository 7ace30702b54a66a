package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves a compound button's drawable to the right-hand side: the normal (left) button is
 * cleared and the drawable is handed to the control, whose onDraw calls drawRightDrawable.
 */
public class RtlDrawableHelper<T extends View & RtlControl> {

	private final T control;

	public RtlDrawableHelper(T control) {
		this.control = control;
	}

	public void applyRightDrawable(Drawable drawable) {
		control.setButtonDrawable((Drawable) null);
		control.setButtonDrawableRight(drawable);
	}

	public void applyLeftDrawable(RtlControl target, Drawable drawable) {
		target.setButtonDrawable(drawable);
	}

	/**
	 * Draws the drawable at its intrinsic size against the right edge, centred vertically.
	 */
	public void drawRightDrawable(Canvas canvas, Drawable drawable) {
		if (drawable == null) {
			return;
		}
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		int right = control.getWidth();
		int top = (control.getHeight() - height) / 2;
		drawable.setBounds(right - width, top, right, top + height);
		drawable.draw(canvas);
	}
}
