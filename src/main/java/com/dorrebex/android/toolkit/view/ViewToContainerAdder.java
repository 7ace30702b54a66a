package com.dorrebex.android.toolkit.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adds view to container via method of ViewToContainerAdder. For example:
 * 		- sets layoutParams part from container
 * 		- call containerView.addView
 * 		- adds to list
 * and any Utils method
 * This layout adder probably will be created based on container type e.g. LinearLayout
 * 
 */
public interface ViewToContainerAdder
{
	/**
	 * Each implementation decides how the view is attached, e.g. layout params matching the
	 * container type.
	 */
	void addView(View view, ViewGroup container);
}
