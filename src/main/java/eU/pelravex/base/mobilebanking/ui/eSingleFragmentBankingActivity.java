package eu.pelravex.base.mobilebanking.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.mobilebanking.R;

/**
 * Banking activity that shows one window: the fragment class and arguments it is started with
 * (extras FRAGMENT_CLASS, FRAGMENT_ARGUMENTS). A recreated activity keeps the fragment it has.
 * Back goes to a form window first. User interaction is passed to onUserActivity. An activity that
 * sets a navigation handler lets it answer the action bar's items first.
 */
public class eSingleFragmentBankingActivity extends eActivity {

	public static final String FRAGMENT_CLASS = "eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity.FRAGMENT_CLASS";
	public static final String FRAGMENT_ARGUMENTS = "eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS";
	public static final String FRAGMENT_TAG = "SINGLE_FRAGMENT";

	@Parameter(name = FRAGMENT_CLASS)
	protected Class<? extends Fragment> fragmentClass;

	@Parameter(name = FRAGMENT_ARGUMENTS)
	protected Bundle fragmentArguments;

	protected NavigationHandler navigationHandler;

	/**
	 * The activity's navigation: the action bar's home item goes back, as the back key does.
	 */
	public static class NavigationHandler {
		private final Activity activity;

		public NavigationHandler(Activity activity) {
			this.activity = activity;
		}

		public boolean onOptionsItemSelected(MenuItem item) {
			if (item.getItemId() == android.R.id.home) {
				activity.onBackPressed();
				return true;
			}
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupContent(savedInstanceState);
	}

	/**
	 * Sets the content and, for a new activity, shows the window.
	 */
	protected void setupContent(Bundle savedInstanceState) {
		setContentView(R.layout.single_fragment_navigation_drawer);
		if (savedInstanceState == null && fragmentClass != null) {
			try {
				showFragment(fragmentClass, fragmentArguments, R.id.main_fragment);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Puts a new window of the class, with the arguments, into the container.
	 */
	protected Fragment showFragment(Class<? extends Fragment> fragmentClass, Bundle arguments, int containerId) throws Exception {
		Fragment fragment = fragmentClass.newInstance();
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment, FRAGMENT_TAG).commitNow();
		return fragment;
	}

	@Override
	public void onBackPressed() {
		Fragment window = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
		if (window instanceof eMobileBankingFormFragment && ((eMobileBankingFormFragment<?>) window).handleBackPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (navigationHandler != null && navigationHandler.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		onUserActivity();
	}

	/**
	 * The user touched or typed something.
	 */
	protected void onUserActivity() {
	}
}
