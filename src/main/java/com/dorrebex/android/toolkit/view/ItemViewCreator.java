/*
 * Creates an item View given the ViewGroup parent passed in.
 */
package com.dorrebex.android.toolkit.view;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewCreator
{
	View createView(ViewGroup parent);
}
