/*
 * Shows an info screen with six tiles and keeps the notification tile's badge count current.
 * onCreate subscribes to login and badge-refresh events and starts a background request for the
 * push badge number. onActivityCreated injects views and builds the tiles. onUpdate parses the
 * returned count into the notification tile, which createTiles keeps in a field. The demo tile
 * switches AppConfig to demo mode and starts a login, and onLoginResult either opens the logged-in
 * window or switches the config back to server mode.
 */
package pl.britero.britero24.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.login.login.action.LoginResult;
import pl.britero.britero24.ui.startmenu.tile.view.TileView;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.BadgeCallbackBase;
import unnamed.BadgeRefreshEvent;
import unnamed.CustomDataRequest;
import unnamed.ErrorDialog;
import unnamed.LoggedInWindow;
import unnamed.LoginEvent;
import unnamed.MenuOpenEvent;
import unnamed.NavigationEvent;
import unnamed.PushCallbackBase;
import unnamed.RepositoryEvents;
import unnamed.RepositoryLoadMode;
import unnamed.StepResult;
import unnamed.TileModel;
import unnamed.ViewInjector;

public class InfoTilesWindow extends BriteroSimpleWindow {

    /**
     * Tag binds this repository to onUpdate and onError, which carry the same NOTIFICATION_COUNT
     * tag.
     */
    @RepositoryInstance(tag = NOTIFICATION_COUNT)
    private DynamicRepository dynamicRepository;

    @InjectView(R.id.tiles_view)
    private DynamicTilesView tilesView;

    /**
     * PUSH_BADGE_NUMBER names the requested package, and APPLICATION_ICON_BADGE_NUMBER names the
     * field read from its first row.
     */
    public static final String PUSH_BADGE_NUMBER = "PushBadgeNumber";
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    public static final String APPLICATION_ICON_BADGE_NUMBER = "ApplicationIconBadgeNumber";


    /**
     * Toggled by startDemo and onLoginResult between demo XML and server communication.
     */
    @Inject
    private AppConfig communicationSettings;

    private static final String SECURITY_RULES_URL = "http://www.bank.example/bankowosc-elektroniczna/mobile/bezpieczenstwo.html";

    /**
     * Held so onUpdate can push the badge count into the tile created in createTiles.
     */
    private TileView notificationTile;

