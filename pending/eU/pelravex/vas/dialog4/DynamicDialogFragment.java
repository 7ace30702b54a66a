/*
 * An AlertDialog fragment that adds content/progress switching and query operations on top of
 * BaseVasFragment. Once the component is ready, it builds the progress holder, a lifecycle
 * switcher, an operation factory and a ScreenInitializer, then passes the initializer to the
 * subclass through onOperationCreated. The initializer runs in onDelegateReady. onCreateDialog
 * inflates the subclass layout into the dialog layout, attaches the progress holder, and lets the
 * subclass configure the builder. onCreateDialog uses progressHolder, so it assumes
 * onComponentReady has already run.
 */
package eu.pelravex.vas.dialog4;

import operation.binding.Operation;
import operation.binding.OperationHandle;

import app.debounce.LazyListener;
import app.debounce.LifecycleListener;
import app.operations.ErrorEventProviderFactories;
import app.android.resource.LayoutIds2;
import app.view2.ViewHolder2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import app.collect.Converter;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.LayoutHelper;
import eu.pelravex.vas.query.ScopedEventFactory;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.RefreshOnEventHandler;
import eu.pelravex.vas.query.NetworkOperationListener;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.ConstantValue;

import kotlin.jvm.functions.Function0;

import app.lifecycle5.Lifecycle2;

import app.ui.sections.ContainerSectionController;

public abstract class DynamicDialogFragment extends BaseVasFragment {

	private SimpleEventDispatcher<Void> destroyEvent = new SimpleEventDispatcher<>();
	private ContainerSectionController progressHolder;
	private ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> operationFactory;
	private FragmentContext dialogHelper = new FragmentContext(this);
	private LifecycleListener progressSwitcher;
	private ScreenInitializer operationHandler;
	/**
	 * Reads contentView when invoked, so the collaborators built in onComponentReady and
	 * onPreCreate see the view created later in onCreateDialog.
	 */
	private Function0<View> contentViewSupplier = this::getContentView;
	private View contentView;

	private Lifecycle2 getProgressSwitcher() {
		return progressSwitcher;
	}

	private View getContentView() {
		return contentView;
	}

	@Override
	protected void onComponentReady(Bundle savedInstanceState) {
		super.onComponentReady(savedInstanceState);
		progressHolder = createProgressHolder();
		// The key is the class name plus a suffix, for example
		// "a.b.MyDialogCONTENT_PROGRESS_SWITCHER", so each subclass keeps its own switcher state.
		progressSwitcher = new LifecycleListener(progressHolder, getBridge(), getBridge(), (getClass().getName() + "CONTENT_PROGRESS_SWITCHER"), getBridge().getEventPipe());
		operationFactory = ErrorEventProviderFactories
				.createProviderWithStatus(getBridge(), contentViewSupplier, progressHolder, progressSwitcher, "DynamicDialogFragment.OPERATION_FACTORY");
		// Built after the factory and switcher, so onOperationCreated can use getOperationFactory
		// and getProgressHolder.
		operationHandler = new ScreenInitializer(this, savedInstanceState, contentViewSupplier);
		onOperationCreated(operationHandler, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		destroyEvent.propagateEvent(null);
	}

	@Override
	protected FragmentBridge createDelegate() {
		FragmentBridge bridge = super.createDelegate();
		// The bridge is created in onCreate, before progressSwitcher exists, so the factory wraps
		// a method reference that reads the switcher when it is needed.
		bridge.setComponentFactory(new ConstantValue<>(new LazyListener(this::getProgressSwitcher)));
		return bridge;
	}

	@Override
	protected void onPreCreate() {
		super.onPreCreate();
		// Safe to call getBridge() here, because ensureDelegate runs before onPreCreate in
		// onCreate.
		dialogHelper.init(contentViewSupplier, getBridge());
	}

	protected abstract void onOperationCreated(ScreenInitializer operationHandler, Bundle savedInstanceState);

	protected ContainerSectionController createProgressHolder() {
		return new ContainerSectionController();
	}

	protected View createContentView() {
		// The context passes through getContextMapper (identity by default) before the inflater is
		// made, so overrides can theme the content.
		Context ctx = getContextMapper().convert(getContext());
		// Inflates getDialogLayoutId() and places getLayoutResId() into its stub, with no parent;
		// onContentViewCreated then receives the root view.
		View rootView = LayoutHelper.inflateWithStub(getDialogLayoutId(), getLayoutResId(), LayoutInflater.from(ctx), null);
		onContentViewCreated(rootView);
		return rootView;
	}

	protected void onContentViewCreated(View rootView) {
	}

	protected int getThemeResId() {
		return ViewHolder2.getDefaultSecondaryId();
	}

	protected abstract int getLayoutResId();

	protected ContainerSectionController getProgressHolder() {
		return progressHolder;
	}

	protected Converter<Context, Context> getContextMapper() {
		return Functions.identity();
	}

	protected int getDialogLayoutId() {
		return LayoutIds2.DYNAMIC_DIALOG;
	}

	protected FragmentContext getDialogHelper() {
		return dialogHelper;
	}

	protected ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> getOperationFactory() {
		return operationFactory;
	}

	protected <T extends ItemCollectionHolder> Operation<ServiceOperation, T> createOperation(Class<T> type, QueryEventHandler<? super FailureType, ? super ServiceOperation> viewHandler) {
		// Each query is bound with a handler that first runs RefreshOnEventHandler on the progress
		// holder, and then forwards the same arguments to viewHandler.
		return EventBinder.forQuery(getBridge(), getOperationFactory().ofType(type), new RefreshOnEventHandler(getProgressHolder()) {
			@Override
			public void handle(FailureType success, OperationHandle handle, ServiceOperation result) {
				super.handle(success, handle, result);
				viewHandler.handle(success, handle, result);
			}
		});
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		contentView = createContentView();
		// The container id comes from getThemeResId and must be set before attachToView;
		// createDialog later looks up the content wrapper by this same id.
		progressHolder.setContainerId(getThemeResId());
		progressHolder.attachToView(contentView);
		return createDialog(contentView, savedInstanceState);
	}

	protected Dialog createDialog(View dialogView, Bundle savedInstanceState) {
		AlertDialog.Builder b = new AlertDialog.Builder(getContext());
		b.setView(dialogView);
		// Finds the view with the progress holder's container id inside the inflated layout and
		// passes it to configureDialog.
		View contentWrapper = dialogView.findViewById(progressHolder.getContainerId());
		configureDialog(b, contentWrapper, savedInstanceState);
		AlertDialog dialog = b.create();
		// onDialogCreated runs after ensureDelegateDialog on the built dialog.
		ensureDelegateDialog(dialog);
		onDialogCreated(dialog);
		return dialog;
	}

	protected void onDialogCreated(AlertDialog dialog) {

	}

	protected abstract void configureDialog(AlertDialog.Builder b, View contentWrapper, Bundle savedInstanceState);

	@Override
	protected void onDelegateReady(Bundle savedInstanceState) {
		super.onDelegateReady(savedInstanceState);
		// Runs the initializer created in onComponentReady once the bridge reports it is ready.
		operationHandler.execute();
	}
}
