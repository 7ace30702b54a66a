package com.dorrebex.android.toolkit.view;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * ViewActionCreator - an object that can create ValueAction for a given view
 * 
 * 
 * @param <D>
 *            the type used with ValueAction
 * @param <V>
 *            the type that have it's ValueAction created by the creator
 */
public interface ViewActionCreator<D, V>
{
	/**
	 * Creates ValueAction for the given view.
	 * 
	 * @param view
	 *            a view instance.
	 * @return action for the view
	 */
	ValueAction<? super D> createViewAction(V view);
}
