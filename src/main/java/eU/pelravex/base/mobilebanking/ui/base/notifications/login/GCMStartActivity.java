/*
 * Hosts one full-screen fragment, found through ScreenFactory under page id 7203, with the action
 * bar hidden. setupContent copies GCM_ACTION from the launching intent into the fragment arguments
 * when that key is absent. Any result delivered back, or a back press, simply closes the activity.
 */
package eu.pelravex.base.mobilebanking.ui.base.notifications.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;

import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;
import eu.pelravex.mobilebanking.R;

import unnamed.ScreenFactory;

public class GCMStartActivity extends eSingleFragmentBankingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        navigationHandler = new NavigationHandler(this);

        setContentView(R.layout.single_fragment_navigation_drawer);
        fragmentClass = ScreenFactory.getScreen(7203).getFragmentClass();

        if (fragmentArguments == null) {
            fragmentArguments = new Bundle();
        }
        // An existing GCM_ACTION in the arguments wins over the intent's extra; the intent is read
        // only when the key is missing.
        if (!fragmentArguments.containsKey("GCM_ACTION")) {
            fragmentArguments.putSerializable("GCM_ACTION", getIntent().getSerializableExtra("GCM_ACTION"));
        }


        try {
            showFragment(fragmentClass, fragmentArguments, R.id.main_fragment);
        } catch (Exception e) {
            // A failure to show the fragment is rethrown unchecked, so setupContent fails instead
            // of leaving an empty screen.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result closes this activity, whatever its request or result code.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
