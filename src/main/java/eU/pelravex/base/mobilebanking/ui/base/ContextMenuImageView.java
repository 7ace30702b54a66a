/*
 * Provides an ImageView that keeps the standard constructors and can install an
 * OpenContextMenuClickListener as its click handler.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.OpenContextMenuClickListener;

public class ContextMenuImageView extends ImageView {
	public ContextMenuImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContextMenuImageView(Context context) {
		super(context);
	}

	/**
	 * The listener is built from this view and the given context, and it replaces any click
	 * listener set earlier.
	 */
	public void setOnOpenContextMenuListener(final Context context) {

		this.setOnClickListener(new OpenContextMenuClickListener(this, context));

	}

}
