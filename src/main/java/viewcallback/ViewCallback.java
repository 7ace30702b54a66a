/*
 * Callback that receives a View and two int arguments through onViewLayout.
 */
package viewcallback;

import android.view.View;

public interface ViewCallback
{
    void onViewLayout(View p0, int p1, int p2);
}
