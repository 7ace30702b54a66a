/*
 * Maps a data item to the view that shows it.
 */
package app.view2;

import android.view.View;

public interface ViewMapper<T> {
    View toView(T data);
}
