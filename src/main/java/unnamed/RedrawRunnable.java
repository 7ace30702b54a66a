package unnamed;

import pl.britero.britero24.ui.qrcode.qrcodedetails.QrRenderView;

/**
 * The view's delayed redraw: renders its code again while the view is attached.
 */
public class RedrawRunnable implements Runnable {

	private final QrRenderView view;

	public RedrawRunnable(QrRenderView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (QrRenderView.isAttached(view)) {
			QrRenderView.redraw(view);
		}
	}
}
