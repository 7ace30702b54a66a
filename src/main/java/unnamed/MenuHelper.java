package unnamed;

import android.app.Activity;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionPackage;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionType;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A window's additional actions: those of the server's "VA" package received so far, by type.
 * They are read when the helper is made and again each time the window's safe cycle starts (it
 * resumes); when they changed, the activity's options menu is rebuilt so it shows them.
 */
public class MenuHelper implements SafeCycleNotifier.SafeCycleListener {

	private final ActionPackageProvider packageProvider;
	private final Activity activity;
	private List<AdditionalAction> actions;

	/**
	 * The window is the one the actions are shown in; the package is not split by window for the
	 * windows that use this helper, so every action of a type is the window's.
	 */
	public MenuHelper(ActionPackageProvider packageProvider, TableSelectionCallback window, Activity activity) {
		this.packageProvider = packageProvider;
		this.activity = activity;
		this.actions = readActions();
	}

	public List<AdditionalAction> getAdditionalActions(AdditionalActionType type) {
		List<AdditionalAction> result = new ArrayList<AdditionalAction>();
		for (AdditionalAction action : actions) {
			if (action.getOperationType() == type) {
				result.add(action);
			}
		}
		return result;
	}

	@Override
	public void onSafeCycleStarted() {
		List<AdditionalAction> current = readActions();
		if (!current.equals(actions)) {
			actions = current;
			if (activity != null) {
				activity.invalidateOptionsMenu();
			}
		}
	}

	@Override
	public void onSafeCycleStopped() {
	}

	private List<AdditionalAction> readActions() {
		List<AdditionalAction> result = new ArrayList<AdditionalAction>();
		AdditionalActionPackage actionPackage = (AdditionalActionPackage) packageProvider.provide(new PackageInfoImpl(AdditionalActionPackage.NAME));
		if (actionPackage != null) {
			for (Object action : actionPackage.getAdditionalActionTable()) {
				result.add((AdditionalAction) action);
			}
		}
		return result;
	}
}
