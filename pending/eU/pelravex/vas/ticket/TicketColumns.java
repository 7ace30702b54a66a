/*
 * Builds the column converters used for ticket rows: most read one named property from a
 * PropertySource as text or an Amount, and two turn a LocalItem into a date string placed into a
 * formatting string resource. ticketSummaryColumn combines the date columns, choosing per item
 * which date text to show.
 */
package eu.pelravex.vas.ticket;

import app.view2.StringResources;

import android.content.Context;

import app.collect.Converter;

import app.events.filter.Predicates;

import res.Strings;

import app.text10.TextFormatters;

import eu.pelravex.vas.functional.Functions;

import eu.pelravex.vas.impl.localitems.LocalItem;

import eu.pelravex.vas.localitems.model.EventDateMapper;

import eu.pelravex.vas.money.Amount;

import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;

import dates.DateFormatters;

public final class TicketColumns {
    static Converter<PropertySource, ? extends CharSequence> descriptionColumn() {
        return PropertyFunctions.valueOf("Description", CharSequence.class);
    }

    /**
     * Formats the item's valid-from date with the context's date formatter and inserts it into the
     * formatRes string.
     */
    static Converter<LocalItem, String> localItemNameColumn(int formatRes, StringResources stringResources, Context context) {
        return TextFormatters.resourceFormatterWith(formatRes, stringResources, Functions.wrap(LocalItem::getValidFrom).andThen(DateFormatters.dateFormatter(context)));
    }

    public static Converter<LocalItem, CharSequence> ticketSummaryColumn(StringResources stringResources, Context context) {
        // If the predicate built over the valid-time column holds, the summary uses the date from
        // EventDateMapper with ticketEventDate; otherwise the valid-from date with
        // ticketValidFrom.
        return Functions.ifThenElse(Predicates.mapNotNullElements(TicketColumns.validTimeColumn()), TicketColumns.priceTextColumn(Strings.ticketEventDate, stringResources, context), TicketColumns.localItemNameColumn(Strings.ticketValidFrom, stringResources, context));
    }

    static Converter<PropertySource, ? extends CharSequence> priceLabelColumn() {
        return PropertyFunctions.valueOf("Price", CharSequence.class);
    }

    static Converter<LocalItem, String> priceTextColumn(int formatRes, StringResources stringResources, Context context) {
        // Same shape as localItemNameColumn, but the date comes from EventDateMapper rather than
        // getValidFrom.
        return TextFormatters.resourceFormatterWith(formatRes, stringResources, Functions.wrap(EventDateMapper.getInstance()).andThen(DateFormatters.dateFormatter(context)));
    }

    static Converter<PropertySource, ? extends Amount> priceDecimalColumn() {
        // The only column here read as an Amount rather than as text.
        return PropertyFunctions.valueOf("PriceDecimal", Amount.class);
    }

    static Converter<PropertySource, ? extends CharSequence> purchaseTimeColumn() {
        return PropertyFunctions.valueOf("PurchaseTime", CharSequence.class);
    }

    static Converter<PropertySource, ? extends CharSequence> ticketNameColumn() {
        return PropertyFunctions.valueOf("TicketName", CharSequence.class);
    }

    static Converter<PropertySource, ? extends CharSequence> validTimeColumn() {
        return PropertyFunctions.valueOf("ValidTime", CharSequence.class);
    }
}
