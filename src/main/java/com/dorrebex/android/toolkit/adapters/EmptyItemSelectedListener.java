/*
 * Implements onNothingSelected as a no-op, leaving subclasses to supply only onItemSelected.
 */
package com.dorrebex.android.toolkit.adapters;

import android.widget.AdapterView;

public abstract class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
