/*
 * Sits between a loader and an items consumer. A null or empty list only triggers showEmpty, while
 * a list with items first triggers showContent and is then passed to the consumer.
 */
package app.category;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.utils.collection.CollectionUtils;

import java.util.List;

public class NonEmptyCallback<Element> implements ValueAction<List<Element>> {

    private ItemsConsumer<? super Element> consumer;
    private ContentStateListener emptyCallbacks;

    public NonEmptyCallback(ItemsConsumer<? super Element> consumer, ContentStateListener emptyCallbacks) {
        this.consumer = consumer;
        this.emptyCallbacks = emptyCallbacks;
    }

    @Override
    public void execute(List<Element> items) {
        if (!CollectionUtils.isNullOrEmpty(items)) {
            emptyCallbacks.showContent();
            consumer.accept(items);
        } else {
            emptyCallbacks.showEmpty();
        }
    }
}
