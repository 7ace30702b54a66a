/*
 * Shows a submenu list that makes untrusted sessions register first through a dialog. Loading
 * starts that dialog when the session is not trusted. The dialog's result arrives through the
 * channel subscribed in onCreate, and it either resumes the parent's loading or sets result code
 * -1. Loaded submenus come back through showSubMenus and become header or item view models in the
 * inherited adapter.
 */
package pl.britero.britero24.ui.settings.bliksubmenu;

import android.os.Bundle;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

import java.util.ArrayList;

import pl.britero.britero24.ui.submenu.list.SubmenuListFragment;

import unnamed.RegistrationDialog;
import unnamed.SubmenuHeaderViewModel;
import unnamed.SubmenuItemViewModel;
import unnamed.SubmenuViewModel;

public class ProtectedSubmenuFragment extends SubmenuListFragment {
    private ArrayList<SubMenu> subMenus;

    public static ProtectedSubmenuFragment newInstance(String submenuIndex) {
        ProtectedSubmenuFragment fragment = new ProtectedSubmenuFragment();
        Bundle args = new Bundle();
        // Stored as a fragment argument, so the index survives fragment recreation.
        args.putString("SUBMENU_INDEX", submenuIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate ensures a result from the dialog started by loadSubmenu has a
        // receiver.
        getFragmentRegistry().channel(RegistrationDialog.class).subscribe(this::handleRegistrationResult);
    }

    private void handleRegistrationResult(RegistrationDialog dialog, RegistrationResult result) {
        if (result == RegistrationResult.REGISTERED) {
            // Calls the parent's loadSubmenu directly, skipping this class's trust check, so a
            // successful registration does not reopen the dialog.
            super.loadSubmenu();
        } else {
            // Any result other than REGISTERED leaves the submenu unloaded.
            setResultCode(-1);
        }
    }

    // Untrusted sessions have to register before the submenu is loaded.
    @Override
    public void loadSubmenu() {
        if (!SessionData.getInstance().isTrusted()) {
            RegistrationDialog dialog = new RegistrationDialog();
            getFragmentRegistry().start(dialog);
        } else {
            super.loadSubmenu();
        }
    }

    @Override
    public void showSubMenus( ArrayList<SubMenu> subMenus) {
        this.subMenus = subMenus;
        buildMenuItems(this.subMenus);
    }

    private void buildMenuItems( ArrayList<SubMenu> subMenuItems) {
        // A null list leaves the adapter's current items unchanged.
        if (subMenuItems == null) return;
        ArrayList<SubmenuViewModel> items = new ArrayList<>();
        for( SubMenu menuItem : subMenuItems) {
            // HEADER entries become header rows. Every other entry becomes an item row built with
            // the inherited itemFactory.
            if (menuItem.getActionType() == ActionType.HEADER) {
                items.add(new SubmenuHeaderViewModel(menuItem));
            } else {
                items.add(new SubmenuItemViewModel(getContext(), getWindowHelper(), itemFactory, menuItem));
            }
        }
        adapter.setItems(items);
    }
}
