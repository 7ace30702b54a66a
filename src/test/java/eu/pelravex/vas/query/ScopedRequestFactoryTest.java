package eu.pelravex.vas.query;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ParcelableTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.OperationProvider;

import org.junit.Test;

public class ScopedRequestFactoryTest {

    /**
     * The Parcelable methods do nothing; only the action type returned by get is read here.
     */
    static class Item implements ParcelableTarget {
        final ActionType type;
        Item(ActionType type) { this.type = type; }
        @Override public ActionType get() { return type; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    /**
     * hasItems follows the list so that the empty case can be driven, and getItems2 exposes the
     * same mutable list that the helper fills.
     */
    static class Holder implements ItemCollectionHolder {
        final List<Item> items = new ArrayList<>();
        @Override public boolean hasItems() { return !items.isEmpty(); }
        @Override public Collection<? extends ParcelableTarget> getItems2() { return items; }
    }

    /**
     * Returns the trace of one run: an "item X" entry for each item given to the item handler,
     * then one "checked loading visible" entry from the overridden handle.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> checked(ActionType... types) {
        List<String> seen = new ArrayList<>();
        Holder holder = new Holder();
        for (ActionType type : types) holder.items.add(new Item(type));
        // Every operation this provider returns ignores the query, calls the listener straight
        // away with the holder and returns no handle, so seen is already complete when start
        // returns.
        OperationProvider<ServiceOperation, Object> calls = new OperationProvider<ServiceOperation, Object>() {
            @Override
            public <T> Operation<ServiceOperation, T> provide(Class<T> resultType) {
                return new Operation<ServiceOperation, T>() {
                    @Override
                    public <Q extends ServiceOperation> OperationHandle start(Q q, QueryEventHandler<? super T, ? super Q> listener) {
                        // The cast is unchecked and erased at runtime; it holds because provide is
                        // only asked for Holder.class.
                        listener.handle((T) holder, null, q);
                        return null;
                    }
                };
            }
        };
        // The lambda is the per-item handler. Overriding handle records its two flags in place of
        // the factory's own handling.
        ScopedRequestFactory factory = new ScopedRequestFactory(calls, (item, handle, query) -> seen.add("item " + item.get())) {
            @Override
            protected <T extends ItemCollectionHolder, Q1 extends ServiceOperation> void handle(boolean loading, boolean visible, T result,
                    QueryEventHandler<? super T, ? super Q1> listener, Q1 query, OperationHandle cancellable) {
                seen.add("checked " + loading + " " + visible);
            }
        };
        // A null query and a listener that does nothing are enough, because the fake operation
        // ignores the query.
        factory.provide(Holder.class).start(null, (r, h, q) -> { });
        return seen;
    }

    @Test
    public void everyItemReachesTheHandlerBeforeTheCheckWhichTellsWhetherNoneBlocks() {
        // With three items, all three reach the item handler first and in list order, and the
        // check then reports loading true and visible false. With only DO_NOTHING it reports true
        // and true.
        assertEquals(Arrays.asList("item DO_NOTHING", "item SHOW_WINDOW", "item LOAD_ACTION", "checked true false"),
                checked(ActionType.DO_NOTHING, ActionType.SHOW_WINDOW, ActionType.LOAD_ACTION));
        assertEquals(Arrays.asList("item DO_NOTHING", "checked true true"), checked(ActionType.DO_NOTHING));
        // With no items the item handler is never called, and the check reports loading false and
        // visible true.
        assertEquals(Arrays.asList("checked false true"), checked());
    }
}
