/*
 * Supplies the converters used for product queries: one obtained from Groups.converter that maps a
 * Groupable of parameter group lists to a list, and two identity converters.
 */
package eu.pelravex.vas.product3;

import app.collect.Converter;
import grouping.Groupable;
import grouping.Groups;
import eu.pelravex.vas.functional.Functions;

import java.util.List;

public final class ProductQueries {

    public static Converter<Groupable<ParamGroupList>, List<ParamGroupList>> productGroupQuery() {

        return Groups.converter();
    }

    public static Converter<ParamGroupList, ParamGroupList> productQuery() {

        return Functions.identity();
    }

    public static Converter<ParamOption, ParamOption> variantQuery() {

        return Functions.identity();
    }
}