    public static InfoTilesWindow newInstance() {
        return new InfoTilesWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        getFragmentRegistry().channel(LoginEvent.class).subscribe(this::onLoginResult);
        getFragmentRegistry().channel(BadgeRefreshEvent.class).subscribe(this::onBadgeRefresh);
        // Auth-request and badge events go to the inner callbacks, whose handlers have empty
        // bodies.
        dynamicRepository.on(RepositoryEvents.AuthRequestEvent.class).handleWith(PushEventCallback.class, this);
        dynamicRepository.on(RepositoryEvents.BadgeEvent.class).handleWith(BadgeEventCallback.class, this);
        // Runs in background mode, and the result arrives at onUpdate.
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("XP", PUSH_BADGE_NUMBER)),
                RepositoryLoadMode.BACKGROUND);
    }

    /**
     * OK opens LoggedInWindow. Any other result undoes startDemo by turning demo mode off and
     * selecting SERVER communication.
     */
    private void onLoginResult(LoginEvent event, LoginResult result) {
        if (result == LoginResult.OK) {
            getFragmentRegistry().start(new LoggedInWindow());
        } else {
            communicationSettings.setDemoMode(false);
            communicationSettings.setCommunicationType(CommunicationType.SERVER);
        }
    }

    /**
     * Repeats the request made in onCreate, so a BadgeRefreshEvent reloads the count.
     */
    private void onBadgeRefresh(BadgeRefreshEvent event, Void value) {
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("XP", PUSH_BADGE_NUMBER)),
                RepositoryLoadMode.BACKGROUND);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_tiles_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View members are injected only once the view exists, so tilesView is set before
        // configureTiles uses it.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitleRes(R.string.START_MENU_INFO);
        configureTiles();
    }

    /**
     * The count arrives as a String in the first row and is parsed; for example, "3" shows a badge
     * of 3.
     */
    @RepositoryUpdate(tag = NOTIFICATION_COUNT)
    public void onUpdate(CustomDataPackage cdp) {
        CustomData cd = cdp.getCustomDataTable().first();
        String badgeCount = (String) cd.getData().get(APPLICATION_ICON_BADGE_NUMBER);
        notificationTile.setNotificationInfoCount(Integer.valueOf(badgeCount));
    }

    /**
     * Errors are ignored, so the tile keeps whatever count it had.
     */
    @RepositoryError(tag = NOTIFICATION_COUNT)
    public void onError() {

    }

    private void configureTiles() {
        // Three per row with six 1x1 tiles gives two rows.
        tilesView.setTilesInRow(3);
        tilesView.setRatio(100);
        createTiles();
    }

    private void createTiles() {
        // The order of addTile calls sets tile positions. Only the notification tile is stored,
        // because it alone is updated later.
        notificationTile = new TileView(new TileModel(R.string.SETTINGS_NOTIFICATIONS, R.drawable.start_tile_notifications, this::openNotifications), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(notificationTile);

        TileView whatsNew = new TileView(new TileModel(R.string.WHATS_NEW_TITLE, R.drawable.ic_start_whats_new, this::openWhatsNew), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(whatsNew);

        TileView blog = new TileView(new TileModel(R.string.START_TILE_BLOG, R.drawable.info_tile_blog_ic, this::openBlog), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(blog);

        TileView demo = new TileView(new TileModel(R.string.START_OPTION_DEMO, R.drawable.start_tile_demo_ic, this::startDemo), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(demo);

        TileView securityRules = new TileView(new TileModel(R.string.START_TILE_SECURITY, R.drawable.ic_security_rules_tile, this::openSecurityRules), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(securityRules);

        TileView about = new TileView(new TileModel(R.string.SETTING_ABOUT_APP, R.drawable.info_tile_whats_new_ic, this::openAbout), getWindowHelper(), 1, 1).createView();
        tilesView.addTile(about);


    }


    /**
     * Starts a BadgeRefreshEvent, the same event type onBadgeRefresh is subscribed to.
     */
    private void openNotifications() {
        getFragmentRegistry().start(new BadgeRefreshEvent());
    }

    private void openWhatsNew() {
        NavigationEvent navigation = new NavigationEvent();
        getFragmentRegistry().start(navigation);
    }

    private void openBlog() {
        ErrorDialog errorDialog = new ErrorDialog(334);
        getFragmentRegistry().start(errorDialog);
    }

    /**
     * Config is switched before the login starts, so that login runs in demo mode, and
     * onLoginResult reverts it on failure.
     */
    private void startDemo() {
        communicationSettings.setDemoMode(true);
        communicationSettings.setCommunicationType(CommunicationType.XML_DEMO);
        getFragmentRegistry().start(new LoginEvent());
    }

    /**
     * Uses ACTION_VIEW, so the page opens in an external activity such as a browser rather than in
     * this window.
     */
    private void openSecurityRules() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("http://www.bank.example/bankowosc-elektroniczna/mobile/bezpieczenstwo.html"));
        getContext().startActivity(intent);
    }

    private void openAbout() {
        getFragmentRegistry().start(new MenuOpenEvent());
    }

    public int getWindowId() {
        return 567964480;
    }

    public String getWindowName() {
        return null;
    }

    /**
     * Casts the generic step result to AuthRequestEvent. With empty handlers, the event is
     * consumed with no effect.
     */
    class PushEventCallback extends PushCallbackBase {
        @Override
        public void onEvent(StepResult result) {
            onResult((RepositoryEvents.AuthRequestEvent) result);
        }

        @Override
        public void onResult(RepositoryEvents.AuthRequestEvent event) {
        }

        @Override
        protected void onPushHeader(Header header) {
        }
    }

    /**
     * Same pattern for BadgeEvent: the cast delegates to onResult, which does nothing.
     */
    class BadgeEventCallback extends BadgeCallbackBase {
        @Override
        public void onEvent(StepResult result) {
            onResult((RepositoryEvents.BadgeEvent) result);
        }

        @Override
        public void onResult(RepositoryEvents.BadgeEvent event) {
        }

        @Override
        protected void onBadgeHeader(Header header) {
        }
    }
}
