/*
 * Static helpers used when assembling the product-options screen. They bind an id to a value
 * action, create the currency spinner field, create a header binder that inserts at index 0, and
 * build the item field strategy with a currency-aware amount formatter.
 */
package eu.pelravex.vas.productoptions;

import app.image.UrlBinder;
import app.view2.ModelViewBinder;
import app.view2.SectionViewAdder;
import app.dorrerex.CurrencySpinnerField;

import android.content.Context;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.field.ItemFieldFactory;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.Variant;
import kotlin.jvm.functions.Function0;
import intents.IntentCaller;

import java.util.Currency;

public final class RequestFactory {
	/**
	 * Produces an action that, each time it runs, passes the fixed id to the given value action.
	 */
	public static VoidAction createVoidAction(long id, ValueAction<? super Long> action) {
		return ActionCallbacks.fromValue(action, id);
	}

	public static CurrencySpinnerField<Variant> createSpinnerField(StateRegistry stateRegistry, Long linkedId,
			Currency currency) {
		return new CurrencySpinnerField<>(stateRegistry, linkedId, currency);
	}

	public static ModelViewBinder<?> createViewBinder(Function0<ViewGroup> viewProvider) {
		// Content goes to index 0 of the provided group, ahead of any existing children.
		return SectionViewAdder.forFixedIndex(viewProvider, 0);
	}

	public static ViewStrategy<ParamGroup> createViewStrategy(IntentCaller caller, DialogsRequestsManager manager,
			Context context, Currency currency, UrlBinder urlBinder) {
		// Amounts in fields are formatted with the currency-aware formatter for the given
		// currency.
		return new ItemFieldFactory<>(context, caller, manager, MoneyFormats.currencyAmountFormatter(currency),
				urlBinder);
	}
}
