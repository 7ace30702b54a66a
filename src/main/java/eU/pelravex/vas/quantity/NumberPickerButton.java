/*
 * A plain View used as a picker button that ends the owning NumberPicker's long-press repeat. The
 * repeat stops when a touch or trackball gesture ends with up or cancel, or when the center or
 * enter key is released. The button picks which repeat to stop by its own view id, and needs
 * setNumberPicker before any such event; NumberPicker calls it during construction.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.android.resource.WidgetIds;

public class NumberPickerButton extends View {

	private NumberPicker picker;

	public NumberPickerButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * stops repeating of button clicking
	 */
	private void stopRepeat() {
		// A button with any other id stops nothing.
		if (WidgetIds.incrementButton == this.getId()) {
			this.picker.stopIncrementRepeat();
		} else if (WidgetIds.decrementButton == this.getId()) {
			this.picker.stopDecrementRepeat();
		}
	}

	private void handleReleaseEvent(final MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)) {
			this.stopRepeat();
		}
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			this.stopRepeat();
		}

		// The release is handled first, then the event still goes to the default View handling, so
		// clicks are performed as usual.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		this.handleReleaseEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {
		this.handleReleaseEvent(event);
		return super.onTrackballEvent(event);
	}

	public void setNumberPicker(final NumberPicker picker) {
		this.picker = picker;
	}

}
