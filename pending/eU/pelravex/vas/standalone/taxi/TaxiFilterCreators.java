/*
 * Builds the view binders that fill taxi product and offer rows. Each public method returns a
 * ViewActionCreator that, given a row value, writes formatted text into views found by id or gates
 * a view with a predicate. Values are read from property lists or PropertySource objects through
 * property converters, then formatted with string resources, currency formatters or
 * SpannableTextBuilder joins. createFilters assembles the full product row from the smaller
 * builders here, defaultFilters, carYearFilter, paymentMethodFilter and dateFilter, and adds sort
 * badges. carFilters builds a separate card from name, year, rating and currency amount.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Context;
import android.view.View;

import app.collections3.CollectionPredicates;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import app.collect.Converter;

import currency.CurrencyFormats;

import eu.pelravex.vas.amount2.Labeled;
import eu.pelravex.vas.availability.LabelledItems;
import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.list.Evaluation;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;

import filters.FilterGroups;
import filters.SortOptions;

import java.util.Currency;
import java.util.List;

import app.events.filter.Predicates;

import app.res.StringIds;
import app.res.StringIds2;

import app.text10.SpannableTextBuilder;
import app.text10.TextBinders;
import app.text10.TextFormatters;

import app.view2.ActionFactory;
import app.view2.StringResources;

public final class TaxiFilterCreators {

    /**
     * Reads the named integer property and passes it into the format resource labelId. For
     * example, max_passengers 4 is rendered through maxPassengersFormat. Unlike
     * createFormattedParam, there is no '-' fallback for a missing value.
     */
    private static Converter<List<? extends Property2<?>>, String> numericParameter(String property, StringResources resources, int labelId) {
        return Functions.wrap(PropertyFunctions.integerValue(property)).andThen(TextFormatters.resourceFormatterWith(labelId, resources, Functions.identity()));
    }

    /**
     * The arrival time is extracted once as an Integer and shared by both binders. The text shows
     * the value followed by a '-' suffix. The container's filter passes only for a non-null value,
     * so it reacts to a row without arrival_time.
     */
    public static ViewActionCreator<List<? extends Property2<?>>, View> defaultFilters() {
        Converter propertyValue = TaxiValueExtractors.arrivalTimeExtractor();
        return ActionFactory.withConverter(ActionFactory.group(TextBinders.viewFor(StringIds.arrivalTime, TextFormatters.withSuffix(Functions.defaultToString(), "-")),
                ActionFactory.withFilter(StringIds.arrivalTimeContainer, Predicates.nonNullTester())),
                propertyValue);
    }

    public static ViewActionCreator<List<? extends Property2<?>>, View> arrivalFilters(StringResources resources) {
        // createFormattedParam shows '-' when arrival_time is null, so this text always receives a
        // string.
        Converter creator = TaxiValueExtractors.createFormattedParam("arrival_time", resources, StringIds2.arrivalTimeFormat);
        return ActionFactory.group(TextBinders.textAt(StringIds.arrivalTime, creator), TextBinders.viewFor(StringIds.maxPassengers, numericParameter("max_passengers", resources, StringIds2.maxPassengersFormat)),
                TextBinders.viewFor(StringIds.corporation, TaxiValueExtractors.corporationNameExtractor()));
    }

    /**
     * Combines every binder for one product row. All of them act on the same item, which must
     * supply name, properties, amount and labels.
     */
    public static ViewActionCreator<? super Product, ? super View> createFilters(ShopSettings shopSettings, Context context) {
        final ViewActionCreator filters = TextBinders.viewFor(StringIds.name, Mappers.nameMapper());
        final ViewActionCreator<PropertySource, View> yearFilters = carYearFilter(context);
        // The shop's configured maximum rating is the bound given to the rating group.
        final ViewActionCreator ratingFilters = FilterGroups.byRating(shopSettings.getMaxProductsRating());
        final ViewActionCreator paymentFilters = paymentMethodFilter();
        // The priceInfo view gets two lines from dateFilter: the price label, then the
        // currency-formatted value.
        final ViewActionCreator dateFilter = TextBinders.viewFor(StringIds.priceInfo, dateFilter(context));
        final ViewActionCreator corporationName = TextBinders.viewFor(StringIds.corporation,
                TextFormatters.spaced(TaxiValueExtractors.corporationNameExtractor()));
        // Merges the arrival-time binders with the space-separated corporation name, so both apply
        // to the same row.
        final ViewActionCreator<PropertySource, View> phoneCorporationNameFilter = FilterGroups.combine(defaultFilters(), corporationName);
        // The nearest and newest badges are gated by the sort options with those literal names.
        final ViewActionCreator passThroughFilter = ActionFactory.withFilter(StringIds.nearestBadge, SortOptions.of("nearest"));
        final ViewActionCreator filterPassThrough = ActionFactory.withFilter(StringIds.newestBadge, SortOptions.of("newest"));

        // The cheapest badge maps the item to its label list and chains a non-empty-collection
        // test with a check for a "cheapest" element. The take calls bound how many events pass.
        return ActionFactory.group(filters,
                yearFilters,
                ratingFilters,
                paymentFilters,
                dateFilter,
                phoneCorporationNameFilter,
                passThroughFilter,
                filterPassThrough,
                ActionFactory.withValue(StringIds.cheapestBadge, ActionFactory.map(Functions.wrap(LabelledItems::getLabels).andThen(
                        Events.from(CollectionPredicates.notEmptyCollectionFilter())
                                .then(Events.from(CollectionPredicates.containsElement("cheapest")).take(0).take(8)).take(
                                4)))));
    }

    /**
     * T must provide evaluation, amount, label and name, so one item can feed the name text, the
     * rating group and the currency amount.
     */
    public static <T extends Evaluation & HasAmount & Labeled & Named> ViewActionCreator<T, View> carFilters(ShopSettings shopSettings, Currency currency,
                                                                                                             StringResources resources) {
        final Converter year = Functions.toStringOf(PropertyFunctions.integerProperty("car_year"));
        // Builds "name year label" with word separators. For example, name Sedan with car_year
        // 2015 yields "Sedan 2015" followed by the carYearLabel text. That label is resolved once
        // here from resources, while carYearFilter resolves it through a Context.
        SpannableTextBuilder text = SpannableTextBuilder.of(Mappers.nameMapper()).wordSeparated(SpannableTextBuilder.of(year).wordSeparated(Functions.constant(resources
                .getString(StringIds2.carYearLabel))));

        ViewActionCreator filters = TextBinders.viewFor(StringIds.carName, text);

        return ActionFactory.group(filters,
                FilterGroups.byRating(shopSettings.getMaxProductsRating()),
                TextBinders.viewFor(StringIds.currencyAmount, CurrencyFormats.amountFormatter(currency)));
    }

    /**
     * Produces two lines: the priceLabel resource text, then the value formatted by the default
     * currency formatter.
     */
    private static SpannableTextBuilder<Product> dateFilter(Context context) {
        Converter formatter = CurrencyFormats.defaultFormatter();
        return SpannableTextBuilder.of(TextFormatters.stringResource(StringIds2.priceLabel, context)).lineSeparated(formatter);
    }

    public static ViewActionCreator<? super HasAmount, View> paymentMethodFilter() {
        // Uses the default money format on the item's amount, with no currency argument, unlike
        // the currency formatter used in carFilters.
        return TextBinders.viewFor(StringIds.amount, MoneyFormats.amountFormatterDefault());
    }

    /**
     * Shows car_year and the label separated by a space, bound to the carYear view, with no name
     * prefix. For example, 2015 becomes "2015" plus the label.
     */
    public static ViewActionCreator<PropertySource, View> carYearFilter(Context context) {
        SpannableTextBuilder text = SpannableTextBuilder.of(Functions.toStringOf(PropertyFunctions.integerProperty("car_year"))).spaceSeparated(
                TextFormatters.stringResource(StringIds2.carYearLabel, context));
        return TextBinders.viewFor(StringIds.carYear, text);
    }

    public static ViewActionCreator<Named, View> namedFilter() {
        return TextBinders.viewFor(StringIds.name, Mappers.nameMapper());
    }
}
