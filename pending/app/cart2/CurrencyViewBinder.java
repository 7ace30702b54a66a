/*
 * Fills a row's list of value actions for one item. It writes the amount, formatted in a fixed
 * currency, into the subtitle view, puts the name and description into their text views, and loads
 * an icon sized from a dimension resource through the URL binder. The constructor builds the
 * amount formatter once, and each fillList call adds four actions bound to the given view.
 */
package app.cart2;

import app.image.ImageFillers;
import app.image.UrlBinder;

import app.text10.TextBinders;

import app.view2.ListViewFiller;
import app.view2.ViewActions;

import app.android.resource.WidgetIds;

import app.resource.ImageViewIds;

import ui.product.ProductRowFiller;
import ui.product.ViewActionCreators;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.util.DeviceUtils;

import java.util.Currency;
import java.util.List;

public class CurrencyViewBinder<E extends HasAmount & UnitHolder & QuantityProvider & Named & WithDescription & HasLabel>
		implements ListViewFiller<E> {

	private final ViewActionCreator<E, TextView> amountCreator;
	private final UrlBinder urlBinder;
	/**
	 * A resource id, not a size: it is turned into pixels on each fillList call using the view's
	 * context, because the constructor has no Context.
	 */
	private final int dimenId;

	public CurrencyViewBinder(Currency amountCurrency, int iconSizeDimenId, UrlBinder urlBinder) {
		dimenId = iconSizeDimenId;
		this.urlBinder = urlBinder;
		amountCreator = ViewActionCreators.createAmountTextCreator(amountCurrency);
	}

	@Override
	public void fillList(List<ValueAction<? super E>> list, View view) {
		// The amount goes through ViewActions with the prebuilt creator, while name, description
		// and icon actions are created here and appended directly.
		ViewActions.addViewAction(list, ProductRowFiller.subtitleViewId, view, amountCreator);
		list.add(TextBinders.bindText(view, WidgetIds.nameText, Mappers.<E>nameMapper()));
		list.add(TextBinders.bindText(view, WidgetIds.descriptionText, Mappers.<E>descriptionMapper()));
		list.add(ImageFillers.createBinder(view, ImageViewIds.icon,
				DeviceUtils.getDimen(dimenId, view.getContext()), urlBinder));
	}
}
