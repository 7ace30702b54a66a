/*
 * Single-method callback that binds a model of type T onto a view.
 */
package app.view2;

import android.view.View;

public interface ViewBinder<T> {

    void bind(View view, T model);
}
