/*
 * Builds, for one id, an action that checks which permissions of a request are still missing and
 * then reports success, asks the system for them, or reports them as denied. A request with
 * missing permissions is first stored in a holder saved through the state registry. If its
 * rationale flag is set, the system request runs; otherwise the permission list goes straight to
 * the deny path. When the system denies, a confirmation dialog is shown if any held permission
 * needs a rationale, and otherwise the denial is reported. The id is part of the holder key, the
 * dialog tag and the request code, so several instances can coexist.
 */
package eu.pelravex.vas.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueHolder;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import dialogs.DialogBuilder;
import dialogs.DialogListeners;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.permissions.PermissionRegistry;
import eu.pelravex.vas.action2.ActionCreator;
import eu.pelravex.vas.action2.Actions;
import eu.pelravex.vas.action2.ConditionalActions;
import eu.pelravex.vas.action2.ResultListeners;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.bundles.BundleReaders;
import eu.pelravex.vas.matchers.Getters;
import eu.pelravex.vas.suppliers.Suppliers;
import search3.Condition;
import functions.Mapper;
import functions.Matches;
import operation.binding.ResultListener;
import resources.R;
import app.collections3.Lists;
import app.events.filter.Predicates;

import java.util.List;

public class PermissionActionCreator implements ActionCreator<PermissionRequest2, Void, List<String>> {
	private final Activity activity;
	private final DialogsRequestsManager dialogsManager;
	private PermissionRegistry permissions;
	private StateRegistry stateRegistry;

	public PermissionActionCreator(Activity activity, DialogsRequestsManager dialogsManager, PermissionRegistry permissions, StateRegistry stateRegistry) {
		this.activity = activity;
		this.dialogsManager = dialogsManager;
		this.permissions = permissions;
		this.stateRegistry = stateRegistry;
	}

	/**
	 * The message shows the held request's display name. The list goes into the dialog arguments
	 * under the same key that create hands to BundleReaders, so the two strings must stay equal.
	 */
	private DialogFragment createDialog(ValueHolder holder, List list) {
		return new DialogBuilder(activity).setTitle(R.string.permission_dialog_title).setMessage(((PermissionRequest2) holder.getValue()).getDisplayName())
				.setPositiveButton(R.string.permission_dialog_positive).setNegativeButton(R.string.permission_dialog_negative)
				.setArgumentsWriter(bundle -> writeArguments(list, bundle)).setIcon(DialogIconType.QUESTION).build();
	}

	private static void writeArguments(List list, Bundle bundle) {
		bundle.putStringArrayList("PermissionRequestActionCreator.permission_list_arg", Lists.toArrayList(list));
	}

	private boolean shouldShowRationale(String permission) {
		return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
	}

	private PermissionRequestAction createRequestAction(ResultListener<? super Void, ? super List<String>> callback, int id) {
		return new PermissionRequestAction(permissions, callback, id);
	}

	@Override
	public ValueAction<? super PermissionRequest2> create(ResultListener<? super Void, ? super List<String>> callback, int id) {
		// Empty until the returned action stores a request in it; saving it through the registry
		// keeps the request available to the dialog after recreation.
		ValueHolder holder = ValueHolderStateSaver.createSavedHolder(stateRegistry, "PermissionActionCreator.PARAM_SAVER" + id);
		// Reads the permissions through the holder, so it only reflects a request after storeIn
		// has run.
		Condition rationaleNeeded = Matches.of(Mapper.of(Getters.permissions()).from(holder)).any(Predicates.of(permission -> shouldShowRationale(permission)));
		// A placeholder that breaks a cycle: the dialog listener needs a request action before
		// permissionRequestAction exists, and that action's error path needs the presenter built
		// from the listener.
		LazyParametrizedAction requestAction = new LazyParametrizedAction<>();
		ValueAction denyAction = Actions.toCallback(callback);
		DialogListener dialogListener = DialogListeners.forActions(requestAction, denyAction, Suppliers.fromHolder(holder),
				BundleReaders.stringList("PermissionRequestActionCreator.permission_list_arg"));
		DialogPresenter presenter = new DialogPresenter<>(dialogsManager, "PermissionActionCreator.MESSAGE_DIALOG" + id, dialogListener,
				list -> createDialog(holder, list));
		// denied permissions show the rationale dialog when any of them needs it, otherwise they are reported back
		PermissionRequestAction permissionRequestAction = createRequestAction(ResultListeners.withErrorHandler(callback,
				ActionAdapters.toListener(ConditionalActions.on(rationaleNeeded).branch(presenter).branch(denyAction))), id);
		// Links the placeholder to the real request, so the dialog's positive button issues the
		// system request again.
		requestAction.setRealAction(permissionRequestAction);
		// A granted request reports success. A request with missing permissions is stored in the
		// holder first and then branches on its flag. For example, a request for two permissions
		// with one already granted and the flag false reports that one permission as denied, with
		// no prompt.
		return new MissingPermissionsFilterAction(ResultListeners.withErrorHandler(callback, ActionAdapters.toListener(Actions.sequence(Actions.storeIn(holder),
				Actions.conditional(PermissionRequest2::shouldShowRationale, permissionRequestAction, Actions.map(denyAction, PermissionRequest2::getPermissions))))), activity);
	}
}
