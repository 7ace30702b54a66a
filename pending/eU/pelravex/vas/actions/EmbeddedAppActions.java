/*
 * Registers seven kinds of action into an ActionRegistry when execute runs: permission, location
 * acquisition, last known location, address, embedded-app splash, embedded-app context loading and
 * file download. Each private helper builds an action creator from the host helper's context and
 * services. It then calls registerAction with an ActionType2 key and a binder that chooses the
 * matching bind method on the registry. The only shared state is the collaborators handed to the
 * constructor, and keyOf turns each ActionType2 into its enum name.
 */
package eu.pelravex.vas.actions;

import android.location.Location;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;

import app.collect.NullResultConverter;
import app.comparators.Equalities;
import app.download.DownloadFileFromUrlActionCreator;
import app.lifecycle5.Lifecycle2;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionExecutor;
import eu.pelravex.vas.action2.ActionRegistry;
import eu.pelravex.vas.action2.ActionType2;
import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.FilteredActionFactory;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.EmbAppSplashPresentingActionCreator;
import eu.pelravex.vas.embapp.SplashRequiredChecker;
import eu.pelravex.vas.embapp.SplashTimeStorage;
import eu.pelravex.vas.embapp2.EmbAppFlows;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.location2.AddressAcquireActionCreator;
import eu.pelravex.vas.location2.LocationAcquireActionCreator;
import eu.pelravex.vas.location2.LocationActionHandler;
import eu.pelravex.vas.location2.LocationFetchActionFactory;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.permissions.PermissionActionCreator;

import config.AppSettings;

public class EmbeddedAppActions extends BaseActionExecutorFactory<ActionType2, Object, ActionRegistry> {

	/**
	 * Host helper that supplies the context, starters, dialogs and state storage to most of the
	 * creators below.
	 */
	private BaseAppComponentHelper host;
	private ContextManager repository;
	private AppSettings dataSource;
	private SplashTimeStorage config;
	private Lifecycle2 gateway;

	public EmbeddedAppActions(StateRegistry stateRegistry, String containerName, BaseAppComponentHelper host, ContextManager repository, AppSettings dataSource, SplashTimeStorage config, Lifecycle2 gateway) {
		super(stateRegistry, containerName, Equalities.defaultEquality());
		this.host = host;
		this.repository = repository;
		this.dataSource = dataSource;
		this.config = config;
		this.gateway = gateway;
	}

	/**
	 * Location acquisition uses the widest set of host services: context, state restorer, activity
	 * starter, localized messages, state store and the lifecycle gateway. Its binder is an
	 * explicit ActionExecutor whose types spell out LocationOptions in, a Location out and a
	 * LocationActionHandler.FailureReason on failure.
	 */
	private void acquireLocation(final ActionRegistry registry) {
		LocationAcquireActionCreator action = new LocationAcquireActionCreator(host.getContext(), host, host.getStateRestorer(), host.getActivityStarter(), host, host.getLocalizedMessages(), host.getStateStore(),
				gateway);
		registerAction(ActionType2.LOCATION_ACQUIRE, registry, action,
				new ActionExecutor<ActionRegistry, ActionType2, LocationOptions, Location, LocationActionHandler.FailureReason>() {
			@Override
			public void execute(ActionType2 key, ActionRegistry actionRegistry, ValueAction<? super LocationOptions> entryAction,
					EventSource<? extends OperationResultEvent<ActionType2, LocationOptions, Location, LocationActionHandler.FailureReason>> resultSource,
					EventSource<? extends CycleEvent<ActionType2, LocationOptions>> refreshingSource) {
				registry.bindLocationSelectionAction(key, entryAction, resultSource, refreshingSource);
			}
		});
	}

	/**
	 * Permission results are bound as a list action, and the dialogs requests and permissions
	 * holder are taken from the host.
	 */
	private void acquirePermission(final ActionRegistry registry) {
		PermissionActionCreator action = new PermissionActionCreator(host.getContext(), host.getDialogsRequests(), host.getPermissionsHolder(), host);
		registerAction(ActionType2.PERMISSION_ACQUIRE, registry, action, (key, registry1, entryAction, resultSource, refreshingSource) ->
				registry1.bindListAction(key, entryAction, resultSource, refreshingSource));
	}

