/*
 * Bottom-sheet dialog that shows categories as selectable tiles and returns the chosen category
 * IDs through a dialog callback. newInstance puts the categories and the first selection into the
 * fragment arguments. initPresenter reads them back, links a state holder of selected IDs to the
 * tiles, and builds the apply and clear results from it. Applying with every tile selected gives
 * the same result as clearing: an empty ID list.
 */
package eu.pelravex.vas.standalone.events_tickets;

import arguments.FragmentArguments;

import view.creator.ViewCreatorPair;

import res.LayoutIds;
import res.ViewIds;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.extras.BundleWriter;
import eu.pelravex.vas.dialog4.BaseBottomSheetDialog;
import eu.pelravex.vas.category2.CategoryBundleManipulator;
import eu.pelravex.vas.category2.CategoryIconProvider;
import eu.pelravex.vas.category2.SelectedCategoryIdsManipulator;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.selectors.CategorySelectors;

import app.ui.selection.SelectionList;
import selection.SelectionListeners;

import ui.tiles.TileFillerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EventFilterFragment extends BaseBottomSheetDialog {

    public static EventFilterFragment newInstance(List<Category> categories,
                                                  List<String> selectedIds) {
        // Both manipulators write into the same argument bundle, and initPresenter reads them back
        // with the matching fromBundle calls.
        return (EventFilterFragment) FragmentArguments.of(new EventFilterFragment())
                .with(new CategoryBundleManipulator(categories))
                .with(new SelectedCategoryIdsManipulator(selectedIds))
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.event_filter_dialog;
    }

    @Override
    protected boolean shouldExpandOnShow() {
        return true;
    }

    @Override
    protected void initPresenter(ScreenInitializer initializer, Bundle savedInstanceState) {
        List<Category> categories = CategoryBundleManipulator.fromBundle(getArguments());
        // The selection starts from the IDs in the arguments and is the one state that the tiles
        // update and the apply button reads.
        ValueAccessor<List<String>> selection
                = createStateHolder(SelectedCategoryIdsManipulator.fromBundle(getArguments()));

        ViewActionCreator<Collection<? extends Category>, TilesView> tilesAction
                = createTilesAction(selection);

        initializer.addFill(ViewIds.eventFilterTiles, tilesAction, categories);
        // The lambda reads the selection only when apply is pressed, so it sees every change made
        // on the tiles.
        initializer.addOnClick(ViewIds.eventFilterApply, createDialogCallback(() -> buildTilesSelection(selection, categories)));
        initializer.addOnClick(ViewIds.eventFilterClear, createDialogCallback(EventFilterFragment::emptySelection));
    }

    private ViewActionCreator<Collection<? extends Category>, TilesView> createTilesAction(ValueAccessor<List<String>> selection) {
        SelectionList selectionList = SelectionList.create(selection);
        ViewActionCreator creator = EventTicketsScreen.Companion.createItemCreator(selectionList, new CategoryIconProvider(getContext()));

        ViewCreatorPair core =
                new ViewCreatorPair<>(
                        InflatingViewCreator.inflateView(LayoutIds.event_filter_tiles),
                        creator
                );
        // Tile selection events reach the selection list after each category is mapped through its
        // name selector.
        return new TileFillerFactory<>(SelectionListeners.mapped(selectionList, Combinators.mapping(EventFilterFragment::eventNameOf)), core);
    }

    private static String eventNameOf(Category category) {
        // The selector's untyped result is cast to String.
        return (String) CategorySelectors.nameSelector().invoke(category);
    }

    private static BundleWriter emptySelection() {
        return new SelectedCategoryIdsManipulator(Collections.emptyList());
    }

    private static BundleWriter buildTilesSelection(ValueAccessor<List<String>> selection, List<Category> tiles) {
        List<String> selectedIds = selection.getValue();
        // Example: with tiles A, B, C, the selection [C, A, B] becomes an empty list, while [A, B]
        // is returned as it is.
        List<String> result = hasSameItems(tiles, selectedIds) ? Collections.emptyList() : selectedIds;
        return new SelectedCategoryIdsManipulator(result);
    }

    private static boolean hasSameItems(List<Category> items, List<String> toMatch) {
        // Lists of different sizes can never match, so the loop is skipped.
        if (items.size() != toMatch.size()) {
            return false;
        }
        int matched = 0;
        // Counts the tiles whose ID is in the selection, so order does not matter.
        for (Category category : items) {
            if (toMatch.contains(category.getId())) {
                matched++;
            }
        }
        return items.size() == matched;
    }
}
