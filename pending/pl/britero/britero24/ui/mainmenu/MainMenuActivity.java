/*
 * Shows the app's main menu once its menu data arrives. onStart asks the tagged repository for the
 * "MN" package. onUpdate applies idle timeouts, builds mainMenuAction from the package's first
 * menu item and asks MainWindowFactory for a main window. If that window is non-null, it is shown
 * after the window stack is popped to its class; otherwise mainMenuAction is shown. onNewIntent
 * and the show helpers re-show mainMenuAction, which stays null until onUpdate runs or @SaveState
 * restores it.
 */
package pl.britero.britero24.ui.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.menu.logic.MenuItem;
import com.dorrebex.modules.menu.logic.MenuPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;

import unnamed.ActionBuilder;
import unnamed.ActionPackageProvider;
import unnamed.ActivityArgsLoader;
import unnamed.ActivityWindowKeyProvider;
import unnamed.AppConfig;
import unnamed.ChooseReceiverWindow;
import unnamed.CustomDataRequest;
import unnamed.MainWindowFactory;
import unnamed.MenuAction;
import unnamed.MenuItemActionMapper;
import unnamed.PackageContainer;
import unnamed.RepositoryLoadMode;
import unnamed.SettingsRegistry;
import unnamed.ViewInjector;

public class MainMenuActivity extends SimpleActivity {
	private ChooseReceiverWindow mainWindowAction;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, MainMenuActivity.class);
		// CLEAR_TOP closes activities above an existing instance of this activity in the task, so
		// returning here drops the screens opened on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_activity);
		ActivityArgsLoader.load(this, getIntent().getExtras());
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Views are injected on every start, before the repository load that leads to window
		// building.
		ViewInjector.inject(this, this);
		// The request names package "MN", the same key onUpdate reads from the container; onUpdate
		// carries the same tag as this repository field.
		mainMenuDynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("MN")), RepositoryLoadMode.DEFAULT);
	}

	@RepositoryUpdate(tag = "MAIN_MENU_REPOSITORY")
	private void onUpdate(PackageContainer packageContainer){
		applyInactivitySettings();
		try {
			// Only the first row of the menu table is used; an empty table makes get(0) throw,
			// which the catch below wraps.
			MenuAction firstMenuItemAction = MenuItemActionMapper.map((MenuItem) ((MenuPackage) packageContainer.get("MN", null)).getMenuItemTable().get(0));
			mainMenuAction = actionBuilder.build(firstMenuItemAction);
			mainWindowAction = MainWindowFactory.create(actionBuilder, menuDataProvider, windowFactory).build();
			if (mainWindowAction != null) {
				Class<ChooseReceiverWindow> windowToPopTo = (Class<ChooseReceiverWindow>) mainWindowAction.getClass();
				// Pops the stack back to the window's class, then pushes this activity's key.
				getWindowHelper().getWindowModel().popTo(windowToPopTo).push(ActivityWindowKeyProvider.keyFor(this));
				getWindowHelper().getWindowModel().show(mainWindowAction);
			} else {
				getWindowHelper().getWindowModel().show(mainMenuAction);
			}
		} catch (Exception e) {
			// Any failure while building becomes an IllegalStateException with the cause attached.
			throw new IllegalStateException("Error on build main window", e);
		}
	}
	
	@Inject
	private AppConfig menuDataProvider;
	
	@Inject
	private ActionBuilder actionBuilder;

	@Inject
	private ActionPackageProvider windowFactory;
	
	private final static String mainMenuRepositoryTag = "MAIN_MENU_REPOSITORY";

	@Inject
	private InactivityMonitor inactivityMonitor;
	
	@SaveState(name = mainMenuActionExtra)
	private ChooseReceiverWindow mainMenuAction;
	
	@RepositoryInstance(tag = mainMenuRepositoryTag)
	private DynamicRepository mainMenuDynamicRepository;

	/**
	 * Shows the stored mainMenuAction window.
	 */
	private void showMainMenuAction(ChooseReceiverWindow action, Object requestCode) {
		getWindowHelper().getWindowModel().show(mainMenuAction);
	}
	
	private void applyInactivitySettings(){
		ChannelSettingsDataSet css = ((ChannelSettingsDataSet) SettingsRegistry.getInstance().get("CS"));
		if (css != null){
			// Takes the first ApplicationSettings row and passes its soft and hard idle times to
			// the monitor.
			ApplicationSettings appSettings = css.getApplicationSettingsTable().first();
			inactivityMonitor.setTimeouts(appSettings.getSoftIdleTime(), appSettings.getHardIdleTime());
		} else {
			// Without "CS" settings in the registry, the monitor is started without setting
			// timeouts here.
			inactivityMonitor.start();
		}
	}
	
	public final static String mainMenuActionExtra = "MAIN_MENU_ACTION";

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getWindowHelper().getWindowModel().show(mainMenuAction);
	}
	
	/**
	 * Static bridge that lets other classes reach the private showMainMenuAction on a given
	 * activity.
	 */
	public static void forwardShowAction(MainMenuActivity mainMenuActivity, ChooseReceiverWindow action, Object requestCode){
		mainMenuActivity.showMainMenuAction(action, requestCode);
	}

}
