package unnamed;

import android.view.View;

/**
 * Gives view ids that clash with no id of the aapt-generated R class (View.generateViewId).
 */
public class ResourceIdProvider {

	public int nextId() {
		return View.generateViewId();
	}
}
