/*
 * Builds the list adapter for one level of the category tree: a WrappedItemAdapter inside an
 * ItemViewAdapter, filled with one CategoryItem per node.
 */
package app.category;

import app.listview.ItemViewAdapter;
import app.listview.WrappedItemAdapter;

import expand.ExpandConfig;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapterFactory {

    private CategorySelectionListener selectionListener;
    private ExpandConfig config;

    public CategoryAdapterFactory(CategorySelectionListener selectionListener, ExpandConfig config) {
        this.selectionListener = selectionListener;
        this.config = config;
    }

    public ItemViewAdapter<CategoryNode> createItems(List<CategoryNode> elements) {
        WrappedItemAdapter itemAdapter = new WrappedItemAdapter();
        ItemViewAdapter<CategoryNode> itemViewAdapter = new ItemViewAdapter<>(itemAdapter);
        List<CategoryItem> nodes = new ArrayList<>(elements.size());
        int index = 0;
        for (CategoryNode element : elements) {
            // Each item gets its position, counting from 0, and the outer adapter as its expand
            // listener; building an item builds its own children's adapter in turn.
            nodes.add(new CategoryItem(element, selectionListener, itemViewAdapter, index++, config));
        }
        itemAdapter.setItems(nodes);
        itemViewAdapter.setConfig(config);
        return itemViewAdapter;
    }
}
