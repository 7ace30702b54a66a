package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import eu.pelravex.android.dialog.DefaultDialogManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.permissions.FragmentPermissionRequester;
import eu.pelravex.android.permissions.PermissionManager;

import java.util.concurrent.Executor;

/**
 * Builds the helper of one window, in the window's context: its repositories share the application's communicator, its
 * cache is the application's cache under the window's key, its dialogs live in the window's child
 * fragment manager, and its state goes into the window's saved state.
 */
public class WindowHelperFactory {

	public RepositoryEnvironment create(SimpleWindow window, Bundle savedInstanceState, HelperDependency dependency) {
		final Handler mainThread = new Handler(Looper.getMainLooper());
		Executor mainThreadExecutor = new Executor() {
			@Override
			public void execute(Runnable command) {
				mainThread.post(command);
			}
		};
		StateHelper stateHelper = new StateHelper(savedInstanceState);
		LifecycleHelper lifecycleHelper = new LifecycleHelper();
		PermissionManager permissionManager = new PermissionManager(new FragmentPermissionRequester(window), stateHelper, lifecycleHelper);
		return new RepositoryEnvironment(
				new RepositoryRegistry(dependency.getCommunicator()),
				dependency.getCacheManager().forKey(window.getUniqueKey()),
				window.getContext(),
				new ProgressHelper(),
				lifecycleHelper,
				new DefaultDialogManager(window.getChildFragmentManager(), mainThreadExecutor),
				stateHelper,
				permissionManager,
				new FragmentRegistry());
	}
}
