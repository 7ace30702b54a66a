/*
 * Static factories that wire local-item queries into lifecycle-bound operations and build
 * synchronization tasks. Loader factories pair a query object, either by name or validated, with a
 * parcelable converter supplier through MappedServiceProvider. Grouped loaders add a
 * LocalItemsGroupedKey stage on top. loadItemsWithListener and createTypedLoader take an operation
 * from the component, filter it by the component's operation cycles and the given lifecycle, and
 * wrap it with OperationFactory together with a listener and tag. createWrappedModel and
 * createReloaderModel build the sync task from the component's event sources and context.
 */
package eu.pelravex.vas.localitems;

import app.collect.Converter;
import app.lifecycle5.Lifecycle2;
import app.operations.QueryFilters;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.fragment.ActionAdapter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.ParcelableSupplier;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ConsumerHandler;
import eu.pelravex.vas.query.MappedServiceProvider;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.sync.SyncTask;
import eu.pelravex.vas.sync.TaskCommand;
import eu.pelravex.vas.util.ObjectUtils;

import operation.binding.Operation;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import java.util.Calendar;
import java.util.List;

public final class LocalItemsLoaders {

    /**
     * Package-private converter that reads an item's validity start date.
     */
    static final Converter<LocalItem, Calendar> ITEM_DATE_GETTER = LocalItem::getValidFrom;


    /**
     * Passes only as the loaded action and onLoaded as the synced action of createReloaderModel.
     * It then wraps the resulting sync task in a TaskCommand so it can be returned as a
     * VoidAction.
     */
    public static VoidAction createWrappedModel(BaseAppComponentHelper component,
            Lifecycle2 cycle, VoidAction only, final VoidAction onLoaded) {
        return new TaskCommand(createReloaderModel(component, cycle, only, onLoaded));
    }

    public static <I> VoidAction loadItemsWithListener(Lifecycle2 cycle, BaseAppComponentHelper component,
            ServiceRequest<List<I>, LocalItemsStorage> loader, String tag, final ResultErrorListener<? super List<I>, ? super Exception> listener) {
        // castClass is needed because List.class cannot carry the element type. The listener
        // reaches the operation through a ConsumerHandler.
        Operation<List<I>, Exception> operation = component.queryForClass(new ConsumerHandler<>(listener), ObjectUtils.castClass(List.class));
        // The loader is supplied through a constant function, so every execution reuses the same
        // request. The built operation is turned into a plain VoidAction by
        // ActionCallbacks.emptyAction.
        return ActionCallbacks.emptyAction(OperationFactory.createOperation(QueryFilters.applyDescriptorFilter(component.getOperationCycles(), cycle, operation), listener, Functions.constant(loader), component, tag));
    }

    public static <I> VoidAction loadItemsWithSimpleListener(Lifecycle2 cycle, BaseAppComponentHelper component,
            ServiceRequest<List<I>, LocalItemsStorage> loader, String tag,
            ResultListener<? super List<I>> simpleListener) {
        // Adapts a result-only listener to the result-and-error form and delegates.
        return loadItemsWithListener(cycle, component, loader, tag, MappedResultCallback.ofResult(simpleListener));
    }

    /**
     * Unlike loadItemsWithListener, the operation comes from the operation provider by result
     * class, and the request is supplied per call through identity. The returned action therefore
     * takes the ServiceRequest as its value, and the state restorer is passed where the component
     * was.
     */
    public static <Result> ValueAction<ServiceRequest<Result, LocalItemsStorage>> createTypedLoader(BaseAppComponentHelper component, ValueAction<? super Result> listener, Lifecycle2 cycle, String tag, Class<Result> clazz) {
        Operation<Result, Exception> operation = component.getOperationProvider().getOperation(clazz);
        return OperationFactory.createOperation(QueryFilters.applyDescriptorFilter(component.getOperationCycles(), cycle, operation),
                ActionAdapters.fromExecutable(listener),
                    Functions.<ServiceRequest<Result, LocalItemsStorage>>identity(), component.getStateRestorer(), tag);
    }

    /**
     * Name-based query whose results pass through the sort mapper.
     */
    public static ServiceRequest<List<LocalItem>, LocalItemsStorage> createItemsLoader(String tag) {
        return new MappedServiceProvider<>(new LocalItemsByNameLoader(tag), getItemsSortMapper());
    }

    /**
     * Validated query mapped by the default mapper; valueObject is passed through unchanged, null
     * included.
     */
    public static ServiceRequest<List<LocalItem>, LocalItemsStorage> createFilteredItemsLoader(String tag, Boolean valueObject) {
        return new MappedServiceProvider<>(new ValidatedItemsQuery(tag, valueObject), getDefaultItemsMapper());
    }

    /**
     * Returns a shared singleton supplier rather than a new instance per call.
     */
    public static ParcelableSupplier<Converter<? super List<SimpleGroupedItems<LocalItem, String>>, List<SimpleGroupedItems<LocalItem, String>>>> getGroupedItemsMapper() {
        return LocalItemsGroupedProvider.INSTANCE;
    }

    /**
     * Passes the component's payment events, the lifecycle, onLoaded wrapped in an ActionAdapter,
     * the context, the secondary events, the component itself and the retained component, with
     * onSynced last.
     */
    public static SyncTask createReloaderModel(BaseAppComponentHelper component, Lifecycle2 cycle,
            VoidAction onLoaded, VoidAction onSynced) {
        return LocalItemsSynchronizer.create(component.getPaymentEvents(), cycle, new ActionAdapter(onLoaded), component.getContext(), component.getSecondaryEvents(), component, component.getRetainedComponent(),
                onSynced);
    }

    /**
     * Same query as createItemsLoader, but mapped with the default mapper instead of the sort
     * mapper.
     */
    public static ServiceRequest<List<LocalItem>, LocalItemsStorage> createSortedItemsLoader(String tag) {
        return new MappedServiceProvider<>(new LocalItemsByNameLoader(tag), getDefaultItemsMapper());
    }
    /**
     * Groups the validated query's results by a LocalItemsGroupedKey built from the same tag.
     */
    public static ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage> createGroupedLoader(String tag, Boolean valueObject) {
        return new MappedServiceProvider<>(new ValidatedItemsQuery(tag, valueObject), new LocalItemsGroupedKey(tag));
    }

    public static ParcelableSupplier<Converter<? super List<LocalItem>, List<LocalItem>>> getItemsSortMapper() {
        return LocalItemsListProvider.INSTANCE;
    }

    /**
     * Stacks grouping on top of createSortedItemsLoader, so items pass the default mapper before
     * they are grouped.
     */
    public static ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage> createGroupedDefaultLoader(String tag) {
        return new MappedServiceProvider<>(createSortedItemsLoader(tag), new LocalItemsGroupedKey(tag));
    }

    public static ParcelableSupplier<Converter<? super List<LocalItem>, List<LocalItem>>> getDefaultItemsMapper() {
        return LocalItemsTransformProvider.INSTANCE;
    }

}
