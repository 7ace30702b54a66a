/*
 * A screen that supplies text and an adapter for its list or grid, and handles item clicks.
 */
package app.products;

import android.widget.Adapter;
import android.widget.AdapterView;

import app.ui.sections.TextProvider;

public interface ProductGridScreen extends TextProvider, AdapterView.OnItemClickListener {
    Adapter getAdapter2();
}
