/*
 * Submenu list screen for transfers. newInstance stores the given index under "SUBMENU_INDEX" in
 * the arguments, and getWindowId reports window ID 178.
 */
package pl.britero.britero24.ui.transfers.list;

import android.os.Bundle;

import pl.britero.britero24.ui.submenu.list.SubmenuListFragment;

public class TransfersListFragment extends SubmenuListFragment {

    public static TransfersListFragment newInstance(String SUBMENU_INDEX) {
        final TransfersListFragment fragmentToSet = new TransfersListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("SUBMENU_INDEX", SUBMENU_INDEX);
        fragmentToSet.setArguments(bundle);

        return fragmentToSet;
    }

    @Override
    public int getWindowId() {
        return 178;
    }
}
