/*
 * Creates a labeled TwoTextView for an item that is both Named and WithDescription, configured
 * with the item label message, the name mapper and an empty text formatter; each createInnerView
 * call builds a new TwoTextView.
 */
package payment2;

import android.content.Context;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import app.android.resource.MessageIds;
import app.text10.TextFormatters;

import eu.pelravex.vas.matchers.Mappers;

import order.LabeledViewCreator;

import view.twoline.TwoTextView;

public class NamedItemPickerView<M extends Named & WithDescription> extends LabeledViewCreator<M, TwoTextView> {
	public NamedItemPickerView() {
		super(MessageIds.itemLabel, Mappers.nameMapper(), TextFormatters.getEmptyFormatter());
	}

	@Override
	protected TwoTextView createInnerView(Context context) {
		return new TwoTextView(context);
	}
}
