/*
 * Decides whether authentication is needed and drives it. execute either starts an auth mode and
 * type chosen from the data source, or runs the hello flow built by the executor factory. Auth
 * actions report back through the listener methods here, which end in completeAuth (success to the
 * callback) or cancelAuth (error with null). All progress lives in one parcelable state object
 * that the instance-state hooks save and restore, so the auth action or hello flow can be rebuilt
 * afterwards.
 */
package eu.pelravex.vas.access;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.access.hello.HelloResult;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.android.utils.collection.CollectionUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Observable;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;
import unnamed.DynamicIpcManager;
import unnamed.InstanceStateHandler;
import unnamed.ResultListener;
import unnamed.HelloResultListener;
import unnamed.AuthDataSource;
import unnamed.ActionFactory;
import unnamed.BaseCallbackAction;
import unnamed.AuthTypeFactory;
import unnamed.AuthTypeAction;
import unnamed.AuthTypeDialog;
import unnamed.ResourceProvider;
import unnamed.CurrentAppInfoProvider;

public class AuthenticateAction extends BaseCallbackAction<Object, Void, Void> implements InstanceStateHandler,
		AuthTypeAction.Listener, AuthTypeDialog.Listener
{
	/**
	 * Passed to the executor factory together with helloListener whenever the hello flow is
	 * created.
	 */
	private static final int REQUEST_CODE = 100;
	/**
	 * Hello flow, created lazily by createExecutor and reused by later proceed calls.
	 */
	private Observable<?> flow;
	private ActionFactory<?, ? extends HelloResult, ?> executorFactory;
	private AuthDataSource dataSource;
	private AuthTypeFactory authTypeFactory;
	private CurrentAppInfoProvider locator;
	private ResourceProvider resourceProvider;

	/**
	 * Parcelable snapshot of the progress: the value passed to execute, whether an auth type was
	 * chosen, that type, the mode, and whether the hello flow is running.
	 */
	public static class AuthenticateActionState implements Parcelable
	{
		private Object result;
		private boolean selected;
		private eu.pelravex.vas.mcommerceapi.access.AuthType authType;
		private AuthMode mode;
		private boolean inProgress;

		public static final Parcelable.Creator<AuthenticateActionState> CREATOR = new ClassParcelableCreator<>(
				AuthenticateActionState.class);

		/**
		 * Reads fields in exactly the order writeToParcel writes them (auth type, mode,
		 * in-progress flag, result, selected flag); changing one side without the other shifts
		 * every later value.
		 */
		protected AuthenticateActionState(Parcel in)
		{
			authType = (eu.pelravex.vas.mcommerceapi.access.AuthType) in
					.readParcelable(getClass().getClassLoader());
			mode = ParcelUtils.readEnum(in, AuthMode.VALUES);
			inProgress = ParcelUtils.readBoolean(in);
			result = ParcelUtils.readObject(in);
			selected = ParcelUtils.readBoolean(in);
		}

		public AuthenticateActionState()
		{
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeParcelable(authType, 0);
			ParcelUtils.writeEnum(dest, mode);
			ParcelUtils.writeBoolean(inProgress, dest);
			ParcelUtils.writeObject(result, dest);
			ParcelUtils.writeBoolean(selected, dest);
		}
	}

	/**
	 * Replaced wholesale by restoreState, and returned as the live object, not a copy, by
	 * onSaveInstanceState.
	 */
	private AuthenticateActionState state = new AuthenticateActionState();

	/**
	 * Static entry points that let code outside the class run the private completion and
	 * mode-selection steps.
	 */
	public static void finishAuth(AuthenticateAction action)
	{
		action.completeAuth();
	}

	public static void startAuthFlow(AuthenticateAction action)
	{
		action.chooseAuthMode();
	}

	@Override
	public void onRestoreInstanceState(Object in)
	{
		restoreState((AuthenticateActionState) in);
	}

	@Override
	public Object onSaveInstanceState()
	{
		return getState();
	}

	/**
	 * Registers this object with the IPC manager under the runtime class name followed by
	 * registerId, so registerId 3 gives a key ending in AuthenticateAction3 and a different
	 * registerId gives a different key.
	 */
	public AuthenticateAction(ResultListener<? super Void, ? super Void> callback,
			AuthDataSource dataSource, DynamicIpcManager dynamicIpcManager, AuthTypeFactory authTypeFactory,
			ActionFactory<?, ? extends HelloResult, ?> executorFactory, int registerId,
			CurrentAppInfoProvider currentAppInfoProvider, ResourceProvider resourceProvider)
	{
		super(callback);
		this.dataSource = dataSource;
		this.authTypeFactory = authTypeFactory;
		this.executorFactory = executorFactory;
		this.locator = currentAppInfoProvider;
		this.resourceProvider = resourceProvider;
		dynamicIpcManager.register(getClass().getName()+registerId, this);
	}

	@Override
	public void execute(Object result)
	{
		// Kept so that the chosen auth action later receives the same value.
		state.result = result;
		List<? extends AuthType> possibleTypes = dataSource.getAuthTypes();
		// Auth is offered only when the data source requires it and reports at least one type; a
		// null or empty type list goes straight to the hello flow.
		if (dataSource.isAuthenticationRequired() && !CollectionUtils.isNullOrEmpty(possibleTypes))
		{
			chooseAuthMode();
		}
		else
		{
			proceed();
		}
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists before any
	 * createExecutor call even though it is declared further down.
	 */
	private ResultListener<HelloResult, Object> helloListener = new HelloResultListener(this);

	private void proceed()
	{
		// Set before the flow starts so that a state saved mid-flow makes restoreState rebuild the
		// executor.
		state.inProgress = true;
		if (flow == null)
		{
			createExecutor();
		}
		flow.execute(null);
	}

	private void createExecutor()
	{
		flow = executorFactory.create(helloListener, REQUEST_CODE);
	}

	private void chooseAuthMode()
	{
		// Clears the hello-flow flag because control moves to an auth action instead.
		state.inProgress = false;
		// A registered user gets LOGIN by default; anyone else gets REGISTER.
		AuthMode defaultMode = isLoginAvailable() ? AuthMode.LOGIN
				: AuthMode.REGISTER;
		startAuthMode(defaultMode);
	}

	private void startAuthMode(AuthMode mode)
	{
		state.mode = mode;
		List<eu.pelravex.vas.mcommerceapi.access.AuthType> types = filterAuthTypes(mode);
		// filterAuthTypes returns null only when the data source has no type list, in which case
		// the hello flow runs instead; an empty filtered list still goes to selection.
		if (types != null)
		{
			selectAuthType(PermissionList.first(types));
		}
		else
		{
			proceed();
		}
	}

	private List<eu.pelravex.vas.mcommerceapi.access.AuthType> filterAuthTypes(
			AuthMode mode)
	{
		// Keeps the types the mode accepts, in data-source order; if the source lists three types
		// and the mode accepts the first and third, those two are returned.
		List<eu.pelravex.vas.mcommerceapi.access.AuthType> types = null;
		List<? extends AuthType> all = dataSource.getAuthTypes();
		if (all != null)
		{
			types = new ArrayList<>();
			for (AuthType type : all)
			{
				if (mode.accepts(type))
				{
					types.add(type);
				}
			}
		}
		return types;
	}

	private void selectAuthType(eu.pelravex.vas.mcommerceapi.access.AuthType authType)
	{
		// Recorded before the action runs, so a state saved while authentication is under way
		// restores with the same type and mode.
		state.selected = true;
		state.authType = authType;
		createAuthAction().execute(state.result);
	}

	private Observable<Object> createAuthAction()
	{
		// This object is passed in two listener positions; its listener methods route completion
		// to completeAuth and cancellation or dismissal to cancelAuth.
		return state.mode.createAction(state.authType, authTypeFactory, this, this, locator,
				resourceProvider);
	}

	private boolean isLoginAvailable()
	{
		return dataSource.isUserRegistered();
	}

	private void completeAuth()
	{
		// Clears the selected flag so a later restore does not rebuild the auth action.
		clearPending();
		state.inProgress = false;
		notifySuccess();
	}

	/**
	 * Adopts the given state and rebuilds what it marks as active: the auth action for the saved
	 * mode and type when a type was selected, and the hello flow when it was in progress. Neither
	 * is executed here.
	 */
	public void restoreState(AuthenticateActionState state)
	{
		this.state = state;
		if (this.state.selected)
		{
			createAuthAction();
		}
		if (this.state.inProgress)
		{
			createExecutor();
		}
	}

	private void clearPending()
	{
		state.selected = false;
	}

	/**
	 * Reports failure with a null error after clearing the selection.
	 */
	private void cancelAuth()
	{
		clearPending();
		notifyError(null);
	}

	public AuthenticateActionState getState()
	{
		return state;
	}

	@Override
	public void onCancel()
	{
		cancelAuth();
	}

	@Override
	public void onComplete()
	{
		completeAuth();
	}

	@Override
	public void onDismiss()
	{
		cancelAuth();
	}

	@Override
	public void onFinish()
	{
		completeAuth();
	}
}
