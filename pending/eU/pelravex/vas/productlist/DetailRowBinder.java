/*
 * Builds the view actions for one product row. The superclass fill adds actions for the standard
 * row parts, the checked binder adds its compound-button actions, and then the row view found by
 * RowViews gets a row action and a click action. Every action is appended to the caller's list in
 * that order. The click action is gated by a filter fixed when the binder is built, so
 * clickability applies to every item this binder fills.
 */
package eu.pelravex.vas.productlist;

import eventfilter.EventFilters;

import filler.ClickActions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import checkable.CheckedBinder;

import com.dorrebex.android.base.interfaces.ViewAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.ui.image.DynamicImageView;

import java.util.List;

import ui.product.ProductRowFiller;
import product.RowViews;

/**
 * Binder used for showing details row part view
 * 
 * @param <T>
 *            type of model that view represents
 */
public class DetailRowBinder<T> extends ProductRowFiller<T> {
	private final EventFilter<? super T> conditionFilter;
	private final ViewActionCreator<T, ? super View> rowAction;
	private final CheckedBinder<T> checkedBinder;

	public DetailRowBinder(final ViewActionCreator<? super T, ? super TextView> labelAction,
			final ViewActionCreator<? super T, ? super TextView> descriptionAction,
			final ViewActionCreator<? super T, ? super View> statusAction,
			final ViewActionCreator<? super T, ? super View> amountAction,
			final ViewActionCreator<? super T, ? super View> priceAction,
			final ViewActionCreator<? super T, ? super TextView> titleAction,
			final ViewActionCreator<? super T, ? super TextView> rightCornerAction,
			final ViewActionCreator<? super T, ? super TextView> centerViewAction,
			final ViewActionCreator<T, ? super CompoundButton> checkedAction,
			final boolean itemClickable,
			final ViewActionCreator<? super T, ? super DynamicImageView> imageAction,
			final ViewActionCreator<T, ? super View> rowAction) {
		super(labelAction, descriptionAction, statusAction, amountAction, priceAction, imageAction,
				titleAction, rightCornerAction, centerViewAction);
		this.rowAction = rowAction;
		// Built once from the constructor flag, so the click gate never varies per product.
		conditionFilter = EventFilters.constant(itemClickable);
		checkedBinder = new CheckedBinder<T>(checkedAction);
	}

	@Override
	public void fill(final List<ViewAction<? super T>> actions, final View view) {
		super.fill(actions, view);
		checkedBinder.fill(actions, view);
		// The same resolved row view receives both the row action and the click action, so they
		// act on one view.
		final View taggedView = RowViews.rowView(view);
		actions.add(rowAction.createViewAction(taggedView));
		actions.add(ClickActions.create(taggedView, conditionFilter));
	}
}
