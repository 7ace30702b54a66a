/*
 * A single accessibility change that can be applied to a given view.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;

public interface ViewAction {
    public void perform(View view);
}
