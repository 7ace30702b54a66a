package com.dorrebex.android.toolkit.view;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface ViewCreatorAndFiller<T> extends ViewCreator<View>, ValueAction<T>
{
	/**
	 * Fills the created view with the given packet.
	 */
	@Override
	void execute(T packet);
}
