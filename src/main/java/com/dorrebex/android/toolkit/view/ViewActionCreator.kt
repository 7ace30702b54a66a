package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

/**
 * ViewActionCreator - an object that can create ValueAction for a given view
 * (a Kotlin fun interface, consuming both the data and the view type, so a creator for a wider view
 * type serves where a narrower one is expected; Java sees the same method as before).
 *
 *
 * @param <D>
 *            the type used with ValueAction
 * @param <V>
 *            the type that have it's ValueAction created by the creator
 */
fun interface ViewActionCreator<in D, in V>
{
	/**
	 * Creates ValueAction for the given view.
	 *
	 * @param view
	 *            a view instance.
	 * @return action for the view
	 */
	fun createViewAction(view: V): ValueAction<in D>
}
