/*
 * Provides a fragment base that inflates a shared container layout and loads the subclass layout
 * into its content stub. It also routes network operation progress and errors into one section
 * controller that shows loading, refreshing and message states. initialize builds the state
 * controller, then the lifecycle listener that by default uses it as its progress context, then
 * the operation factory. The fetch, completion and error stream helpers all take their operation
 * provider from that one factory. onViewCreated attaches the controller to the inflated view.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.collections3.ValueCountProvider;
import app.collect.Converter;
import app.debounce.LifecycleListener;
import app.debounce.ListenerHolder;
import app.lifecycle5.Lifecycle2;
import app.operations.ErrorEventProviderFactories;
import app.ui.sections.ContainerSectionController;
import app.ui.sections.CountedTextSource;
import app.ui.sections.TextSectionController;
import app.view2.TextConsumer;
import app.view2.ViewHolder2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.query.Action3;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.NetworkOperationListener;
import eu.pelravex.vas.query.ScopedEventFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.TextViewSetter;
import eu.pelravex.vas.util.ViewUtils;

import java.util.Collection;

import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import operation.binding.OperationProvider;

public abstract class BaseDynamicFragment extends FragmentBase implements ListenerHolder{
	
	/**
	 * Created in initialize and returned under several types by getProgressState, getContentState
	 * and getProgressContext, so those views of the fragment all act on the same controller.
	 */
	private ContainerSectionController progressState;
	/**
	 * Passed to the action creator in createContentOperationFactory; subclasses reach it through
	 * getProgressBus.
	 */
	private EventChannel<Void> progressBus = new SimpleEventDispatcher<Void>();
	private LifecycleListener progressSwitcher;
	private ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> contentOperationFactory;
	private WindowActionCreator<CharSequence, Void, Void> contentActionCreator;

	/**
	 * Inflates layoutId without attaching it to container. If the root holds a view with id
	 * contentStub, stubId is inflated into that stub. The outer root is returned, not the stub
	 * content.
	 */
	public static View inflateWithStub(int layoutId, int stubId, LayoutInflater inflater, ViewGroup container) {
		View root = inflater.inflate(layoutId, container, false);
		ViewStub stub = (ViewStub) ViewUtils.findView(root, WidgetIds.contentStub);
		if (stub != null) {
			stub.setLayoutResource(stubId);
			View stubView = stub.inflate();
			// -1 is View.NO_ID: a stub layout whose root has no id gets the default secondary id,
			// so it can still be found by id later.
			if (stubView.getId() == -1) {
				stubView.setId(ViewHolder2.getDefaultSecondaryId());
			}
		}
		return root;
	}
	
	@Override
	protected void initialize(Bundle savedState){
		super.initialize(savedState);
		progressState = createStateController();
		// The listener name is the class name plus a fixed suffix, so each fragment subclass gets
		// its own name.
		progressSwitcher = new LifecycleListener(getProgressContext(), getHelper(), getHelper(), getClass().getName()+"BaseDynamicFragment.CONTENT_PROGRESS_SWITCHER", getHelper().getProgressScope());
		contentOperationFactory =  createContentOperationFactory();
	}

	public ContainerSectionController getProgressState() {
		return progressState;
	}

	/**
	 * Builds an executable that turns each param into a ServiceOperation through queryFactory and
	 * runs it with the provider for resultType, reporting to callback. The provider comes from the
	 * factory made in initialize, so this needs initialize to have run.
	 */
	protected <Param, Result extends ItemCollectionHolder> ParamExecutable<Param> createFetchStream(ResultListener<? super Result> callback,Converter<? super Param,? extends ServiceOperation<Result,?>> queryFactory,Class<Result> resultType) {
		return getExecutables().createFetchExecutable(getContentOperationFactoryRef().provide(resultType), callback, queryFactory);
	}
	
	/**
	 * The message is the string resource messageHolder combined with a count taken from the
	 * collection that countListener returns.
	 */
	protected TextSectionController createMessageSource(ValueGetter<? extends Collection<?>> countListener, int messageHolder) {
		return new TextSectionController(new CountedTextSource(new ValueCountProvider(countListener), getString(messageHolder)));
	}

	protected <Param, Result extends ItemCollectionHolder> ParamExecutable<Param> createCompletionStream(ResultListener<? super Result> callback,Converter<? super Param,? extends ServiceOperation<Result,?>> queryFactory,Class<Result> resultType) {
		return getExecutables().createCompletionExecutable(getContentOperationFactoryRef().provide(resultType), callback, queryFactory);
	}
	
	protected <Param, Result extends ItemCollectionHolder> ParamExecutable<Param> createErrorStream(ValueAction<? super Result> succesCallback, Converter<? super Param, ? extends ServiceOperation<Result, ?>> queryFactory,Class<Result> resultType) {
		return getExecutables().createErrorExecutable(getContentOperationFactoryRef().provide(resultType),succesCallback,queryFactory);
	}

	protected void setLoading(boolean loading) {
		progressState.showLoading(loading);
	}

	/**
	 * Besides returning the provider, this assigns contentActionCreator. That creator binds the
	 * exception text view, progressBus, the action handler and the status text setter, and the
	 * provider then uses it together with progressSwitcher. An override that does not call this
	 * leaves contentActionCreator null.
	 */
	protected ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> createContentOperationFactory() {
		contentActionCreator = ErrorEventProviderFactories.bindClickListener(getHelper(),
				ErrorEventProviderFactories.wrapExceptionTextView(getViewSource()), getHelper(),
				"BaseDynamicFragment.content_action_creator", progressBus,
				getActionHandler(), createActionFactory());
        return ErrorEventProviderFactories.createErrorEventProvider(getHelper(), getHelper().getOperationScope(),
				contentActionCreator, getHelper().getErrorDisplay(), ErrorEventProviderFactories.createErrorEvents(getHelper()),
				progressSwitcher, "BaseDynamicFragment.CONTENT_OPERATION_FACTORY", NoOpHandler.NO_OP);
	}

	protected void setRefreshing(boolean refreshing) {
		progressState.showRefreshing(refreshing);
	}
	
	@Override
	public LifecycleListener getLifecycleListener(){
		return progressSwitcher;
	}
	
	protected Action3 getContentState() {
		return progressState;
	}

	protected int getMessageViewId() {
		return progressState.getMessageViewId();
	}
	/**
	 * @return layout resource that is inflated into the content stub
	 */
	protected abstract int getLayoutId2();
	
	public static int getDefaultContainerId() {
		return LayoutIds2.dynamicFragment;
	}
	protected int getLayoutResource() {
		return getDefaultContainerId();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The outer layout comes from getLayoutResource, by default dynamicFragment, and
		// getLayoutId2 fills its stub.
		return inflateWithStub(getLayoutResource(), getLayoutId2(), inflater, container);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super so the view exists; the message view id is taken from the controller
		// itself.
		progressState.attach(getView(), getMessageViewId());		
	}
	
	protected ContainerSectionController createStateController() {
		return new ContainerSectionController();
	}
	
	/**
	 * Writes text to the status text view and passes the content state along with it.
	 */
	protected TextConsumer createActionFactory() {
		return new TextViewSetter(ErrorEventProviderFactories.wrapStatusTextView(getViewSource()), getContentState());
	}
	
	public OperationProvider<ServiceOperation,ItemCollectionHolder>  getContentOperationFactoryRef() {
		return contentOperationFactory;
	}
	
	protected Lifecycle2 getProgressContext() {
		return progressState;
	}
	
	protected EventChannel<Void> getProgressBus() {
		return progressBus;
	}

	@Override
	public Lifecycle2 getProgressDisplay() {
		return progressSwitcher;
	}
}
