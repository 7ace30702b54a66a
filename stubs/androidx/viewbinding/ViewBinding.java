/*
 * Stand-in for androidx.viewbinding (the registry this build reaches does not serve it): the
 * interface that the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
