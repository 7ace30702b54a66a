/*
 * Base activity for the banking screens: it hosts fragments in a drawer layout, tracks their tags
 * in a FragmentStack, and fans activity results and back presses out to them. onCreate reads the
 * window definition and back-key mode from the launching intent's bundle. It then builds the
 * fragment stack, calls the subclass's setupWindow, and wires the drawer, whose content is the
 * window registered under id 7201 when navigation allows it. Services such as the progress manager
 * are looked up by string id through getService. Every key, touch and trackball event resets the
 * application's inactivity monitor.
 */
package eu.pelravex.base.mobilebanking.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.base.mobilebanking.ui.base.common.BackKeyMode;
import eu.pelravex.base.mobilebanking.ui.base.dialog.KillApplicationDialog;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;
import eu.pelravex.mobilebanking.R;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.List;

import unnamed.PerformanceOutputListener;
import unnamed.EmailPerformanceListener;
import unnamed.FragmentStack;
import unnamed.BuildInterceptor;
import unnamed.DefaultBuildInterceptor;
import unnamed.FormEvent;
import app.ui.lifecycle.BackPressHandler;
import unnamed.ProgressDialogCreator;
import unnamed.ProgressManager;
import unnamed.FragmentActivityOptions;
import unnamed.FragmentTagListener;
import unnamed.SearchQueryListener;
import unnamed.DefaultActivityOptions;
import unnamed.NavigationHelper;
import unnamed.WindowResolver;
import unnamed.ServiceHandle;
import unnamed.WindowHost;
import unnamed.ServiceRegistry;
import unnamed.ActivityResolver;
import unnamed.AppContext;
import unnamed.ErrorLogger;
import unnamed.SecureScreenFeature;
import unnamed.BackKeyFeature;
import unnamed.ThemeFeature;
import unnamed.WindowEntry;
import unnamed.WindowDefinition;
import com.calnono.flame.components.view.button.ThemeProvider;
import unnamed.KeyUtils;
import unnamed.DebugConfig;

public abstract class MobileBankingFragmentActivity extends SimpleActivity implements FragmentTagListener, WindowHost {

	/**
	 * Submenu id for the debug-only performance menu; its two items use ids 4001 and 4002.
	 */
	public static final int PERFORMANCE_MENU_ID = 4000;
	public static final String LOG_TAG = "Mob.Ban.Fra.Act";
	public static final String ACTIVITY_BUNDLE_KEY = "ACTIVITY_BUNDLE";
	/**
	 * Set in onCreate from the intent bundle; its a() string is the fragment tag and, parsed as an
	 * integer, the window id.
	 */
	public WindowDefinition windowDefinition;
	public Bundle activityBundle;
	public FragmentActivityOptions activityOptions;
	/**
	 * Holds the ordered tags of hosted fragments; result and back dispatch walk this list, not the
	 * fragment manager.
	 */
	protected FragmentStack fragmentStack;
	@Inject
	protected NavigationHelper navigationHelper;
	/**
	 * Returned by getService for "WINDOW_BUILD_INTERCEPTOR"; subclasses may replace it.
	 */
	protected BuildInterceptor buildInterceptor = new DefaultBuildInterceptor();
	private ProgressManager progressManager;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Chosen from the "EXIT_ON_BACK" bundle entry; it stays NORMAL when that entry is absent.
	 */
	private BackKeyMode backKeyMode = BackKeyMode.NORMAL;
	/**
	 * Set on any back key down and read on back key up, so the drawer opens only after a full
	 * press seen by this activity.
	 */
	private boolean backKeyPressed = false;

