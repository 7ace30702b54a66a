/*
 * Base fragment that builds the RepositoryEnvironment window helper in onCreate from an injected
 * factory and routes lifecycle, dialog, permission, state-saving and activity-result callbacks
 * into it. onCreate works in a fixed order: arguments, then saved state into annotated fields,
 * then the framework's own creation, the menu and result handlers, member injection and finally
 * the helper. The helper's progress part is attached to whatever dialogHost holds at that moment.
 * Later callbacks assume onCreate has run, because windowHelper and the handlers are null until
 * then. Titles go up to a TitleHolder parent or activity.
 */
package eu.pelravex.android.finance.base.window;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;

import com.google.inject.Inject;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.SaveState;

import unnamed.ActivityArgsLoader;
import unnamed.ActivityLauncher;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogEvent;
import unnamed.FragmentRegistry;
import unnamed.HelperDependency;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.OptionsMenuHandler;
import unnamed.PermissionHost;
import unnamed.PostFragmentResultTask;
import unnamed.ProgressHost;
import unnamed.ReferenceCleaner;
import unnamed.RepositoryEnvironment;
import unnamed.RepositoryListener;
import unnamed.StateSaver;
import unnamed.TitleHolder;
import unnamed.UniqueKeyProvider;
import unnamed.WindowHelperFactory;
import unnamed.WindowModel;
import unnamed.WindowOptionsMenuHandler;
import unnamed.WindowResultHandler;

/**
 * Base fragment for windows; owns the window helper.
 */
public class SimpleWindow extends Fragment implements ActivityLauncher, UniqueKeyProvider, TitleHolder, WindowModel,
		DialogEventListener, PermissionHost, ProgressHost {
	private static final String uniqueKeyTag = "UNIQUE_KEY_TAG";

	/**
	 * Static access to the private helper field; returns null for a fragment whose onCreate has
	 * not run.
	 */
	public static RepositoryEnvironment windowHelperOf(SimpleWindow fragment) {
		return fragment.windowHelper;
	}

	@Inject
	private HelperDependency helperDependency;

	@Inject
	private WindowHelperFactory helperFactory;

	protected Logger logger = LoggerFactory.getLogger("FRAGMENT");

	/**
	 * Read only once, in onCreate, so it must be set before then to reach the progress helper.
	 */
	public RepositoryListener dialogHost;

	public WindowResultHandler resultHandler;

	private RepositoryEnvironment windowHelper;

	public WindowOptionsMenuHandler optionsMenuHandler;

	/**
	 * Saved under uniqueKeyTag, so the key that getUniqueKey generates once stays the same across
	 * recreation.
	 */
	@SaveState(name = uniqueKeyTag)
	private String uniqueKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (logger.isDebugEnabled()) {
			logger.debug("fragment: {}, saved instance: {}", this, savedInstanceState);
			logger.debug("fragment: {}, arguments: {}", this, getArguments());
		}
		if (getArguments() != null) {
			ActivityArgsLoader.load(this, getArguments());
		}
		if (savedInstanceState != null) {
			StateSaver.restore(this, savedInstanceState);
		}
		super.onCreate(savedInstanceState);
		optionsMenuHandler = new WindowOptionsMenuHandler(this);
		resultHandler = new WindowResultHandler(this);
		// Must come before the next line, which uses the injected helperFactory and
		// helperDependency.
		RoboGuiceUtils.getInjector().injectMembers(this);
		// The factory gets the same bundle that onSaveInstanceState filled through the state
		// helper.
		windowHelper = helperFactory.create(this, savedInstanceState, helperDependency);
		windowHelper.getProgressHelper().attach(dialogHost, null);
	}

	@Override
	public RepositoryEnvironment getWindowHelper() {
		return windowHelper;
	}

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Action", String.format("%s.onActivityResult()", getClass().getSimpleName()));
        // Posted with zero delay, so the task runs on a later main-loop pass rather than inside
        // the framework's result delivery.
        new Handler().postDelayed(new PostFragmentResultTask(this, requestCode, resultCode, data), 0);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		windowHelper.getLifecycleHelper().onWindowCreated();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		optionsMenuHandler.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onResume() {
		if (logger.isDebugEnabled()) {
			logger.debug("fragment: {}, resumed", this);
		}
		// The helper hears about a resume before the framework's onResume, and onPause likewise
		// tells it about a pause before super.
		windowHelper.getLifecycleHelper().onWindowResumed();
		super.onResume();
	}

	@Override
	public void onPause() {
		if (logger.isDebugEnabled()) {
			logger.debug("fragment: {}, paused", this);
		}
		windowHelper.getLifecycleHelper().onWindowPaused();
		super.onPause();
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment src) {
		windowHelper.getDialogHelper().onDialogEvent(event, src);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		StateSaver.save(this,outState);
		windowHelper.getStateHelper().save(outState);
	}

	@Override
	public String getUniqueKey() {
		if (uniqueKey == null) {
			// Example: class a.B with no tag, id 0 and clock 1234 gives "a.B:null:0:1234". The
			// timestamp separates instances that share class, tag and id.
			uniqueKey = String.format("%s:%s:%s:%s", getClass().getCanonicalName(), getTag(), getId(), System.currentTimeMillis());
		}
		return uniqueKey;
	}

	@Override
	public void startForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	@Override
	public RepositoryListener getDialogHost() {
		return dialogHost;
	}

	public void setDialogHost(RepositoryListener dialogHost) {
		this.dialogHost = dialogHost;
	}

	public FragmentRegistry getFragmentRegistry() {
		return getWindowHelper().getFragmentRegistry();
	}

	/**
	 * Both result setters forward to the WindowResultHandler created in onCreate.
	 */
	public void setResult2(int resultCode, Intent data) {
		resultHandler.setResult(resultCode, data);
	}

	public void setResultCode(int resultCode) {
		resultHandler.setResult(resultCode);
	}

	public void setTitleRes(int titleRes) {
		setTitle(getString(titleRes));
	}

	@Override
	public void setTitle(String title) {
		// A TitleHolder parent fragment takes precedence over the activity; an activity that is
		// not a TitleHolder gets the title through its own setTitle.
		Fragment maybeHost = getParentFragment();
		if (maybeHost != null && maybeHost instanceof TitleHolder) {
			((TitleHolder) maybeHost).setTitle(title);
		} else {
			if (getActivity() instanceof TitleHolder) {
				((TitleHolder) getActivity()).setTitle(title);
			} else {
				getActivity().setTitle(title);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results go only to the helper; super is not called.
		windowHelper.getPermissionHelper().dispatchResult(requestCode, permissions, grantResults);
	}

	@Override
	public int checkPermission(String permission) {
		// Needs an attached activity; returns PackageManager.PERMISSION_GRANTED or
		// PERMISSION_DENIED.
		return ActivityCompat.checkSelfPermission(getActivity(), permission);
	}

	public OptionsMenuHandler getMenuHandler() {
		return optionsMenuHandler;
	}

	@Override
	public void onDestroyView() {
		// Cleans the view before super tears it down, while getView still returns it.
		ReferenceCleaner.clean(getView());
		super.onDestroyView();
	}
}
