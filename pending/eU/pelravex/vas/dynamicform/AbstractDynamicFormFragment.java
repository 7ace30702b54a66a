package eu.pelravex.vas.dynamicform;

import app.intent.callers.IntentLauncher;
import app.view2.LazyViewCreator;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import kotlin.jvm.functions.Function0;

import app.form.ItemContainer;
import app.form.OptionHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;

import eu.pelravex.vas.field.ControlBuilder;
import eu.pelravex.vas.field.ControlFactory;
import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.field.FormFactories;
import eu.pelravex.vas.field.FormValue;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.impl.BaseDynamicFragment;
import eu.pelravex.vas.matchers.Toggleable;

import java.util.List;
import java.util.Map;

public abstract class AbstractDynamicFormFragment<I extends OptionHolder<O> & ValueAccessor<Object>, G extends ItemContainer<I> & Toggleable, O> extends
        BaseDynamicFragment {

    private static final String PARAMETERS_VALUES = "DynamicFormFragment.PARAMETERS_VALUES";

    private static final String DYNAMIC_FORM = "AbstractDynamicFormFragment.DYNAMIC_FORM";

    /**
     * The same lazy view creator is handed to the loader and attached in onCreateView, so both
     * work on one container view.
     */
    private LazyViewCreator<ViewGroup> viewCreator = new LazyViewCreator<>(new InflatingViewCreator<>(LayoutIds2.containerLayout));

    private SimpleEventDispatcher<FormValue> events = new SimpleEventDispatcher<>();

    private ControlBuilder<G, I> formController;

    private DynamicFormFiller<G, I> loader;

    /**
     * This saves given map of values to fragment arguments
     *
     * @param values  map to save
     * @param newArgs fragment arguments
     */
    protected static void putParameterValues(Map<String, Object> values, Bundle newArgs) {
        // Values are stored as a nested bundle under PARAMETERS_VALUES, and readArgumentValues
        // reads them back from that key.
        newArgs.putBundle(PARAMETERS_VALUES, ParcelUtils.toBundle(values));
    }

    /**
     * This initializes fragment
     */
    @Override
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);
        // The controller must exist before createLoader, because the loader is built around it.
        formController = new ControlBuilder<>(createDefaultCallback());
        // readArgumentValues can return null when the fragment has no arguments.
        loader = createLoader(viewCreator, formController, readArgumentValues(), DYNAMIC_FORM);
    }

    /**
     * This creates loader
     *
     * @param container         provider of layout to inflate
     * @param formController    input controller
     * @param initialParameters initial parameter values
     * @param filterId          form identifier
     */
    protected DynamicFormFiller<G, I> createLoader(Function0<? extends ViewGroup> container, ControlFactory<G, I> formController,
                                                   Map<String, Object> initialParameters, String filterId) {
        // Overrides must keep registering the event dispatcher, or listeners obtained through
        // getEvents receive nothing.
        DynamicFormFiller<G, I> loader = new DynamicFormFiller<>(container, formController, initialParameters, getServiceRegistry(), filterId);
        loader.setEventRegistry(events);
        return loader;
    }

    /**
     * This creates callback used to handle user selection of item options
     */
    protected ViewStrategy<? super I> createCallback(IntentLauncher launcher, Context context, DialogsRequestsManager dialogsManager) {
        return FormFactories.createDialogHandler(launcher, context, dialogsManager, getDialogCallbacks());
    }

    /**
     * This loads given list of groups to view
     */
    protected void loadGroups(List<G> groups) {
        // The loader is created in initialize, so groups can only be loaded after it has run.
        loader.execute(groups);
    }

    /**
     * This passes given flag to the form controller, if it exists
     */
    public void setEnabled(boolean flag) {
        // This guard lets the method be called before initialize without failing; such calls are
        // ignored.
        if (formController != null) {
            formController.setLocked(flag);
        }
    }

    /**
     * This creates default handler of selection events
     */
    protected final ViewStrategy<? super I> createDefaultCallback() {
        // This is called from initialize, so the launcher, context and dialog manager must already
        // be available at that point.
        return createCallback(getIntentLauncher(), getContext(), getDialogsManager());
    }

    /**
     * This returns event registry of form value events
     */
    public EventChannel<FormValue> getEvents() {
        return events;
    }

    /**
     * This returns {@link #loader}
     */
    protected DynamicFormFiller<G, I> getLoader() {
        return loader;
    }

    /**
     * This returns current form values
     */
    protected Map<String, Object> getParameterValues() {
        // Valid only after initialize, because it reads from the loader.
        return loader.getValue();
    }

    /**
     * This returns map of arguments set by
     * {@link AbstractDynamicFormFragment#putParameterValues(Map, Bundle)}
     */
    protected Map<String, Object> readArgumentValues() {
        Bundle arguments = getArguments();
        // Returns null when arguments were never set. A missing PARAMETERS_VALUES entry is passed
        // to readMapFromBundle as null.
        return arguments == null ? null : ParcelUtils.readMapFromBundle(arguments.getBundle(PARAMETERS_VALUES));
    }

    /**
     * This inflates {@link #viewCreator} to newly created {@link View}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((ViewGroup) view.findViewById(WidgetIds.formContainer)).addView(viewCreator.createView(getContext()));
        return view;
    }
}
