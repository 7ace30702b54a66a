/*
 * Callback that receives the view that was clicked.
 */
package app.toolkit.items;

import android.view.View;

public interface ViewAction {
	void onClick(View view);
}
