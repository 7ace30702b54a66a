package unnamed;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.permissions.PermissionManager;

/**
 * What a window gives the repositories it builds: its repository registry (with the communicator)
 * and its cache manager. A window's helper (WindowHelperFactory) also holds the window's progress,
 * lifecycle, dialogs, saved state, permissions and result receivers.
 */
public class RepositoryEnvironment {

	private final RepositoryRegistry registry;
	private final ObjectCacheManager context;

	private ProgressHelper progressHelper = new ProgressHelper();
	private LifecycleHelper lifecycleHelper = new LifecycleHelper();
	private DialogManager dialogHelper;
	private StateHelper stateHelper = new StateHelper(null);
	private PermissionManager permissionHelper;
	private FragmentRegistry fragmentRegistry = new FragmentRegistry();
	private ActionsRegistry actionsRegistry = new ActionsRegistry();

	public RepositoryEnvironment(RepositoryRegistry registry, ObjectCacheManager context) {
		this.registry = registry;
		this.context = context;
	}

	public RepositoryEnvironment(RepositoryRegistry registry, ObjectCacheManager context, ProgressHelper progressHelper,
			LifecycleHelper lifecycleHelper, DialogManager dialogHelper, StateHelper stateHelper,
			PermissionManager permissionHelper, FragmentRegistry fragmentRegistry) {
		this(registry, context);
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

	public ObjectCacheManager getContext() {
		return context;
	}
}
