/*
 * Base for list screens that load further pages while scrolling. The list controller and item view
 * provider are built on first use by the content, action or progress hooks. onViewCreated installs
 * an infinite-scroll adapter whose pending row is drawn by that provider and driven by the shared
 * InfiniteListLoader. Subclasses supply rows through fillItems; reloadItems rebuilds the whole
 * list, and loadMoreInfo passes the pager to the loader before reloading.
 */
package eu.pelravex.vas.impl;

import adapter2.AdapterSource;
import adapter2.InfiniteScrollAdapter;
import adapter2.ItemListAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;

import eu.pelravex.vas.query.Action3;
import eu.pelravex.vas.query.TextViewSetter;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle5.Lifecycle2;

import listing.CompositeListController;
import listing.ConditionalExecutable;
import listing.InfiniteListLoader;
import listing.ListItemViewProvider;

import operations.OperationTargets;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;

import app.ui.sections.ListSectionController;
import com.dorrebex.android.actions.SharedDataInterface;

import app.toolkit.items.ViewItem;

import app.view2.TextConsumer;

public abstract class PagedListFragment<I> extends BaseDynamicFragment implements AdapterView.OnItemClickListener, SharedDataInterface, AdapterSource<I> {
    /**
     * One object serves as content state, action factory and progress context.
     */
    private CompositeListController loadMoreController;
    /**
     * Shared by the pending adapter and createMoreInfoController; each load-more calls onLoadMore.
     */
    private InfiniteListLoader loadMoreTask = new InfiniteListLoader(this::onLoadMore);
    private ItemListAdapter<I> adapter;
    private ListItemViewProvider itemViewProvider;

    private void ensureInitialized() {
        // Runs once, guarded by itemViewProvider; it reads getProgressState, so the list section
        // controller must already exist.
        if (this.itemViewProvider == null) {
            this.itemViewProvider = new ListItemViewProvider(false, this.getProgressBus());
            this.loadMoreController = new CompositeListController(this.itemViewProvider, this.getProgressState(), this.itemViewProvider, this.getProgressState(), this.loadMoreTask, this.itemViewProvider, new TextViewSetter(this.resolveTarget(OperationTargets.emptyView()), this.getProgressState()));
        }
    }

    private void refreshAdapter() {
        // A fresh list is filled on each call and replaces all adapter items, so the adapter must
        // already be set, which onViewCreated does.
        List<ViewItem<? extends I>> items = new ArrayList<>();
        this.fillItems(items);
        this.adapter.replaceItems(items);
    }

    @Override
    protected int getLayoutId2() {
        return LayoutIds2.paged_list;
    }

    @Override
    protected Action3 getContentState() {
        this.ensureInitialized();
        return this.loadMoreController;
    }

    @Override
    protected TextConsumer createActionFactory() {
        this.ensureInitialized();
        return this.loadMoreController;
    }

    @Override
    protected Lifecycle2 getProgressContext() {
        this.ensureInitialized();
        return this.loadMoreController;
    }

    @Override
    public CharSequence getText3() {
        return this.getString(MessageIds.no_items);
    }

    protected final void loadMoreInfo(HasMoreInfoProvider pager) {
        // The loader receives the pager before the rows are rebuilt.
        this.executeLoadMore(pager);
        this.reloadItems();
    }

    protected void setEmptyMessage(CharSequence message) {
        this.getProgressState().setText2(message);
    }

    protected void setDataAdapter(ItemListAdapter<I> adapter) {
        this.adapter = adapter;
        this.bindAdapter(adapter);
    }

    protected void executeLoadMore(HasMoreInfoProvider pager) {
        this.loadMoreTask.execute(pager);
    }

    protected abstract void fillItems(List<ViewItem<? extends I>> items);

    @Override
    public ItemListAdapter<I> getAdapter() {
        return this.adapter;
    }

    protected void bindAdapter(ItemListAdapter<I> adapter) {
        this.getListView().setAdapter(adapter);
    }

    public void reloadItems() {
        // Rows are rebuilt before the loading flag is set.
        this.refreshAdapter();
        this.setLoading(true);
    }

    @Override
    protected ListSectionController createStateController() {
        return new ListSectionController(this);
    }

    protected ItemListAdapter<I> createPendingAdapter() {
        return new InfiniteScrollAdapter<>(new AdapterPendingViewProvider() {
            @Override
            public View createView(ViewGroup parent) {
                // Reads itemViewProvider when the pending row is drawn, so ensureInitialized must
                // have run by then.
                return PagedListFragment.this.itemViewProvider.createView(parent);
            }

            @Override
            public int getLayoutId() {
                return PagedListFragment.this.itemViewProvider.getLayoutId();
            }
        }, this.loadMoreTask);
    }

    @Override
    public ListSectionController getProgressState() {
        // The cast holds because createStateController returns a ListSectionController.
        return (ListSectionController)super.getProgressState();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Dynatrace item-click tracking around an otherwise empty handler
        Callback.onItemClick_ENTER(view, position);
        try {
        } finally {
            Callback.onItemClick_EXIT();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getListView().setOnItemClickListener(this);
        this.setDataAdapter(this.createPendingAdapter());
    }

    protected ListView getListView() {
        return this.getProgressState().getListView();
    }

    protected ConditionalExecutable<HasMoreInfoProvider> createMoreInfoController() {
        // The enabled state follows the loader, and execute goes through executeLoadMore so
        // overrides of that method apply.
        return new ConditionalExecutable<HasMoreInfoProvider>() {
            @Override
            public boolean isEnabled() {
                return PagedListFragment.this.loadMoreTask.isEnabled();
            }

            @Override
            public void execute(HasMoreInfoProvider value) {
                PagedListFragment.this.executeLoadMore(value);
            }
        };
    }

    public void onLoadMore() {
    }

    protected void cancelLoadMore() {
        this.loadMoreTask.reset();
    }
}
