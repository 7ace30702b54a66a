/*
 * Describes a staged builder for paged list loaders. createPagedLoader takes a query spec,
 * withProvider adds the provider of the list action, getBuilder yields the loader step, and
 * getLoader returns the executable, so the calls must follow that order.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.adapters.infinite.OnInfiniteListLoader;

import java.util.List;

import eu.pelravex.vas.matchers.Pageable;
import listing.ItemSourceProvider;
import operation.binding.ParamExecutable;

public interface PagedLoaderFactory {


    <Param, Result extends ItemCollectionHolder & HasMoreInfoProvider & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated> PagedLoaderBuilder<Param, Paginated> createPagedLoader(
            QuerySpec<Param, Query, Result> spec);


    interface Loader<Param> {

        ParamExecutable<Param> getLoader();
    }

    interface LoaderStep<Param> {

        Loader<Param> getBuilder();
    }

    interface PagedLoaderBuilder<Param, T> {

        LoaderStep<Param> withProvider(InfiniteListLoaderProvider<T> loaderProvider);
    }

    interface InfiniteListLoaderProvider<T> {

        /**
         * Given the infinite-list loader and the pending-view provider, returns an action that
         * accepts a List of T.
         */
        ValueAction<? super List<T>> provide(OnInfiniteListLoader infiniteListLoader, AdapterPendingViewProvider pendingViewProvider);
    }
}
