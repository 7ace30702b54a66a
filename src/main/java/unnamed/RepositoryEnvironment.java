package unnamed;

import android.content.Context;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.permissions.PermissionManager;

/**
 * What a window gives the repositories it builds: its repository registry (with the communicator)
 * and its cache manager. A window's helper (WindowHelperFactory) also holds the window's context
 * (the views it builds, such as tiles, are made in it), progress, lifecycle, dialogs, saved state,
 * permissions and result receivers; its event bus is the application's.
 */
public class RepositoryEnvironment {

	private final RepositoryRegistry registry;
	private final ObjectCacheManager cacheManager;
	private Context context;

	private ProgressHelper progressHelper = new ProgressHelper();
	private LifecycleHelper lifecycleHelper = new LifecycleHelper();
	private DialogManager dialogHelper;
	private StateHelper stateHelper = new StateHelper(null);
	private PermissionManager permissionHelper;
	private FragmentRegistry fragmentRegistry = new FragmentRegistry();
	private ActionsRegistry actionsRegistry = new ActionsRegistry();

	public RepositoryEnvironment(RepositoryRegistry registry, ObjectCacheManager cacheManager) {
		this.registry = registry;
		this.cacheManager = cacheManager;
	}

	public RepositoryEnvironment(RepositoryRegistry registry, ObjectCacheManager cacheManager, Context context, ProgressHelper progressHelper,
			LifecycleHelper lifecycleHelper, DialogManager dialogHelper, StateHelper stateHelper,
			PermissionManager permissionHelper, FragmentRegistry fragmentRegistry) {
		this(registry, cacheManager);
		this.context = context;
		this.progressHelper = progressHelper;
		this.lifecycleHelper = lifecycleHelper;
		this.dialogHelper = dialogHelper;
		this.stateHelper = stateHelper;
		this.permissionHelper = permissionHelper;
		this.fragmentRegistry = fragmentRegistry;
	}

	public ProgressHelper getProgressHelper() {
		return progressHelper;
	}

	public LifecycleHelper getLifecycleHelper() {
		return lifecycleHelper;
	}

	public DialogManager getDialogHelper() {
		return dialogHelper;
	}

	public StateHelper getStateHelper() {
		return stateHelper;
	}

	public PermissionManager getPermissionHelper() {
		return permissionHelper;
	}

	public FragmentRegistry getFragmentRegistry() {
		return fragmentRegistry;
	}

	public ActionsRegistry getActionsRegistry() {
		return actionsRegistry;
	}

	public RepositoryRegistry getRegistry() {
		return registry;
	}

	public ObjectCacheManager getCacheManager() {
		return cacheManager;
	}

	public Context getContext() {
		return context;
	}

	public ApplicationWindowHelper.EventManager getEventBus() {
		return RoboGuiceUtils.getInjector().getInstance(ApplicationWindowHelper.class).getEventBus();
	}
}
