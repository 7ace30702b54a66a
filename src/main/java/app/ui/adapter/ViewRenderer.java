/*
 * Declares render, which produces a view for an item from a destination view.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewRenderer<T> {

    View render(T source, View destination, ViewGroup parent);

}
