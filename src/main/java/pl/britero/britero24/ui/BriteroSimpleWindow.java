/*
 * Base window that gives a SimpleWindow an actions menu. onCreate initializes the actions registry
 * and builds a MenuHelper, registered as a lifecycle listener, along with an ActionsMenu
 * registered with the options menu handler. Each onCreateOptionsMenu fills that menu with HELP
 * additional actions before the superclass builds it. View injection and setHasOptionsMenu wait
 * until onActivityCreated.
 */
package pl.britero.britero24.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionType;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.util.List;

import unnamed.ActionPackageProvider;
import unnamed.ActionsInitializer;
import unnamed.ActionsMenu;
import unnamed.MenuHelper;
import unnamed.TableSelectionCallback;

public abstract class BriteroSimpleWindow extends SimpleWindow implements TableSelectionCallback {

    protected ActionsMenu actionsMenu;
    @Inject
    private ActionPackageProvider inputHelperFactory;
    private MenuHelper menuHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionsInitializer.init(this, getWindowHelper().getActionsRegistry());
        menuHelper = new MenuHelper(inputHelperFactory, this, getActivity());
        getWindowHelper().getLifecycleHelper().registerListener(menuHelper);
        actionsMenu = new ActionsMenu(getWindowHelper());
        optionsMenuHandler.register(actionsMenu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Relies on menuHelper and actionsMenu from onCreate. The actions are fetched again every
        // time the options menu is recreated and set before super builds the menu, so the menu
        // shows the current list.
        List<AdditionalAction> actions = menuHelper.getAdditionalActions(AdditionalActionType.HELP);
        actionsMenu.setActions(actions);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // View members are injected here because the fragment's view exists by onActivityCreated;
        // setHasOptionsMenu then makes the host ask for this window's menu.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setHasOptionsMenu(true);
    }
}
