/*
 * Loads the list of advisers from a repository and shows one tile for each returned row. When the
 * activity is created, the window shows a language notice, sets a three-per-row tile grid and
 * starts the load. The result comes back through update, which keeps the data table and the first
 * page descriptor and then builds the tiles. A tile click calls onTileClicked, which sends an
 * AdvisorChannelWindowRequest for that adviser through the fragment registry.
 */
package pl.britero.britero24.ui.advisoronline;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;
import eu.pelravex.model.data.TableImpl;

import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.startmenu.tile.view.TileView;

import roboguice.inject.InjectView;

import unnamed.AdviserData;
import unnamed.AdvisorChannelWindowRequest;
import unnamed.AdvisorListParams;
import unnamed.AdvisorTileClickListener;
import unnamed.CustomDataRequest;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.TileModel;
import unnamed.ViewInjector;

public class AdvisorTilesWindow extends BriteroSimpleWindow {

    public static final String TILES_TAG = "ADVISOR_TILES_TAG";
    /**
     * Joined with the lowercased icon name to look up a drawable, for example "Loans" gives
     * "ic_dynamic_list_loans".
     */
    public static final String ICON_PREFIX = "ic_dynamic_list_";
    public static final String POLISH_LANGUAGE = "pl";
    static final String UNAVAILABLE_MESSAGE = "The service „Doradca online” is available only in Polish";
    @RepositoryInstance(tag = TILES_TAG)
    private DynamicRepository dynamicRepository;
    @InjectView(R.id.tiles_view)
    private DynamicTilesView tilesView;
    @InjectView(R.id.language_info)
    private TextView languageInfo;
    /**
     * customDataTable and pageDescriptor are set only by update; loadTiles reads both.
     */
    private TableImpl<CustomData> customDataTable;
    private PageDescriptor pageDescriptor;

    public static AdvisorTilesWindow newInstance() {
        return new AdvisorTilesWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        dynamicRepository.setExecutionMode(DialogProgressManager.getInstance(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advisor_tiles_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid is configured before the load starts, so tiles added later land in a
        // three-per-row layout with ratio 100.
        showLanguageNotice();
        setupTilesLayout();
        // The response goes to update, which is matched to this load by TILES_TAG.
        dynamicRepository.load(new CustomDataRequest(new AdvisorListParams()), RepositoryLoadMode.DEFAULT);
    }

    private void setupTilesLayout() {
        tilesView.setTilesInRow(3);
        tilesView.setRatio(100);
    }

    @RepositoryUpdate(tag = TILES_TAG)
    public void update(CustomDataPackage customDataPackage) {
        customDataTable = customDataPackage.getCustomDataTable();
        // Only the first page descriptor is kept; it supplies the window title.
        pageDescriptor = customDataPackage.getPageDescriptorTable().first();
        loadTiles();
    }

    private void loadTiles() {
        // A null table leaves the grid empty and the title unchanged.
        if (customDataTable == null) {
            return;
        }

        if (pageDescriptor != null) {
            setTitle(pageDescriptor.getWindowTitle().toString());
        }
        // Adds one tile per table row, in table order; each click listener captures its own
        // AdviserData.
        for (CustomData customData : (Iterable<CustomData>) customDataTable) {

            AdviserData adviserData = new AdviserData(customData.getData());
            TileView tileView = new TileView(new TileModel(adviserData.getName(), getIconRes(adviserData), AdvisorTileClickListener.create(this, adviserData)), getWindowHelper(), 1, 1).createView();
            tilesView.addTile(tileView);
        }
    }

    private void showDetails(AdviserData adviserData) {
        getFragmentRegistry().send(new AdvisorChannelWindowRequest(adviserData));
    }

    // Invoked by the tile click listener.
    public static void  onTileClicked(AdvisorTilesWindow source, AdviserData adviserData) {
        source.showDetails(adviserData);
    }

    @DrawableRes
    private int getIconRes(AdviserData adviserData) {
        // A null icon name gives 0 instead of a lookup.
        return adviserData.getIconName() != null ? ResourceStrings.getDrawableId(ICON_PREFIX + adviserData.getIconName().toLowerCase()) : 0;
    }

    private void showLanguageNotice() {
        // When the device language is anything other than "pl", the fixed English notice is shown;
        // otherwise the text view is hidden entirely.
        if(!isPolish()) {
            languageInfo.setText(UNAVAILABLE_MESSAGE);
            languageInfo.setVisibility(View.VISIBLE);
        } else {
            languageInfo.setVisibility(View.GONE);
        }
    }

    private boolean isPolish() {
        return Locale.getDefault().getLanguage().equals(POLISH_LANGUAGE);
    }

    public int getScreenId() {
        return 309;
    }

    public String getHelpTopic() {
        return null;
    }

}
