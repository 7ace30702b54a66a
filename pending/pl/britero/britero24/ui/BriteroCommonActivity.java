/*
 * Base activity that sets up a toolbar and a left navigation drawer. It also routes back presses
 * and table-selection lookups to its fragments. onCreate installs the toolbar, creates the drawer
 * toggle, validates the key and triggers an app restart when needed. onPostCreate then syncs the
 * toggle and either unlocks the drawer with a SlidingMenuFragment or locks it closed, depending on
 * the SLIDING_MENU_ENABLED parameter. Fragments that implement BackPressHandler are registered as
 * they attach and consulted on back when the drawer is closed.
 */
package pl.britero.britero24.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;

import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.utils.ContextHelper;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.system.Britero24Application;
import pl.britero.britero24.system.BriteroKeyValidator;
import pl.britero.britero24.ui.slidingmenu.SlidingMenuFragment;

import unnamed.AppRestarter;
import unnamed.BackPressDispatcher;
import app.ui.lifecycle.BackPressHandler;
import unnamed.LifecycleHelper;
import unnamed.MenuDrawerToggle;
import unnamed.TableSelectionProvider;
import unnamed.TableSelectionCallback;
import unnamed.TypeUtils;

public class BriteroCommonActivity extends SimpleActivity implements TableSelectionProvider {

    protected Toolbar toolbar;
    protected DrawerLayout drawerLayout;

    protected ActionBarDrawerToggle drawerToggle;
    public static final String SLIDING_MENU_TAG = "SLIDING_MENU";
    private LifecycleHelper lifecycleHelper = new LifecycleHelper();
    public static final String SLIDING_MENU_ENABLED_KEY = "SLIDING_MENU_ENABLED";

    @Parameter(name = SLIDING_MENU_ENABLED_KEY)
    private boolean isSlidingMenuEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because Android accepts window features only before the
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        lifecycleHelper.onWindowCreated();
        // The layout must contain R.id.toolbar; without it creation stops with
        // IllegalStateException instead of failing later on a null action bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        } else {
            throw new IllegalStateException("There is no view with id: R.id.toolbar");
        }

        // drawerLayout is used without a null check in setupDrawer, closeDrawer and onBackPressed,
        // so the layout must also provide R.id.drawer_layout.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        setupDrawer(savedInstanceState);

        BriteroKeyValidator.validate(ContextHelper.getInstance());

        // When the application reports it was not properly restarted, a restart is requested and
        // this activity finishes instead of continuing.
        if (!((Britero24Application) getApplication()).getIsProperlyRestarted()) {
            AppRestarter.restart();
            finish();
        }
    }

    /**
     * Starts with home and up disabled, then creates a MenuDrawerToggle with the same description
     * string for open and close and listens to the drawer with it. A subclass that overrides this
     * may leave drawerToggle null; the null checks in onPostCreate, onOptionsItemSelected and
     * onConfigurationChanged allow that.
     */
    protected void setupDrawer(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);

        drawerToggle = new MenuDrawerToggle(this, this, drawerLayout, toolbar, R.string.abc_action_bar_home_description,
                R.string.abc_action_bar_home_description);

        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the drawer toggle handles menu items here; without a toggle every item reports
        // false, meaning not handled.
        return drawerToggle != null && drawerToggle.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (drawerToggle != null) {
            // Synced in onPostCreate so the indicator matches the drawer state restored during
            // onCreate.
            drawerToggle.syncState();
            drawerLayout.setEnabled(isSlidingMenuEnabled());
            // With the menu enabled, the indicator is shown, the menu fragment is added and the
            // drawer can be swiped open.
            if (isSlidingMenuEnabled()) {
                drawerToggle.setDrawerIndicatorEnabled(true);

                addSlidingMenuFragment(savedInstanceState);

                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } else {
                // With the menu disabled, the drawer is locked closed and the home, up and
                // indicator controls are all turned off, so neither a swipe nor a tap opens it.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(false);
                drawerToggle.setDrawerIndicatorEnabled(false);
            }
        }
    }

    private boolean isSlidingMenuEnabled() {
        return isSlidingMenuEnabled;
    }

    private void addSlidingMenuFragment(Bundle savedInstanceState) {
        // Added only on a fresh start; after recreation the FragmentManager restores the tagged
        // fragment itself, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            SlidingMenuFragment slidingMenuFragment = new SlidingMenuFragment();
            // commitNow adds the fragment synchronously, so it exists as soon as onPostCreate
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.navigation_drawer_content, slidingMenuFragment, SLIDING_MENU_TAG).commitNow();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public TableSelectionCallback getSelectionCallback() {
        // Takes the fragment tagged FRAGMENT_CLASS as the selection callback; a null from the cast
        // is returned as null.
        TableSelectionCallback selectedCallback = TypeUtils.cast(findContentFragment(), TableSelectionCallback.class);
        return selectedCallback == null ? null : selectedCallback;
    }

    protected Fragment findContentFragment() {
        return getSupportFragmentManager().findFragmentByTag("FRAGMENT_CLASS");
    }

    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open left drawer. Otherwise the registered BackPressHandler
        // fragments get the press, and the activity's default back runs only when handleBackPress
        // returns false.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (!BackPressDispatcher.of(this).handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Each attaching fragment that implements BackPressHandler is registered with this
        // activity's dispatcher, which onBackPressed consults.
        if (fragment instanceof BackPressHandler) {
            BackPressDispatcher.of(this).register((BackPressHandler) fragment);
        }
    }
}
