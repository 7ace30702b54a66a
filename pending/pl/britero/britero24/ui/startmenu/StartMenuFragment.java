/*
 * Builds and refreshes the start menu tile grid and reacts to the configuration packages the start
 * repository delivers. onCreate wires handlers and event subscriptions. onActivityCreated lays out
 * default tiles and fires the local help load and the remote config load. update later rebuilds
 * the grid from the returned container and runs the blacklist, root, rating, badge, action and
 * push checks. The TilesBuilder created in onActivityCreated is shared state that update, the
 * badge handler and the What's New methods all dereference, so none of them may run before it
 * exists.
 */
package pl.britero.britero24.ui.startmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorrebex.modules.banner.model.Banner;
import com.dorrebex.modules.banner.model.BannerPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.dorrebex.modules.notification.model.GCMNotificationActionType;
import com.dorrebex.modules.tutorial.model.Tutorial;
import com.dorrebex.modules.tutorial.model.TutorialPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.repository.BlikActionPackage;
import pl.britero.britero24.system.Britero24Application;
import pl.britero.britero24.ui.debug.ServerPreferencesFragment;
import pl.britero.britero24.ui.login.login.action.LoginResult;
import pl.britero.britero24.ui.startmenu.tile.BaseTileView;
import pl.britero.britero24.ui.startmenu.tile.view.BannerTileView;
import pl.britero.britero24.ui.startmenu.tile.view.WhatsNewTileView;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.AppRatingConfig;
import unnamed.AppRatingHandler;
import unnamed.BadgeRefreshEvent;
import unnamed.BadgeRefreshListenerFactory;
import unnamed.BlacklistConfig;
import unnamed.BlacklistWindow;
import unnamed.BlikActionHandler;
import unnamed.CommunicationTypeRequest;
import unnamed.ConfigRequestFactory;
import unnamed.ConfigRequestListener;
import unnamed.CustomDataRequest;
import eu.pelravex.android.dialog.DialogEvent;
import unnamed.DialogUtils;
import unnamed.GcmActionEvent;
import unnamed.GcmMessage;
import unnamed.ImeiDialogListenerFactory;
import unnamed.IntentFactory;
import unnamed.Initializer;
import unnamed.LoggedInWindow;
import unnamed.LoginEvent;
import unnamed.LoginListenerFactory;
import unnamed.LoginRequests;
import unnamed.OpenWhatsNewEvent;
import unnamed.PackageContainer;
import unnamed.Permissions;
import eu.pelravex.android.permissions.PermissionChecker;
import unnamed.PermissionHelper;
import unnamed.PushBadgeEvent;
import unnamed.PushBadgeListenerFactory;
import unnamed.Preferences;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.RootJailbreakEvent;
import unnamed.RootJailbreakHandler;
import unnamed.RootJailbreakManager;
import unnamed.StartupEvent;
import unnamed.StartupFlags;
import unnamed.StatusRequestListener;
import unnamed.StepResult;
import unnamed.TilesBuilder;
import unnamed.TutorialStateStore;
import unnamed.TutorialStateUtils;
import unnamed.ViewInjector;
import unnamed.VasWhatsNewEvent;
import unnamed.WhatsNewListenerFactory;

public class StartMenuFragment extends SimpleWindow {

	public static final String PUSH_BADGE_KEY = "PushBadgeNumber";
	public static final String APP_ICON_BADGE_KEY = "ApplicationIconBadgeNumber";
	public static final String BADGE_REPOSITORY_TAG = "BADGE_NUMBER_REFRESHER_REPOSITORY";
	public static final String HELP_REPOSITORY_TAG = "INITIALIZE_HELP_REPOSITORY";
	public static final String PUSH_ACTION_HANDLED_KEY = "PUSH_ACTION_HANDLED";
	private static final String START_REPOSITORY_TAG = "START_FRAGMENT_REPOSITORY";
	/**
	 * Request code for the server preferences screen result.
	 */
	private static final int SERVER_PREFERENCES_REQUEST = 34;
	public static final String IMEI_DIALOG_TAG = "IMEI_DIALOG";
	public static final String START_TAG = "START";
	@InjectView(R.id.tiles_view)
	private DynamicTilesView tilesView;
	@Inject
	private Preferences serviceLocator;
	@Inject
	private AppConfig communicationMode;
	@Inject
	private Initializer initializer;
	@RepositoryInstance(tag = START_REPOSITORY_TAG)
	private DynamicRepository dynamicRepository;
	@RepositoryInstance(tag = BADGE_REPOSITORY_TAG)
	private DynamicRepository badgeDynamicRepository;
	@RepositoryInstance(tag = HELP_REPOSITORY_TAG)
	private DynamicRepository helpRepository;
	/**
	 * Filled from the GCM_ACTION argument set by newInstance; may be null.
	 */
	@Parameter(name = "GCM_ACTION")
	private GcmMessage gcmPush;

