/*
 * Hosts the blacklist dialog window, built from the launching intent's extras, in this activity's
 * form container; the empty back handler keeps the user in it.
 */
package pl.britero.britero24.ui.blacklist;

import android.os.Bundle;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;

import unnamed.WindowFragmentHelper;

public class BlackListDialogActivity extends SimpleActivity {

	@Inject
	private WindowFragmentHelper dialogManager;

	public static final String DIALOG_TAG = "BLACK_LIST_DIALOG_TAG";
	public static final String BLACK_LIST_PACKAGE_DATA_KEY = "BlackListPackageData";
	public static final String INSTALLED_BLACK_LIST_APPS_KEY = "InstalledBlackListApps";


	// disables back key
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.black_list_dialog_layout);

		// Skipped on recreation, when the fragment manager restores the window itself; adding it
		// again would stack a duplicate.
		if (savedInstanceState == null) {
			BlackListDialogWindow window = BlackListDialogWindow.newInstance(this.getIntent().getExtras());
			dialogManager.addFragment(DIALOG_TAG, window, R.id.form_container, this);
		}
	}
}
