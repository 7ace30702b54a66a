/*
 * Stateless singleton that builds price bindings for a view. Each method joins, through
 * connectBoth, a predicate mapped from the price-decimal column with a pair of text fillers on the
 * same layout id. priceFromDecimal fills from the PriceDecimal and Price object values.
 * priceFromDetails formats the PriceDecimal Amount with a currency-code formatter and also uses
 * the price label column.
 */
package eu.pelravex.vas.ticket;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.money.Amount;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.functional.Functions;

import app.events.filter.Predicates;

import app.text10.TextBinders;

public final class PriceViewActions {
    public static final PriceViewActions INSTANCE = new PriceViewActions();

    private PriceViewActions() {
    }

    public final ValueAction<PropertySource> priceFromDecimal(View view, int layout) {
        return ActionCallbacks.connectBoth(Predicates.mapNotNullElements(TicketColumns.priceDecimalColumn()), TextBinders.bindFiller(view, layout, PropertyFunctions.objectValue("PriceDecimal")), TextBinders.bindFiller(view, layout, PropertyFunctions.objectValue("Price")));
    }

    public final ValueAction<PropertySource> priceFromDetails(View view, int layout) {
        // The Amount is read by type and then formatted, so a PriceDecimal property holding
        // another type cannot go through this formatter chain.
        return ActionCallbacks.connectBoth(Predicates.mapNotNullElements(TicketColumns.priceDecimalColumn()), TextBinders.bindFiller(view, layout, Functions.wrap(PropertyFunctions.valueOf("PriceDecimal", Amount.class)).andThen(MoneyFormats.currencyCodeFormatter())), TextBinders.bindFiller(view, layout, TicketColumns.priceLabelColumn()));
    }
}
