package com.dorrebex.android.toolkit.view;

import android.content.Context;

/**
 * ViewCreator - an object that can create view of a given type V. V can be view, activity, etc.
 */
public interface ViewCreator<V>
{
	/**
	 * Creates view.
	 * 
	 * @param context
	 *            Environment in which the view is to be created.
	 * @return view instance
	 */
	V createView(Context context);
}
