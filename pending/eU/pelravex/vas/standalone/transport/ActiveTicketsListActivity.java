/*
 * Screen that hosts a single fragment listing transport tickets, built from the serial read from
 * the launching intent, with its own layout and a title from a string resource.
 */
package eu.pelravex.vas.standalone.transport;

import app.android.resource.LayoutIds2;

import ticketing.TicketExtras;

import app.res.StringIds2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.s.transport.TransportTicketsFragment;

public class ActiveTicketsListActivity extends SingleFragmentScreen {
    @Override
    protected Fragment createFragment() {
        return TransportTicketsFragment.newInstance(TicketExtras.getSerial(getIntent()));
    }

    @Override
    protected String getFragmentTag() {
        // The hosted fragment is given no tag.
        return null;
    }

    @Override
    protected void onCreateScreen(Bundle bundle) {
        super.onCreateScreen(bundle);
        // initContent runs only after super.onCreateScreen has returned, so content is set up
        // after the base class's own screen creation.
        initContent();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.layoutLowerW2;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(StringIds2.stringLowerJ);
    }
}
