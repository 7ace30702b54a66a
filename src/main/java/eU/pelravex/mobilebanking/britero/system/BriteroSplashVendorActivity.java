/*
 * Vendor splash activity shown without a title bar or action bar. On a menu-key press it opens the
 * options menu itself and keeps menu-key events from reaching the base activity; other keys go to
 * the base class.
 */
package eu.pelravex.mobilebanking.britero.system;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.KeyEvent;
import android.view.Window;

import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;

import unnamed.MenuKeyHelper;

/** Vendor splash screen */
public class BriteroSplashVendorActivity extends eSingleFragmentBankingActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // those lines have to be above super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // hide action bar
        final ActionBar actionBar = getSupportActionBar();
        // The support action bar can be null when the theme provides none.
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (MenuKeyHelper.isMenuKey(keyCode)) {
            openOptionsMenu();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        if (MenuKeyHelper.isMenuKey(keyCode)) {
            // Menu key-up is not forwarded either, matching onKeyDown, so the base class sees
            // neither half of the press.
            result = false;
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }
}
