/*
 * ImageView that renders a QR bitmap from its string data at its measured width. Setting data or
 * attaching to a window schedules a delayed redraw through RedrawRunnable and replaces any redraw
 * still pending. renderQr then starts a RenderQrTask with the data and the width minus horizontal
 * padding. Static accessors expose the data, the attached flag, rendering and bitmap storage to
 * code that holds a view reference.
 */
package pl.britero.britero24.ui.qrcode.qrcodedetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.QrCodeParams;
import unnamed.RedrawRunnable;
import unnamed.RenderQrTask;

public class QrRenderView extends ImageView {
	public static final int REDRAW_DELAY_MS = 200;
	private Runnable redrawTask = new RedrawRunnable(this);

	/**
	 * The width stays -1 until the first measure pass.
	 */
	private int measuredWidth = -1;
	private Bitmap bitmap;
	private String qrData;
	private boolean attached;

	public static Bitmap storeBitmap(QrRenderView receiver, Bitmap result) {
		receiver.bitmap = result;
		return result;
	}

	public static String getQrData(QrRenderView receiver) {
		return receiver.qrData;
	}

	public static void redraw(QrRenderView receiver) {
		receiver.renderQr();
	}

	public static boolean isAttached(QrRenderView receiver) {
		return receiver.attached;
	}

	public QrRenderView(Context context) {
		this(context, null);
	}

	private void renderQr() {
		int padding = getPaddingLeft() + getPaddingRight();
		// Example: a measured width of 400 with 16 px padding on each side gives a render size of
		// 368.
		QrCodeParams params = new QrCodeParams(qrData, measuredWidth - padding);
		RenderQrTask task = new RenderQrTask(this, params);
		task.execute();
	}

	public QrRenderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QrRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public QrRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed for both dimensions, so the height is constrained the same way
		// as the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		measuredWidth = getMeasuredWidth();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		scheduleRedraw();
	}

	private void scheduleRedraw() {
		// The pending redraw is removed before posting, so repeated calls within 200 ms result in
		// a single redraw.
		getHandler().removeCallbacks(redrawTask);
		getHandler().postDelayed(redrawTask, REDRAW_DELAY_MS);
	}

	@Override
	protected void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	public void setQrCodeData(String qrData) {
		this.qrData = qrData;
		// getHandler is null while the view is detached; data set then is rendered by the redraw
		// that onAttachedToWindow schedules.
		if (getHandler() != null) {
			scheduleRedraw();
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
