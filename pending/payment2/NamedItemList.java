/*
 * Spinner for items that are both Named and WithDescription, set up with a fixed label message, a
 * spinner widget id and the consumer passed in.
 */
package payment2;

import android.content.Context;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import adapter2.ConvertingSelectableAdapter;
import adapter2.ExtendedArrayAdapter;

import app.view2.ValueConsumer;

import eu.pelravex.vas.matchers.Mappers;

import order.SpinnerViewBase;

public class NamedItemList<M extends Named & WithDescription> extends SpinnerViewBase<M> {
	public NamedItemList(ValueConsumer<? super M> outputView) {
		super(outputView, MessageIds.itemLabel, WidgetIds.itemSpinner);
	}

	@Override
	protected ExtendedArrayAdapter<M> createAdapter(Context context) {
		// The adapter is given separate item and dropdown layouts, plus the name and description
		// mappers.
		return new ConvertingSelectableAdapter<>(context, LayoutIds2.itemLayout, LayoutIds2.dropdownLayout, Mappers.nameMapper(), Mappers.descriptionMapper());
	}
}
