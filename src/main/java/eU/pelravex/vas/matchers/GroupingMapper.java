/*
 * Turns a list into a grouped-items model by pairing it with a single grouping key.
 */
package eu.pelravex.vas.matchers;

import app.collect.Converter;

import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import java.util.List;

public class GroupingMapper<Item, Grouper> implements Converter<List<Item>, SimpleGroupedItems<Item, Grouper>> {
    private Grouper grouper;

    public GroupingMapper(Grouper grouper) {
        this.grouper = grouper;
    }

    @Override
    public SimpleGroupedItems<Item, Grouper> convert(List<Item> item) {
        // Each conversion wraps the given list with the same grouper that was supplied to the
        // constructor.
        return new SimpleGroupedItems<>(item, grouper);
    }
}