	public static void showMessage(MobileBankingFragmentActivity activity, String messageTitle, String message) {
		activity.showMessageDialog(messageTitle, message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window is marked secure, which blocks screenshots and screen recording, only when
		// the SecureScreenFeature check a() returns false.
		if (!ActivityResolver.a(SecureScreenFeature.class).a() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		// The theme is applied before super.onCreate and before any view is inflated, so it
		// affects the whole activity.
		applyTheme();
		AppContext.a(this);
		activityBundle = getIntent().getBundleExtra(ACTIVITY_BUNDLE_KEY);
		if (activityBundle != null && activityBundle.containsKey("WINDOW_DEFINITION")) {
			windowDefinition = (WindowDefinition) activityBundle.getSerializable("WINDOW_DEFINITION");
			// A missing entry leaves the mode at NORMAL instead of overwriting it with null.
			if (activityBundle.getSerializable("EXIT_ON_BACK") != null)
				backKeyMode = (BackKeyMode) activityBundle.getSerializable("EXIT_ON_BACK");
		}
		fragmentStack = new FragmentStack(getSupportFragmentManager());
		super.onCreate(savedInstanceState);
		navigationHelper.a(activityBundle);
		progressManager = getProgressManager();
		activityOptions = createActivityOptions();
		// The subclass must set a content view containing R.id.drawer_layout here, because
		// setupDrawer runs next and looks that view up.
		setupWindow(savedInstanceState);
		setupDrawer();
		registerNavigation();

	}

	protected void applyTheme() {
		if (ActivityResolver.a(ThemeFeature.class).b())
			setTheme(new ThemeProvider().a());
	}

	public Fragment currentFragment() {
		// Finds the fragment whose tag is the current window definition's a() value; it is null
		// until that fragment is added.
		return getSupportFragmentManager().findFragmentByTag(windowDefinition.a());
	}

	protected void setupDrawer() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0);
		drawerLayout.setDrawerListener(drawerToggle);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}
		drawerToggle.syncState();
		// Drawer content loads right after the toggle is wired, with an empty argument bundle.
		loadStartWindow(new Bundle());
	}

	protected void loadStartWindow(Bundle args) {
		// When the navigation check passes, the window registered under 7201 is shown in the
		// drawer content. Otherwise the drawer is locked closed with its indicator hidden. Lookup
		// or creation failures are logged, not thrown.
		if (navigationHelper.a(args, this)) {
			try {
				WindowEntry entry = findWindowEntry(7201);
				if (entry != null) {
					showWindow(entry.d(), args, drawerContentId());
				}
			} catch (Exception e) {
				ErrorLogger.a(e);
			}
		} else {
			lockDrawer();
		}
	}

	protected void lockDrawer() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerToggle.setDrawerIndicatorEnabled(false);
	}

	protected int drawerContentId() {
		return R.id.navigation_drawer_content;
	}

	protected FragmentActivityOptions createActivityOptions() {
		return new DefaultActivityOptions(this);
	}

	public void registerNavigation() {
		navigationHelper.b(this);
	}

	@Override
	public int getWindowId() {
		// Parses the definition's id string; for example "7201" gives 7201. A non-numeric string
		// throws NumberFormatException.
		return Integer.valueOf(windowDefinition.a()).intValue();
	}

	@Override
	public void deliverResultToFragments(int requestCode, int resultCode, Intent data) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		for (int i = 0; i < fragmentStack.c().size(); i++) {
			Fragment fragment = fragmentManager.findFragmentByTag(fragmentStack.c().get(i));
			if (fragment != null)
				fragment.onActivityResult(requestCode, resultCode, data);
		}
		// The result is passed on as this activity's own result only when exactly one fragment tag
		// is tracked.
		if (fragmentStack.c().size() == 1)
			setResult(resultCode, data);
	}

	@Override
	public void addFragmentTag(String tag) {
		// Null tags and tags already present are ignored, so each tag appears at most once and
		// keeps its first position.
		if (tag != null && !fragmentStack.c().contains(tag))
			fragmentStack.c().add(tag);
	}

	@Override
	public void removeFragmentTag(String tag) {
		// An empty tag leaves the list unchanged, but the lookup below still runs with it.
		if (!TextUtils.isEmpty(tag))
			fragmentStack.c().remove(tag);
		eFragment frag = (eFragment) fragmentStack.a().findFragmentByTag(tag);
		// A fragment that is being removed and carries a stored result pair re-dispatches it. The
		// pair's first value is the result code and its second the Intent, and the request code
		// comes from the fragment's g().h().
		if (frag.I() != null && frag.isRemoving()) {
			dispatchActivityResult(frag.g().h(), (Integer) frag.I().first, (Intent) frag.I().second);
		}
	}

	@Override
	public void onResume() {
		AppContext.a(this);
		super.onResume();
		supportInvalidateOptionsMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		dispatchActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Each tracked eFragment first gets the result through a(); deliverResultToFragments then
	 * calls onActivityResult on every tracked fragment. eFragments therefore receive it twice, in
	 * stack order.
	 */
	public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
		for (int i = 0; i < fragmentStack.c().size(); i++) {
			Fragment fragment = fragmentStack.a().findFragmentByTag(fragmentStack.c().get(i));
			if (fragment != null && fragment instanceof eFragment) {
				((eFragment) fragment).a(requestCode, resultCode, data);
			}
		}
		deliverResultToFragments(requestCode, resultCode, data);
	}


	/**
	 * Created once on first use and cached; later calls return the same instance.
	 */
	private ProgressManager getProgressManager() {
		if (progressManager == null) {
			progressManager = ProgressDialogCreator.a(getSupportFragmentManager());
			ErrorLogger.a("progressManager", "ProgressDialogCreator.create");
		}
		return progressManager;
	}





	@SuppressWarnings("unchecked")
	public Fragment showWindow(WindowDefinition windowDefinition, Bundle args, int contentId) throws Exception {
		// An existing fragment with the definition's tag is reused rather than replaced.
		Fragment frag = getSupportFragmentManager().findFragmentByTag(windowDefinition.a());
		if (frag == null) {
			frag = (Fragment) windowDefinition.c().newInstance();
			frag.setArguments(args);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(contentId, frag, windowDefinition.a());
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			// commit only schedules the replace, so the returned fragment may not be attached yet
			// when the caller receives it.
			transaction.commit();
		} else if (frag instanceof SearchQueryListener) {
			SearchQueryListener sql = (SearchQueryListener) frag;
			// A reused fragment that listens for search queries gets f(args) only when e(args)
			// returns false.
			if (!sql.e(args)) {
				sql.f(args);
			}
		}
		return frag;
	}

	private String className(Object o) {
		return o.getClass().getCanonicalName();
	}

	public synchronized Fragment openFragment(WindowDefinition windowDefinition, Bundle args ) throws Exception {
		return fragmentStack.a(windowDefinition, args);
	}

	public synchronized Fragment openFragment(WindowDefinition windowDefinition, Bundle args, int contentId, Integer requestCode) throws Exception {
		return fragmentStack.a(windowDefinition, args, contentId, requestCode);
	}

	@Override
	public void onFormEvent(FormEvent event) {
		// Code 10 runs the back handling and code 103 rebuilds the options menu; all other codes
		// are ignored.
		switch (event.e()) {
			case 10:
				handleBack(event);
				break;
			case 103:
				refreshMenu(event);
				break;
			default:
				break;
		}
	}

	protected void refreshMenu(FormEvent event) {
		supportInvalidateOptionsMenu();
	}

	public void handleBack(FormEvent event) {
		// Pops one back-stack entry when there is one; with an empty back stack the activity
		// finishes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
	}

	@Override
	public ServiceHandle getService(String serviceId) {
		// Four ids are answered locally. Any other id goes to ServiceRegistry, after
		// ServiceRegistry.a() is called first.
		if ("PROGRESS_MANAGER_SERVICE".equals(serviceId))
			return getProgressManager();
		if ("FRAGMENT_ACTIVITY_OPTIONS".equals(serviceId))
			return getActivityOptions();
		if ("WINDOW_BUILD_INTERCEPTOR".equals(serviceId))
			return buildInterceptor;
		if ("WINDOW_RESOLVER_SERVICE".equals(serviceId))
			return eMobileBankingApp.getInstance().getWindowManager().a();
		ServiceRegistry.a();
		return ServiceRegistry.a(serviceId);
	}

	public WindowEntry findWindowEntry(Integer windowId) {
		return findWindowEntry(Integer.toString(windowId));
	}

	public WindowEntry findWindowEntry(String windowId) {
		WindowEntry windowEntry = null;
		// Any exception from the resolver lookup or the cast is swallowed, so callers get null and
		// must check for it.
		try {
			WindowResolver windowResolver = (WindowResolver) getService("WINDOW_RESOLVER_SERVICE");
			windowEntry = (WindowEntry) windowResolver.a(windowId);
		} catch (Exception e) {
		}

		return windowEntry;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		addPerformanceMenu(menu);
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The drawer toggle sees the item first; if it consumes it, nothing else runs.
		if (drawerToggle != null) {
			if (drawerToggle.onOptionsItemSelected(item))
				return true;
		}
		switch (item.getItemId()) {
			case android.R.id.home:
				// A home tap the toggle did not take is still reported as handled, so it never
				// reaches the superclass.
				return true;
			default:
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	public void addPerformanceMenu(Menu menu) {
		// Added only when DebugConfig.b is set. The submenu uses group 4003 and order 4004, and
		// its items report performance output or send it by e-mail.
		if (DebugConfig.b) {
			SubMenu subMenu = menu.addSubMenu(4003, PERFORMANCE_MENU_ID, 4004, "Performance");
			subMenu.add(0, 4001, 0, "Performance output").setOnMenuItemClickListener(new PerformanceOutputListener(this));
			subMenu.add(0, 4002, 0, "e-mail").setOnMenuItemClickListener(new EmailPerformanceListener(this));
		}
	}

	private void showMessageDialog(String title, String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.show();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("---Activity Info Start---");
		// Without a window definition only the header and a null notice are written, because
		// getWindowId would fail.
		if (windowDefinition != null) {
			builder.append("\n");
			builder.append("Activity Class is: " + className(this));
			builder.append("\n");
			builder.append("WindowId is: " + getWindowId());
			builder.append("\n");
			builder.append("---Activity Fragments Info Start---");
			for (int i = 0; i < fragmentStack.c().size(); i++) {
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentStack.c().get(i));
				if (fragment != null)
					builder.append(fragment.toString());
			}
			builder.append("\n" + "---Activity Fragments Info End---");
			builder.append("\n" + "---Activity Info END---");
		} else {
			builder.append("window definition is null!");
		}
		return builder.toString();
	}

	public FragmentActivityOptions getActivityOptions() {
		return activityOptions;
	}

	@Override
	public void onBackPressed() {
		switch (backKeyMode) {
			case EXIT_APP:
				// Shows KillApplicationDialog under the tag "KILL" instead of leaving the screen.
				getSupportFragmentManager().beginTransaction().add(new KillApplicationDialog(), "KILL").commit();
				break;

			case BACK_TO_LASTWINDOW:
				finish();
				break;

			default:
			case NORMAL:
				boolean handled = false;
				// Walks the tags from newest to oldest. The first BackPressHandler whose n()
				// returns true stops the walk, and the default back handling runs only when none
				// does.
				for (int i = fragmentStack.c().size() - 1; i >= 0; i--) {
					String tag = fragmentStack.c().get(i);
					Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
					if (f != null && f instanceof BackPressHandler) {
						handled = ((BackPressHandler) f).n();
						if (handled)
							break;
					}
				}

				if (!handled)
					super.onBackPressed();
				break;
		}
	}

	public List<String> getFragmentTags() {
		return fragmentStack.c();
	}

	/**
	 * Counts tracked tags whose fragment exists and is not detached; removed or detached fragments
	 * are left out.
	 */
	public int countActiveFragments() {
		int total = 0;
		for (String tag : fragmentStack.c()) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
			if (fragment != null && !fragment.isDetached()) {
				total++;
			}
		}
		return total;
	}

	public int countContentFragments() {
		int total = countActiveFragments();
		// The left sliding menu is found by view id, not by tag, and is subtracted. For example,
		// three active fragments, one of them the menu, give 2.
		if (hasSlidingMenu())
			total--;
		return total;
	}

	public boolean hasSlidingMenu() {
		return getSupportFragmentManager().findFragmentById(R.id.lef_sliding_menu) != null;
	}


	public abstract void setupWindow(Bundle savedInstanceState);

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Syncing again after restore lets the indicator match the drawer's restored open or
		// closed state.
		drawerToggle.syncState();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating without a parent and then forcing MATCH_PARENT keeps the content filling the
		// window.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void openDrawer() {
		drawerLayout.openDrawer(Gravity.LEFT);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;

		// This branch handles back only when BackKeyFeature's b() is true and the drawer is
		// closed. It opens the drawer if the key went down here and both navigationHelper checks
		// pass. If the key went down here but a check fails, the superclass handles the key.
		// Otherwise the key is consumed.
		if (ActivityResolver.a(BackKeyFeature.class).b() && keyCode == KeyEvent.KEYCODE_BACK && !isDrawerOpen()) {
			if (backKeyPressed) {
				if (navigationHelper.a() && navigationHelper.a(this)) {
					openDrawer();
					backKeyPressed = false;
				} else
					return super.onKeyUp(keyCode, event);
			}
			result = true;
		} else if (KeyUtils.a(keyCode)) {
			openOptionsMenu();
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
			backKeyPressed = true;

		// Keys matching KeyUtils.a are consumed on press without reaching the superclass, so their
		// release alone triggers the menu.
		if (!KeyUtils.a(keyCode))
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	public Bundle getWindowBundle(Integer windowId) {
		// Returns the launch bundle only for the current window. For example, current id "7201"
		// with windowId 7201 returns activityBundle; any other id gets a new empty Bundle.
		if (windowDefinition.a().equals(Integer.toString(windowId))) {
			return activityBundle;
		}
		return new Bundle();
	}

	public boolean isTablet() {
		return getResources().getBoolean(R.bool.is_tablet);
	}

	public void resetInactivityMonitor() {
		eMobileBankingApp application = eMobileBankingApp.getInstance();
		if (application != null)
			application.resetInactivityMonitor(false);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		resetInactivityMonitor();
		return super.dispatchKeyEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		resetInactivityMonitor();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		resetInactivityMonitor();
		// Trackball events are consumed after the monitor reset and never reach the superclass or
		// the views.
		return true;
	}

	public boolean isDrawerOpen() {
		return drawerLayout.isDrawerOpen(Gravity.LEFT);
	}

	public Pair<String, String> getWindowArgs() {
		String parametr = activityBundle.getString("PARAMETR");
		// A null window id is reported as "0" and a missing "PARAMETR" entry as "". activityBundle
		// itself must be non-null.
		return Pair.create(windowDefinition.a() == null ? "0" : windowDefinition.a(), parametr == null ? "" : parametr);
	}

	@Override
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		// No thumbnail is drawn when the SecureScreenFeature check a() returns false, which is the
		// same case that sets the secure window flag.
		if (!ActivityResolver.a(SecureScreenFeature.class).a())
			return false;
		else
			return super.onCreateThumbnail(outBitmap, canvas);
	}

	public void toggleDrawer() {
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			drawerLayout.openDrawer(Gravity.LEFT);
		}
	}

}
