/*
 * A base bottom-sheet dialog fragment that waits for the component-created bus of a
 * CreatableComponent, found through Components, before it sets itself up. When that bus fires, it
 * builds a StateHolder from the saved bundle and a dialogs manager, then passes a
 * ScreenInitializer to the subclass's initPresenter. The initializer runs later, in
 * onActivityCreated. onCreateDialog inflates the subclass layout through a context wrapper and can
 * expand the sheet when it is shown. Results go out through confirmDialogSelection, which notifies
 * a looked-up listener (or a no-op fallback) and then dismisses. stateRestorer, dialogsManager and
 * operation stay null until the created event fires, so the lifecycle callbacks that use them
 * assume it has already fired.
 */
package eu.pelravex.vas.dialog4;

import app.events.filter.Predicates;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import components.Components;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager;
import com.dorrebex.android.toolkit.fragments.CreatableComponent;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dialogs4.SelectionConfirmer;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.EventType;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.HasDialogManager;
import eu.pelravex.android.lifecycle.StateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.actions.ActionNamesHelper;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextProvider3;
import eu.pelravex.vas.extras.BundleUtils;
import eu.pelravex.vas.extras.BundleWriter;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.functional.StateRestorable;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.util.ActivityViews;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listeners.ListenerLookup;

abstract public class BaseBottomSheetDialog extends BottomSheetDialogFragment
		implements HasDialogManager, DialogEventListener, ContextProvider3, SelectionConfirmer, StateRestorable
{

	/**
	 * Fires with a null payload at the end of restoreState, after the subclass's initPresenter has
	 * returned.
	 */
	private EventChannel<Void> createdEvent = ScreenComponents.createBus();
	/**
	 * Fallback used by getDialogListener when ListenerLookup finds no DialogEventListener; it
	 * drops every event.
	 */
	private final DialogEventListener dialogListener = BaseBottomSheetDialog::noopDialogListener;
	/**
	 * Handed to ScreenInitializer so the view is read when it is needed, not when the initializer
	 * is built; contentView is only assigned in onCreateDialog.
	 */
	private Function0<View> contentViewSupplier = this::getContentView;
	private View contentView;
	/**
	 * Created from the saved bundle under a fixed key in restoreState; putState,
	 * createStateHolder, createSavedHolder and onSaveInstanceState all read it.
	 */
	private StateHolder stateRestorer;
	private ScreenInitializer operation;
	private LifecycleAwareDialogsManager dialogsManager;
	private SimpleEventDispatcher<Void> destroyEvent = new SimpleEventDispatcher<>();
	/**
	 * Supplies the keys for createStateHolder; each call asks for the next name with the
	 * "bottom_sheet" prefix, so callers don't pick keys themselves.
	 */
	private ActionNamesHelper stateSaverNames = new ActionNamesHelper("bottom_sheet");

	private View getContentView() {
		return contentView;
	}

	private void onComponentCreated(Bundle savedInstanceState, Void event) {
		restoreState(savedInstanceState);
	}

	/**
	 * The state holder must exist before initialize, because initPresenter may register savers
	 * through putState or createStateHolder. The dialogs manager is also created first so the
	 * presenter can use it. Listeners on createdEvent are notified only after all of this is done.
	 */
	private void restoreState(Bundle savedInstanceState) {
		stateRestorer = new StateHolder(savedInstanceState, "BaseVasBottomSheetDialogFragment.state_restorer");
		dialogsManager = ActivityViews.createDefaultDialogsManager(this);
		initialize(savedInstanceState);
		createdEvent.propagateEvent(null);
	}

	private static void noopDialogListener(DialogEvent event, DialogFragment sender) {
		// no-op fallback when no listener is found
	}

	/**
	 * Turns the writer into a Bundle and reports it as a BUTTON_POSITIVE click, which notifies the
	 * listener and dismisses the sheet.
	 */
	private void onResultSelected(Factory<? extends BundleWriter> args) {
		confirmDialogSelection(new ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE, BundleUtils.toBundle(args.create())));
	}

	/**
	 * Payload of the CANCELLED event; it is null unless a subclass overrides it.
	 */
	protected Bundle createCancelBundle() {
		return null;
	}

	protected void cancelDialog() {
		confirmDialogSelection(new DialogEvent(EventType.CANCELLED, createCancelBundle()));
	}

	protected boolean shouldExpandOnShow() {
		return false;
	}

	/**
	 * The returned action calls script.create() only when it is invoked, so the result bundle is
	 * built at click time.
	 */
	protected VoidAction createDialogCallback(Factory<? extends BundleWriter> script) {
		return () -> onResultSelected(script);
	}

	/**
	 * Searches for a DialogEventListener on every call, so the receiver can change between calls;
	 * it falls back to the no-op listener.
	 */
	protected DialogEventListener getDialogListener() {
		DialogEventListener listener = ListenerLookup.find(this, DialogEventListener.class);
		if (listener != null) {
			return listener;
		}
		return dialogListener;
	}

	@Override
	public DialogManager getDialogManager() {
		return dialogsManager;
	}

	public DialogsRequestsManager getDialogsManager() {
		return dialogsManager;
	}

	/**
	 * Registers under the caller's key as given, with a null default, unlike putState, which adds
	 * the class name in front.
	 */
	protected <T> ValueAccessor<T> createSavedHolder(String key) {
		return ValueHolderStateSaver.createSavedHolder(stateRestorer, key, null);
	}

	@Override
	public ContextData getContextHolder() {
		return getComponent(ContextProvider3.class).getContextHolder();
	}

	/**
	 * The listener is notified before dismiss(), so it receives the event while this fragment is
	 * still attached.
	 */
	@Override
	public void confirmDialogSelection(DialogEvent event) {
		getDialogListener().onDialogEvent(event, this);
		dismiss();
	}

	@Override
	public StateRegistry getStateRestorer() {
		return stateRestorer;
	}

	/**
	 * Runs the ScreenInitializer built in initialize; this needs the component-created event to
	 * have fired before this callback.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		operation.execute();
	}

	/**
	 * A back press or outside tap becomes a CANCELLED event only when the dialog is cancelable.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		if (isCancelable()) {
			cancelDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The saved bundle is captured by the lambda, so the state restored later is the one
		// passed to this onCreate.
		getComponent(CreatableComponent.class)
				.getComponentCreatedBus()
				.registerListener(Predicates.anything(), event -> onComponentCreated(savedInstanceState, event));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog result = super.onCreateDialog(savedInstanceState);
		// Inflates with no parent, using the context returned by createContextWrapper (by default
		// the fragment's own context), and stores the view for contentViewSupplier.
		contentView = View.inflate(createContextWrapper().invoke(getContext()), getLayoutResId(), null);
		result.setContentView(contentView);
		if (shouldExpandOnShow()) {
			// Expansion is deferred to the show listener, because the sheet container only exists
			// once the dialog is shown.
			result.setOnShowListener((dialogInterface) -> expandBottomSheet(result, dialogInterface));
		}
		return result;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		destroyEvent.propagateEvent(null);
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment sender) {
		// Events from child dialogs are routed to the dialogs manager created in restoreState.
		dialogsManager.onDialogEvent(event, sender);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes every saver registered on the state holder into the outgoing bundle, so they can
		// be read back by the StateHolder built on recreation.
		stateRestorer.saveTo(outState);
	}

	protected <T> T getComponent(Class<T> componentType) {
		return Components.findComponent(this, componentType);
	}

	protected abstract void initPresenter(ScreenInitializer operation, Bundle savedInstanceState);

	/**
	 * The key is the runtime simple class name plus the given key; for example, subclass
	 * "PickSheet" with key "items" registers "PickSheetitems".
	 */
	protected void putState(String key, StateSaver<?> createStateSaver) {
		stateRestorer.register(getClass().getSimpleName() + key, createStateSaver);
	}

	public <T> ValueAccessor<T> createStateHolder(T defaultValue) {
		return ValueHolderStateSaver.createSavedHolder(stateRestorer, stateSaverNames.getNextStateSaverName(), defaultValue);
	}

	protected void initialize(Bundle savedInstanceState) {
		// Stores the initializer in operation before calling initPresenter, so that
		// onActivityCreated can execute the same instance.
		initPresenter((operation = new ScreenInitializer(this, savedInstanceState, contentViewSupplier)), savedInstanceState);
	}

	protected abstract int getLayoutResId();

	/**
	 * Identity by default; subclasses can override it to theme or wrap the context used for
	 * inflation.
	 */
	protected Function1<Context, Context> createContextWrapper() {
		return (ctx) -> unwrapContext(ctx);
	}

	private static Context unwrapContext(Context baseContext) {
		return baseContext;
	}

	// Opens the sheet fully as soon as the dialog is shown
	private static void expandBottomSheet(Dialog result, DialogInterface dialogInterface) {
		// Looks up the Material sheet container by its design_bottom_sheet id and forces its
		// behavior into the expanded state.
		FrameLayout bottomSheet = (FrameLayout) result.findViewById(R.id.design_bottom_sheet);
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}
}
