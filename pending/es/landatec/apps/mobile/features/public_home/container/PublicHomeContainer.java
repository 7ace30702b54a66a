/*
 * Hosts the public home drawer: it finds the drawer view, hands it to the toolbar manager, and
 * reports drawer open and close events to the menu event manager. setPresenter supplies both
 * managers and must run before onViewReady, which uses toolbarManager straight away. Callers
 * toggle the right-hand drawer through toggleDrawerDelayed, and the Listener is told when a menu
 * is requested.
 */
package es.landatec.apps.mobile.features.public_home.container;

import app.resids.LayoutIds;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calnono.one.domain.observer.MenuEventManager;
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;
import es.landatec.apps.mobile.features.public_home.menu.PublicCustomDrawer;

import app.activity.result.Ids;

import presenter.DebouncedClickPresenter;

public class PublicHomeContainer extends DebouncedClickPresenter<PublicHomeContainer.Listener> {

    private PublicCustomDrawer drawer;
    private MenuEventManager menuEventManager;
    private ToolbarManagerGroup toolbarManager;


    public PublicHomeContainer(Listener listener) {
        super(listener);
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.publicHomeContainer;
    }

    @Override
    public void onViewReady(View view) {

        drawer = view.findViewById(Ids.publicDrawer);
        toolbarManager.attachDrawerLayout(drawer);
        // Registers the inner listener so opens and closes reach menuEventManager, which
        // setPresenter must already have set.
        drawer.a(new PublicHomeContainer.MenuDrawerListener());

    }

    @Override
    public void setPresenter(@NonNull PresenterDependencies dependencies) {
        super.setPresenter(dependencies);
        menuEventManager = dependencies.getMenuEventManager();
        toolbarManager = dependencies.getDrawerToolbarManagers();
    }

    public boolean isDrawerOpen() {
        return drawer.C(Gravity.RIGHT);
    }

    public void lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void toggleDrawerDelayed() {
        // Defers the toggle by 100 ms on the drawer view's message queue instead of running it
        // inline.
        drawer.postDelayed(this::toggleDrawer, 100);
    }

    private void toggleDrawer() {
        // Acts only when q for the right gravity equals STATE_IDLE; in any other state the call
        // does nothing, so a toggle posted while that state differs is dropped.
        if (drawer.q(Gravity.RIGHT) == DrawerLayout.STATE_IDLE) {
            if (drawer.C(Gravity.RIGHT)) {
                drawer.h();
            } else {
                drawer.K(Gravity.RIGHT);
                // Only the branch that calls K notifies the listener; the branch that calls h does
                // not.
                clickListener.onMenuRequested();
            }
        }
    }

    public interface Listener {
        void onMenuRequested();
    }

    private class MenuDrawerListener implements DrawerLayout.DrawerListener {


        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            // Nothing to do
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuOpened.INSTANCE);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            menuEventManager.notifyEvent(MenuEventManager.MenuEvent.MenuClosed.INSTANCE);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            // Nothing to do
        }
    }

}
