/*
 * Base list screen for places. It takes its item source from a PlacesProvider, made by a factory
 * registered at initialization, and loads PlacesListRequest responses through the loader factory.
 * It keeps the PlaceList from the last response so it can fill the list sections. Clicking a
 * PlaceStatusInfo row passes that item to the provider's filter. The factory must be registered in
 * onInitialize before createAdapter runs or a click asks for the provider.
 */
package eu.pelravex.vas.places2;

import android.os.Bundle;

import app.filters.ItemBinder;
import app.filters.ItemSource;
import app.filters.SearchParams;
import app.toolkit.items.ViewItem;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.list.FilteredListFragment;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import listing.ConditionalExecutable;
import operation.binding.ResultListener;

import java.util.List;

public abstract class PlacesListFragment extends FilteredListFragment<PlaceStatusInfo, SearchParams, PlacesListRequest> {

    /**
     * Stays null until applySection runs. fillSections reads it, so sections can only be filled
     * after a response has been applied.
     */
    private PlaceList selectedSection;

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        registerFactory(PlacesProvider.Factory.class);
    }

    private PlacesProvider obtainViewModel() {
        return getFactory(PlacesProvider.Factory.class).create(this);
    }

    @Override
    protected ItemSource<PlaceStatusInfo> createAdapter() {
        return obtainViewModel().getPlaces();
    }

    @Override
    protected SearchParams createDefaultParam() {
        return new SearchParams();
    }

    @Override
    protected ResultSubscriberFactory<SearchParams, PlacesListRequest> createDataSource(ConditionalExecutable<? super PlacesListRequest> loadingView) {
        // Each subscriber callback gets its own loader from createLoader, and all of these loaders
        // share the same loading view.
        return (callback) -> createLoader(loadingView, callback);
    }

    private ValueAction createLoader(ConditionalExecutable loadingView, ResultListener callback) {
        return getLoaderFactory().create(getContentOperationFactoryRef().get(PlacesListRequest.class), callback, PlaceLoadTaskFactory.INSTANCE, loadingView);
    }

    @Override
    protected void applySection(PlacesListRequest response) {
        selectedSection = response.getContent();
        showContent(selectedSection);
    }

    @Override
    protected void onOtherItemClick(Object item) {
        // Items of any other type are ignored.
        if (item instanceof PlaceStatusInfo) {
            PlaceStatusInfo statusInfo = (PlaceStatusInfo) item;
            PlacesProvider provider = obtainViewModel();
            provider.getFilter().apply(statusInfo);
        }
    }

    @Override
    protected void fillSections(List<ViewItem<?>> currentItems, ItemBinder<PlaceStatusInfo> adapter) {
        adapter.fill(currentItems, selectedSection.getItems6(), selectedSection.getCategories());
    }
}
