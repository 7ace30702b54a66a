/*
 * Shows ticket details. After the base class attaches its content, it sets a
 * TicketDetailsFragment2 as the content fragment, and it titles the screen with the ticket details
 * string.
 */
package eu.pelravex.vas.standalone.mobilet;

import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.ticket.TicketDetailsFragment2;

import app.res.StringIds;

public class MobiletTicketDetailsActivity extends BaseNavigationActivity {
    @Override
    protected void attachContentFragment(FragmentTransaction transaction) {
        super.attachContentFragment(transaction);
        setContentFragment(transaction, new TicketDetailsFragment2());
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(StringIds.mobiletTicketDetailsTitle);
    }
}
