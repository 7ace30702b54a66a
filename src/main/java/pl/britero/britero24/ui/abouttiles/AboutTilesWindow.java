/*
 * About screen that shows two tiles in a DynamicTilesView with three tiles per row. The about tile
 * shares a text of the app name and version through MessagePresenter. The privacy tile clears
 * consent and sends a server communication request named PrivacyPolicy. Tile actions are created
 * with this window, and the static showAboutDialog and sendPrivacyPolicyRequest expose the private
 * handlers to code outside the class.
 */
package pl.britero.britero24.ui.abouttiles;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.startmenu.tile.view.TileView;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.CommunicationRequest;
import unnamed.MessagePresenter;
import unnamed.PrivacyPolicyTileAction;
import unnamed.ResourceStrings;
import unnamed.ShowAboutDialogListener;
import unnamed.TileModel;

public class AboutTilesWindow extends BriteroSimpleWindow {

    @Inject
    private MessagePresenter shareSender;
    @Inject
    private AppInfo versionProvider;
    @Inject
    private AppConfig consentPreferences;

    @InjectView(R.id.tiles_view)
    private DynamicTilesView tilesView;

    private static final String PRIVACY_POLICY_TAG = "PrivacyPolicy";

    public static AboutTilesWindow newInstance() {
        return new AboutTilesWindow();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied and the
        // fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.info_tiles_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(ResourceStrings.get(R.string.START_OPTION_ABOUT));
        // tilesView is filled by this injection, so setupTiles must come after it.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        setupTiles();
    }

    private void setupTiles() {
        // Row size and ratio are set before addTiles runs, so they are in place when the first
        // tile is added.
        tilesView.setTilesInRow(3);
        tilesView.setRatio(100);

        addTiles();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void addTiles() {
        TileView aboutTile =
                new TileView(new TileModel(R.string.MAIN_VIEW_ABOUT_MENU_LABEL, R.drawable.info_tile_about_application_ic,
                        ShowAboutDialogListener.create(this)), getWindowHelper(), 1, 1).createView();

        // Tiles are added in order: the about tile first, then the privacy policy tile.
        tilesView.addTile(aboutTile);

        TileView privacyTile =
                new TileView(new TileModel(R.string.PRIVACY_POLICY, R.drawable.info_tile_privacy_policy_ic,
                        PrivacyPolicyTileAction.create(this)), getWindowHelper(), 1, 1).createView();

        tilesView.addTile(privacyTile);
    }

    private void showAboutMessage() {
        // The text is the app name, a newline, the APP_VERSION format filled with getAppVersion,
        // and a trailing newline. For a format "Version %s" and version 1.0, the second line reads
        // "Version 1.0".
        StringBuilder infoText = new StringBuilder(getResources().getString(R.string.APP_NAME)).append("\n")
                .append(String.format(ResourceStrings.get(R.string.APP_VERSION), versionProvider.getAppVersion())).append("\n");

        shareSender.share(ResourceStrings.get(R.string.MAIN_VIEW_ABOUT_MENU_LABEL), infoText.toString(), null, getWindowHelper());
    }

    private void requestPrivacyPolicy() {
        // Consent is cleared before the request goes out.
        consentPreferences.setConsent(false);
        CommunicationRequest required = new CommunicationRequest(-41);
        required.setName(PRIVACY_POLICY_TAG);
        required.setDestination(CommunicationType.SERVER);
        // The request goes to the server under the name PrivacyPolicy and is dispatched through
        // the fragment registry.
        getFragmentRegistry().send(required);
    }

    public int getWindowId() {
        return 567964482;
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Static entry points let tile actions created with this window run its private handlers.
     */
    public static void showAboutDialog(AboutTilesWindow window) {
        window.showAboutMessage();
    }

    public static void sendPrivacyPolicyRequest(AboutTilesWindow window) {
        window.requestPrivacyPolicy();
    }
}
