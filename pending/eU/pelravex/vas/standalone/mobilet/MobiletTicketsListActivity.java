/*
 * Hosts the ticket list screen under a fixed tag, with its own layout, a toolbar set up after base
 * initialization, and a title string. When the activity restarts after being stopped, it looks up
 * the fragment by that tag and reloads it, so the list is refreshed on return.
 */
package eu.pelravex.vas.standalone.mobilet;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.ticket.TicketListScreen;

import res.LayoutIds;
import app.res.StringIds;

public class MobiletTicketsListActivity extends BaseNavigationActivity {
    @Override
    protected void attachContentFragment(FragmentTransaction transaction) {
        // The tag here must match the one used in onRestart, or the lookup there returns a
        // different fragment or none.
        setTaggedContentFragment(transaction, new TicketListScreen(), "MobiletTicketsHistoryListFragment");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mobiletTicketsList;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A missing fragment gives null and would fail on reload; a fragment of another type would
        // fail on the cast.
        TicketListScreen mobiletTicketListScreen = (TicketListScreen) findFragmentByTag("MobiletTicketsHistoryListFragment");
        mobiletTicketListScreen.reload();
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(StringIds.mobiletTicketsTitle);
    }
}
