/*
 * Builds or reuses a view for one item inside a given parent.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory<T> {

    View getView(T item, View convertView, ViewGroup parent);
}
