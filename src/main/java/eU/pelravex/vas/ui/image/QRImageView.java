/*
 * Measures the image as a square whose side is a fraction of the device's smallest screen side,
 * limited by the width the parent allows.
 */
package eu.pelravex.vas.ui.image;

import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import eu.pelravex.vas.util.DeviceUtils;

public class QRImageView extends AppCompatImageView {

	private float scale;

	public QRImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QRImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.QR_IMAGE_VIEW);
		// Reads the scale attribute as a fraction with both bases set to 1. It defaults to 1f,
		// which means the full smallest side.
		this.scale = a.getFraction(StyleableAttrs.QR_IMAGE_VIEW_SCALE, 1, 1, 1f);
		a.recycle();

		this.setAdjustViewBounds(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a scale of 0.5 and a smallest side of 1080 give 540. AT_MOST 400 yields 400,
		// EXACTLY 600 yields 600, and UNSPECIFIED keeps 540.
		int smallestScreenSide = (int) (scale * DeviceUtils.getSmallestScreenSide(this.getContext()));
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.AT_MOST) {
			if (widthSize < smallestScreenSide) {
				smallestScreenSide = widthSize;

			}
		}
		else if (widthMode == MeasureSpec.EXACTLY) {
			smallestScreenSide = widthSize;
		}

		widthMeasureSpec = MeasureSpec.makeMeasureSpec(smallestScreenSide, MeasureSpec.EXACTLY);

		// Passing the width spec as the height spec as well makes the view square.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

}
