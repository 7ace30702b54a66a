package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Opens the view's context menu on a plain click (the view must be registered for a context menu
 * by its activity).
 */
public class OpenContextMenuClickListener implements View.OnClickListener {

	private final View view;
	private final Context context;

	public OpenContextMenuClickListener(View view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View clicked) {
		if (context instanceof Activity) {
			((Activity) context).openContextMenu(view);
		}
	}
}
