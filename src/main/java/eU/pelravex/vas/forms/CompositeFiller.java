/*
 * Linear layout that stacks the views of two fillers and passes each value to both.
 */
package eu.pelravex.vas.forms;

import app.view2.LinearLayoutViewCreator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

public class CompositeFiller<Package> extends LinearLayoutViewCreator<Package> {
	private ViewCreatorAndFiller<? super Package> first;
	private ViewCreatorAndFiller<? super Package> second;

	public CompositeFiller(ViewCreatorAndFiller<? super Package> first, ViewCreatorAndFiller<? super Package> second, ViewCreator<? extends LinearLayout> creator) {
		super(creator);
		this.first = first;
		this.second = second;
	}

	@Override
	protected void populate(ViewGroup contentView, Context context) {
		// Child order follows constructor order: the first filler's view goes on top.
		contentView.addView(first.createView(context));
		contentView.addView(second.createView(context));
	}

	@Override
	public void execute(Package param) {
		// Both fillers receive the same value, first before second.
		first.execute(param);
		second.execute(param);
	}
}