	/**
	 * Delegates to EmbAppFlows with the context manager, the host and the app settings; the
	 * resulting creator turns an AppContext into an EmbAppSelectionResult.
	 */
	private WindowActionCreator<AppContext, Void, EmbAppSelectionResult> createEmbeddedContext() {
		return EmbAppFlows.createLoadActionCreator(repository, host, dataSource, host);
	}

	private void acquireAddress(final ActionRegistry registry) {
		AddressAcquireActionCreator action = AddressAcquireActionCreator.create(host, host, gateway);
		registerAction(ActionType2.ADDRESS_ACQUIRE, registry, action, (key, registry1, entryAction, resultSource, refreshingSource) ->
				registry.bindSelectionAction(key, entryAction, resultSource, refreshingSource));
	}

	private void loadEmbAppContext(final ActionRegistry registry) {
		registerAction(ActionType2.LOAD_EMB_APP_CONTEXT, registry, createEmbeddedContext(), (key, registry12, entryAction, resultSource, refreshingSource) ->
				registry12.bindSimpleAction(key, entryAction, resultSource, refreshingSource));
	}

	/**
	 * The download creator receives its context plus the host for two further parameters, and its
	 * results are bound as an entry action.
	 */
	private void downloadFile(final ActionRegistry registry) {
		DownloadFileFromUrlActionCreator action = new DownloadFileFromUrlActionCreator(host.getContext(), host, host);
		registerAction(ActionType2.DOWNLOAD_FILE, registry, action, (key, registry1, entryAction, resultSource, refreshingSource) ->
				registry1.bindEntryAction(key, entryAction, resultSource, refreshingSource));
	}

	/**
	 * The splash creator is wrapped in a FilteredActionFactory together with a
	 * SplashRequiredChecker built on the splash time storage and the NullResultConverter
	 * singleton.
	 */
	private void showEmbAppSplash(final ActionRegistry registry) {
		EmbAppSplashPresentingActionCreator splashFactory = new EmbAppSplashPresentingActionCreator(host.getActivityStarter());
		FilteredActionFactory action = new FilteredActionFactory<>(splashFactory, new SplashRequiredChecker(config), NullResultConverter.getInstance());
		registerAction(ActionType2.SHOW_EMB_APP_SPLASH, registry, action, (key, registry1, entryAction, resultSource, refreshingSource) ->
				registry1.bindStatusAction(key, entryAction, resultSource, refreshingSource));
	}

	/**
	 * The last-location fetch needs only the Android context and binds through bindLocationAction
	 * rather than bindLocationSelectionAction.
	 */
	private void getLastLocation(final ActionRegistry registry) {
		registerAction(ActionType2.GET_LAST_LOCATION, registry, new LocationFetchActionFactory(host.getContext()), (key, registry1, entryAction, resultSource, refreshingSource) ->
				registry1.bindLocationAction(key, entryAction, resultSource, refreshingSource));
	}

	/**
	 * Registers the actions in a fixed order: permission, then the two location actions, address,
	 * splash, context load and download. Each helper handles one ActionType2, so calling execute
	 * twice on the same registry calls registerAction again for every key.
	 */
	@Override
	public void execute(ActionRegistry registry) {
		acquirePermission(registry);
		acquireLocation(registry);
		getLastLocation(registry);
		acquireAddress(registry);
		showEmbAppSplash(registry);
		loadEmbAppContext(registry);
		downloadFile(registry);
	}

	/**
	 * Keys are enum constant names; for example, LOCATION_ACQUIRE gives "LOCATION_ACQUIRE", so
	 * renaming a constant changes its key.
	 */
	@Override
	protected String keyOf(ActionType2 argument) {
		return argument.name();
	}
}
