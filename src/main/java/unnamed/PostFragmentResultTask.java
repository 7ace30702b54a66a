package unnamed;

import android.content.Intent;

import eu.pelravex.android.finance.base.window.SimpleWindow;

/**
 * Hands a window's activity result to the parts registered with its fragment registry, once the
 * current result dispatch has finished. A window destroyed meanwhile gets nothing.
 */
public class PostFragmentResultTask implements Runnable {

	private final SimpleWindow window;
	private final int requestCode;
	private final int resultCode;
	private final Intent data;

	public PostFragmentResultTask(SimpleWindow window, int requestCode, int resultCode, Intent data) {
		this.window = window;
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {
		if (window.getWindowHelper() != null && !window.isDetached() && window.getActivity() != null) {
			window.getFragmentRegistry().dispatchActivityResult(requestCode, resultCode, data);
		}
	}
}
