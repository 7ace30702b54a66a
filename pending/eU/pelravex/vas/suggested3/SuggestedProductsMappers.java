/*
 * Functions that turn categories into display text or names for the suggested products list.
 */
package eu.pelravex.vas.suggested3;

import kotlin.jvm.functions.Function1;

import app.collect.Converter;
import ui.product.AmountFormatters;

import com.dorrebex.android.toolkit.MultiTypesExtractor;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.category.CategoryData;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.category.PricedCategory;
import eu.pelravex.vas.money.MoneyFormats;

public final class SuggestedProductsMappers {
    /**
     * PricedCategory items use the given converter; any other described category falls back to its
     * description.
     */
    public static Function1<DescribedCategory, CharSequence> createTypeExtractor(Converter<? super PricedCategory, ? extends CharSequence> viewFunction3) {
        MultiTypesExtractor createViewForType = new MultiTypesExtractor<>();
        createViewForType.forType(PricedCategory.class, viewFunction3);
        createViewForType.setDefault((Function1<DescribedCategory, String>) WithDescription::getDescription);
        return createViewForType;
    }

    public static Converter<PricedCategory, CharSequence> createDescriptionFunction() {
        // Passes AmountFormatters::createCurrencyFormatter to MoneyFormats to build the price
        // text.
        return MoneyFormats.formatCurrencyWith(AmountFormatters::createCurrencyFormatter);
    }

    static Converter<CategoryData, String> createNameFunction() {
        // Names a category by its category code; the fragment uses this for selection actions.
        return CategoryData::getCategoryCode;
    }
}
