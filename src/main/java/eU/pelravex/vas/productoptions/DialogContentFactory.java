/*
 * Puts a title TextView, inflated from the actionBarTitle layout, into the action bar as a
 * right-aligned custom view sized to its content. Returns that view, or null when there is no
 * action bar.
 */
package eu.pelravex.vas.productoptions;

import app.android.resource.LayoutIds2;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

public final class DialogContentFactory {
	public static TextView createView(ActionBar createdDialog) {
        TextView tv = null;
        if (createdDialog != null) {
            tv = (TextView) LayoutInflater.from(createdDialog.getThemedContext())
                    .inflate(LayoutIds2.actionBarTitle, null);
            createdDialog.setDisplayShowCustomEnabled(true);
            // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT.
            createdDialog.setCustomView(tv, new ActionBar.LayoutParams(-2, -2, Gravity.RIGHT));
        }
        return tv;
	}
}
