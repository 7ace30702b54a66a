package unnamed;

import android.view.View;

import pl.britero.britero24.ui.finder.FinderFragment;

/**
 * The finder window's confirm button: it hands the click to the window.
 */
public final class ConfirmClickListenerFactory2 {

	private ConfirmClickListenerFactory2() {
	}

	public static View.OnClickListener create(final FinderFragment window) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				window.onConfirmClicked(view);
			}
		};
	}
}
