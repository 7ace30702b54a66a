/*
 * Shows active products as a parts-based list: a header part that appears only when there are
 * items, followed by the item part. createItemsCallback builds the adapters and attaches them
 * through a PartAdapterHolder. The same holder also supplies the content view and the layout id,
 * and handles pending-part restore and detach across the view lifecycle. Subclasses set the header
 * text and content description by overriding getContentDescriptionResId.
 */
package eu.pelravex.vas.s.products;

import app.collections3.CollectionPredicates;
import app.collections3.Lists;
import app.res.StringIds2;
import app.view2.ActionFactory;
import app.view2.ViewActions;
import ui.adapter.PartAdapterHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.MultiPartAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.suggested2.TicketPartAdapter;
import eu.pelravex.vas.impl.localitems.LocalItem;

import java.util.Collections;
import java.util.List;

public abstract class BasePartsFragment extends BaseActiveProductsFragment {

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView and
     * initViews use it.
     */
    private final PartAdapterHolder holder = new PartAdapterHolder(this);

    @Override
    protected int getLayoutId() {
        return holder.getPriority();
    }

    @Override
    protected ValueAction<? super List<SimpleGroupedItems<LocalItem, String>>> createItemsCallback() {
        // The same margin spaces the header and the gaps between rows.
        final int margin = getItemMargin();
        SimplePartAdapter headerAdapter = TicketPartAdapter.createHeader(margin, getHeaderText(getContentDescriptionResId()),
                ViewActions.forEachView(view -> applyContentDescription(view)));

        ViewActionCreator viewActionCreator = createViewActionBuilder().build();
        // Rows use the base row layout and actions, and DiffComparatorsKt.itemsAreAlwaysDifferent
        // is passed as the diff comparator.
        SimplePartAdapter adapter =
                new SimplePartAdapter<>(new SingleAdapterViewsProvider(getLayoutId3(), viewActionCreator), SimpleItemMargins.betweenVerticalItems(getOuterMargin(), margin), DiffComparatorsKt.itemsAreAlwaysDifferent);

        MultiPartAdapter contentAdapter = new MultiPartAdapter();

        contentAdapter.addPart(headerAdapter);
        contentAdapter.addPart(adapter);
        // Attaches the combined adapter through the holder; onDestroyView detaches it again.
        holder.attachPart(contentAdapter);

        // Each list goes unchanged to the item adapter. The header gets a one-element placeholder
        // list when the list is non-empty, otherwise an empty list, so 3 items give one header row
        // and 0 items give none.
        return ActionFactory.both(ActionFactory.mapFunction(headerAdapter,
                Functions.selectWhen(CollectionPredicates.notEmptyCollectionFilter(), Lists.singletonArrayList(new Object()), Collections.emptyList())), adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        holder.restorePendingPart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return holder.getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder.detachPart();
    }

    private void applyContentDescription(View view) {
        view.setContentDescription(view.getContext().getString(getContentDescriptionResId()));
    }

    /**
     * Default header text and content description; subclasses override it to relabel the header.
     */
    protected int getContentDescriptionResId() {
        return StringIds2.activeProductsHeader;
    }
}
