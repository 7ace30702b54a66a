package com.dorrebex.android.toolkit.view;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface ViewCreatorAndFiller<T> extends ViewCreator<View>, ValueAction<T>
{
	/**
	 * Re-declares execute with Object, so the packet is not typed as T.
	 */
	@Override
	void execute(Object packet);
}