	private TilesBuilder tilesBuilder;
	private TutorialPackage whatsNewLoginPackage;
	private TutorialPackage whatsNewVasPackage;
	private TutorialPackage whatsNewNewsPackage;
	/**
	 * Kept across state saves so the push action starts at most once per fragment, even after
	 * recreation.
	 */
	@SaveState(name = PUSH_ACTION_HANDLED_KEY) private Boolean pushActionHandled = false;
	private BlacklistConfig blacklistConfig;
	private BlikActionHandler blikActionHandler;
	private PermissionHelper permissionHelper;

	/**
	 * The message may be null; it is still stored under GCM_ACTION.
	 */
	public static StartMenuFragment newInstance(GcmMessage gcmMessage) {
		final StartMenuFragment fragment = new StartMenuFragment();
		Bundle args = new Bundle();
        args.putSerializable("GCM_ACTION", gcmMessage);
        fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters on the layout's root are not applied
		// against a container.
		return inflater.inflate(R.layout.start_menu_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The startup event fires only when the global startup flag is enabled.
		if (StartupFlags.getInstance().isEnabled()) {
			getFragmentRegistry().start(new StartupEvent());
		}
		// These helpers are created here because onActivityCreated calls permissionHelper in
		// ensurePermissions, and update later uses the action handler.
		blikActionHandler = new BlikActionHandler(getWindowHelper(), this, true);
		permissionHelper = new PermissionHelper(serviceLocator);
		ViewInjector.inject(this, this);
		startInitialization();
		setHasOptionsMenu(true);
		// Each subscription routes into a private handler through the static bridges at the end of
		// the class.
		getFragmentRegistry().channel(LoginEvent.class).subscribe(LoginListenerFactory.create(this));
		getFragmentRegistry().channel(OpenWhatsNewEvent.class).subscribe(WhatsNewListenerFactory.create(this));
		getFragmentRegistry().channel(PushBadgeEvent.class).subscribe(PushBadgeListenerFactory.create(this));
		getFragmentRegistry().channel(BadgeRefreshEvent.class).subscribe(BadgeRefreshListenerFactory.create(this));
	}

	private void onLoginResult(LoginEvent event, LoginResult result) {
			// Any result other than OK returns communication to online server mode.
			if (result == LoginResult.OK) {
				getFragmentRegistry().start(new LoggedInWindow());
			} else {
				communicationMode.setOfflineMode(false);
				communicationMode.setCommunicationType(CommunicationType.SERVER);
			}
	}

	private void onWhatsNewRequested(final OpenWhatsNewEvent event, final String packageName) {
        // Online server mode is forced before tutorials are reapplied and the news tile is
        // reconsidered. packageName must be non-null; a name other than the two known ones only
        // refreshes.
        this.communicationMode.setOfflineMode(false);
        this.communicationMode.setCommunicationType(CommunicationType.SERVER);

		applyWhatsNewTutorials();
		refreshNewsTile();
		if (packageName.equals("WHATS_NEW_LOGIN")){
			getFragmentRegistry().start(new LoginEvent());
		} else if(packageName.equals("WHATS_NEW_VAS")){
			getFragmentRegistry().start(new VasWhatsNewEvent());
		}
	}

	private void onPushBadgeRequested(PushBadgeEvent event, Void input) {
		// Remote reload of the PushBadgeNumber data; the result reaches onBadgeUpdate.
		badgeDynamicRepository.load(new CustomDataRequest(
				new CustomPackageParams(PUSH_BADGE_KEY)), RepositoryLoadMode.REMOTE);
	}
	
	private void onBadgeRefreshRequested(BadgeRefreshEvent event, Void input) {
		// Same remote reload as onPushBadgeRequested.
		badgeDynamicRepository.load(new CustomDataRequest(
				new CustomPackageParams(PUSH_BADGE_KEY)), RepositoryLoadMode.REMOTE);
	}

	private void startInitialization() {
		initializer.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are injected here, once the view exists, so tilesView is set before the layout
		// calls below.
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		ensurePermissions();
		tilesView.setTilesInRow(3);
        tilesView.setRatio(100);
		// Both repositories register the same auth and config step listeners with this fragment.
		dynamicRepository.forStep(LoginRequests.AuthRequestEvent.class)
				.register(StatusListener.class, this);
		dynamicRepository.forStep(LoginRequests.ConfigRequest.class).register(ConfigListener.class, this);
		badgeDynamicRepository.forStep(LoginRequests.AuthRequestEvent.class)
				.register(StatusListener.class, this);
		badgeDynamicRepository.forStep(LoginRequests.ConfigRequest.class).register(ConfigListener.class, this);
		// tilesBuilder must exist before any repository result arrives, since update and
		// onBadgeUpdate dereference it.
		tilesBuilder = new TilesBuilder(getWindowHelper(), communicationMode,serviceLocator);
		tilesView.removeAllViews();
		// Initial grid without the news tile; update replaces it when the config package arrives.
		addTiles(tilesBuilder.buildTiles(false));

		if (getContext().getApplicationContext() instanceof Britero24Application) {
			Britero24Application app = (Britero24Application) getContext()
					.getApplicationContext();
			// Shown only when the application context is the app class and reports no IMEI; the
			// dialog cannot be cancelled.
			if (!app.getHasImei()) {
				AlertDialogBuilder builder = new AlertDialogBuilder();
				builder.setCancelable(false);
				builder.setButtonText(ResourceStrings.get(R.string.OK));
				builder.setMessage(ResourceStrings.get(R.string.PHONE_NOT_READY_YET_MESSAGE));
				getWindowHelper().getDialogHelper().show(IMEI_DIALOG_TAG, builder.build(),
						ImeiDialogListenerFactory.create(this));
			}
		}

		// Help data comes from the offline XML source and is loaded locally under package SM. The
		// start repository loads config remotely and answers in update.
		helpRepository.setCommunicationRequest(new CommunicationTypeRequest(CommunicationType.XML_OFFLINE));
		helpRepository.load(new CustomDataRequest(new PackageInfoImpl("SM")), RepositoryLoadMode.LOCAL);
		dynamicRepository.load(ConfigRequestFactory.create(serviceLocator.get(AppRatingConfig.class)), RepositoryLoadMode.REMOTE);
	}

	private void onDialogResult(DialogEvent result, DialogFragment dialog) {
		// The result type and dialog are ignored, so any close runs the same cleanup.
		DialogUtils.onDialogClosed(getContext());
	}

	private void ensurePermissions() {
		// Permissions are requested, with the application context, only when the checker returns
		// 0.
		if (PermissionChecker.check(getContext()) == 0) {
			permissionHelper.request(AppContextHolder.getInstance().getApplicationContext(), Permissions.REQUIRED, false);
		}
	}

	private void addTiles(ArrayList<BaseTileView> tiles) {
		for (BaseTileView tile : tiles) {
			// Each tile keeps its own span from getTileWidth and getTileHeight.
			tilesView.addTile(tile, tile.getTileWidth(), tile.getTileHeight());
		}
	}

    @RepositoryUpdate(tag = BADGE_REPOSITORY_TAG)
	private void onBadgeUpdate(CustomDataPackage cdp) {
    	// A null package is ignored. The first row's ApplicationIconBadgeNumber is parsed with no
    	// fallback, so a non-numeric or missing value throws NumberFormatException, unlike the
    	// parse in update.
    	if(cdp != null) {
	        final CustomData customData = (CustomData) cdp.getCustomDataTable().first();
	        int badgeNumber = Integer.valueOf((String) customData.getData().get(APP_ICON_BADGE_KEY));
	        tilesBuilder.getBadgeTile().setBadgeNumber(badgeNumber);
    	}
    }
    
    @RepositoryError(tag = BADGE_REPOSITORY_TAG)
    public void onBadgeError() {
    }

    @RepositoryUpdate(tag = START_REPOSITORY_TAG)
	private void update(PackageContainer in) {
		// Rebuild order matters: the grid is cleared, the news tile goes in first at 2 by 1, then
		// the standard tiles, then the banner. This way the news tile leads the grid and
		// buildTiles knows whether it is there.
		tilesView.removeAllViews();
		// The news package is read from the TU section; when it is absent, no news tile is added.
		whatsNewNewsPackage = (TutorialPackage) in.get("TU", "WHATS_NEW_NEWS");
		boolean newsWasAdded = false;
		if (whatsNewNewsPackage != null) {
			WhatsNewTileView tileView = tilesBuilder.createWhatsNewTile(whatsNewNewsPackage.getTutorialTable(), serviceLocator);
			if (tileView != null) {
				// Stored tutorial state for the id is cleared only when the table is empty.
				reportEmptyTutorial(whatsNewNewsPackage.getTutorialTable(), "WHATS_NEW_NEWS");
				tilesView.addTile(tileView.getTileView(), 2, 1);
				newsWasAdded = true;
			}
		}
		addTiles(tilesBuilder.buildTiles(newsWasAdded));
		// Kept in fields so onWhatsNewRequested can reapply them later.
		whatsNewLoginPackage = (TutorialPackage) in.get("TU","WHATS_NEW_LOGIN");
		whatsNewVasPackage = (TutorialPackage) in.get("TU",	"WHATS_NEW_VAS");
		applyWhatsNewTutorials();
		final BannerPackage banner = (BannerPackage) in.get("BN", "ASD");
		if(banner != null){			
			// Only the first banner row is used, and a null tile is skipped.
			BannerTileView bt = tilesBuilder.createBannerTile(((Banner) banner.getBannerTable().first()));
			if(bt != null){
				tilesView.addTile(bt.getTileView(), 2, 1);
			}
		}
		// Custom data sections are looked up under XP by name, and each absent section is skipped.
		CustomDataPackage dataPackage = (CustomDataPackage) in.get("XP","ColorWhatsNewVAS");
        if (dataPackage != null) {
        	CustomData customData = (CustomData) dataPackage.getCustomDataTable().first();
        	if (customData != null) {
        		tilesBuilder.setVasColors(customData);
        	}
        }
        // Style is applied whether or not VAS colors were set.
        tilesBuilder.applyStyle();
        dataPackage = (CustomDataPackage) in.get("XP","Blacklist");
        if (dataPackage != null) {
        	final CustomData config = (CustomData) dataPackage.getCustomDataTable().first();
            blacklistConfig = new BlacklistConfig(config.getData());
            // The config is built from the first row's data map. A blacklisted result opens the
            // blacklist window, but the rest of update still runs.
            if (blacklistConfig.isBlacklisted()) {
            	getFragmentRegistry().start(new BlacklistWindow(blacklistConfig));
            }
        }
		dataPackage = (CustomDataPackage) in.get("XP","RootJailbreak");
		if (dataPackage!=null){
			// Root checks run only when the section is present, using the current view and the
			// root manager.
			RootJailbreakHandler.handle(getWindowHelper(), getView(), serviceLocator.get(RootJailbreakManager.class), new RootJailbreakEvent(dataPackage));
		}
		
		dataPackage = (CustomDataPackage) in.get("XP", "RatingApplicationConfig");
		// Called even when the rating package is null.
		AppRatingHandler.handle(dataPackage, serviceLocator.get(AppRatingConfig.class), getWindowHelper());
				
		CustomDataPackage badgeDataPackage = (CustomDataPackage) in.get(
				"XP", "PushBadgeNumber");
		if (badgeDataPackage != null) {
			final CustomData customData = (CustomData) badgeDataPackage.getCustomDataTable().first();
			final String badgeValue = (String) customData.getData().get("ApplicationIconBadgeNumber");
			Integer badgeNumber;
			// Example: "5" gives 5, while "abc" or a missing value falls back to 0.
			try {
			    badgeNumber = Integer.valueOf(badgeValue);
			} catch (Exception e) {
			    badgeNumber = 0;
			}
			tilesBuilder.getBadgeTile().setBadgeNumber(badgeNumber);
		}
		handleBlikAction(in);
        // Starts the push event only for QUERY_SERVER messages. The saved flag blocks a repeat
        // when update runs again or the fragment is recreated.
        if(gcmPush != null && gcmPush.getActionType() == GCMNotificationActionType.QUERY_SERVER && !pushActionHandled){
        	pushActionHandled = true;
        	final GcmActionEvent event = new GcmActionEvent(gcmPush);
        	getFragmentRegistry().start(event);
        }

	}

    private void handleBlikAction(PackageContainer in) {
        // Reads the BX entry under START_TAG; nothing happens when it is absent.
        BlikActionPackage actionPackage = (BlikActionPackage) in.get("BX", START_TAG);
        if(actionPackage != null){
            blikActionHandler.handle(actionPackage);
        }
    }

    @RepositoryError(tag = START_REPOSITORY_TAG)
    public void onError() {
    }

	private void applyWhatsNewTutorials() {
		// Only non-empty tables are handed to the builder, so a null or empty package leaves
		// earlier tutorials in place.
		if (whatsNewLoginPackage != null && !whatsNewLoginPackage.getTutorialTable().isEmpty()) {
			reportEmptyTutorial(whatsNewLoginPackage.getTutorialTable(), "WHATS_NEW_LOGIN");
			tilesBuilder.setLoginTutorials(whatsNewLoginPackage.getTutorialTable());
		}
		if (whatsNewVasPackage != null && !whatsNewVasPackage.getTutorialTable().isEmpty()) {
			reportEmptyTutorial(whatsNewVasPackage.getTutorialTable(), "WHATS_NEW_VAS");
			tilesBuilder.setVasTutorials(whatsNewVasPackage.getTutorialTable());
		}
	}

	private void refreshNewsTile() {
		// Rebuild the tiles without the news tile.
		if (whatsNewNewsPackage != null && !tilesBuilder.hasUnseen("WHATS_NEW_NEWS", whatsNewNewsPackage.getTutorialTable())) {
			tilesView.removeAllViews();
			addTiles(tilesBuilder.buildTiles(false));
		}
	}

	private void reportEmptyTutorial(ArrayList<Tutorial> tutorialTable, final String id) {
		if (tutorialTable.isEmpty()) {
			TutorialStateUtils.clear(serviceLocator.get(TutorialStateStore.class), id);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	private boolean openServerPreferences(MenuItem item) {
		Intent intent = IntentFactory.create(getActivity(), ServerPreferencesFragment.class);
		// The result comes back under SERVER_PREFERENCES_REQUEST.
		startActivityForResult(intent, SERVER_PREFERENCES_REQUEST);
		return true;
	}
	
	private boolean showBuildInfo(MenuItem item) {
		// Shows fixed build details as a long toast, with a hard-coded timestamp formatted in the
		// default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = formatter.format(new Date(1485958417816L));
        String message = "Wersja app: 4.2.1\n" +
                "Typ buildu: release\n" +
				"Data buildu: " + dateStr + "\n" +
				"GIT branch: HEAD";
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
		return true;
	}
	
    /**
     * Listener for config steps. onStep casts to ConfigRequest and forwards to onResult, which
     * does nothing, as does onHeader; any other step type would throw ClassCastException.
     */
    class ConfigListener extends ConfigRequestListener {
		@Override
		public void onStep(StepResult step) {
			onResult((LoginRequests.ConfigRequest) step);
		}

		@Override
		public void onResult(LoginRequests.ConfigRequest event) {
		}

		@Override
		protected void onHeader(Header responseHeader) {
		}
	}

	/**
	 * Same shape for auth steps: onStep casts to AuthRequestEvent and forwards to an empty
	 * onResult.
	 */
	class StatusListener extends StatusRequestListener {
		@Override
		public void onStep(StepResult step) {
			onResult((LoginRequests.AuthRequestEvent) step);
		}

		@Override
		public void onResult(LoginRequests.AuthRequestEvent event) {

		}

		@Override
		protected void onHeader(Header responseHeader) {
		}
	}

	/**
	 * Static bridges let callers outside the class reach the private handlers; each forwards its
	 * arguments unchanged.
	 */
	public static void onDialogResult(StartMenuFragment fragment, DialogEvent result, DialogFragment dialog) {
		fragment.onDialogResult(result, dialog);
	}

	public static void onPushBadgeRequested(StartMenuFragment fragment, PushBadgeEvent event, Void input) {
		fragment.onPushBadgeRequested(event, input);
	}

	public static void onLoginResult(StartMenuFragment fragment, LoginEvent event, LoginResult result) {
		fragment.onLoginResult(event, result);
	}

	public static void onBadgeRefreshRequested(StartMenuFragment fragment, BadgeRefreshEvent event, Void input) {
		fragment.onBadgeRefreshRequested(event, input);
	}

	public static void onWhatsNewRequested(StartMenuFragment fragment, OpenWhatsNewEvent event, String input) {
		fragment.onWhatsNewRequested(event, input);
	}
}
