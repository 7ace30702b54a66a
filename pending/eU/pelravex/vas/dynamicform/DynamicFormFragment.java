package eu.pelravex.vas.dynamicform;

import operation.binding.ResultListener;

import android.os.Bundle;

import app.android.resource.LayoutIds2;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.field.FormChangeListener;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.query.EventBinder;

import java.util.Map;

public class DynamicFormFragment extends SubmitDynamicFormFragment<FormChoiceItem, FormChoiceGroup, ChoiceOption> {

    private static final String FORM_ID = "DynamicFormFragment.FORM_ID";

    /**
     * This is kept in a field so that the same callback instance is handed to the save executor.
     */
    private ResultListener<SingleResultResponse> saveResultCallback = this::onFormSaved;

    private ValueAction<FormSaveParams> saveExecutor;

    private ValueAction<String> loadExecutor;

    /**
     * This returns form unique code
     */
    private String getFormId() {
        // Requires arguments created by newInstance; otherwise getArguments returns null and this
        // fails.
        return getArguments().getString(FORM_ID);
    }

    /**
     * This creates arguments that should be passed to fragment before creation
     *
     * @param formId        form unique identifier
     * @param parameterMap  default value for each parameter defined in form
     * @return bundle of values that should be passed to fragment before creation
     */
    private static Bundle createArguments(String formId, Map<String, Object> parameterMap) {
        // The capacity of 2 matches the two entries stored here: the form id and the nested
        // parameter bundle.
        Bundle arguments = new Bundle(2);
        arguments.putString(FORM_ID, formId);
        putParameterValues(parameterMap, arguments);
        return arguments;
    }

    /**
     * This sets form title and fills it with loaded groups
     */
    private void onFormLoaded(FormLoadResponse response) {
        // Groups are loaded before the title is set. The activity must be attached when the
        // response arrives.
        loadGroups(response.getResult().getGroups());
        getActivity().setTitle(response.getResult().getTitle());
    }

    /**
     * This notifies FormChangeListener that the form was saved
     */
    private void onFormSaved(SingleResultResponse response) {
        // The host must provide a FormChangeListener component. The response content is not used.
        getComponent(FormChangeListener.class).onChanged();
    }

    /**
     * This creates fragment with given formId
     *
     * @param formId       form's unique identifier
     * @param parameterMap map of values
     */
    public static DynamicFormFragment newInstance(String formId, Map<String, Object> parameterMap) {
        DynamicFormFragment fragment = new DynamicFormFragment();
        fragment.setArguments(createArguments(formId, parameterMap));
        return fragment;
    }

    /**
     * This returns screen type of forms
     */
    @Override
    public String getKey() {
        return FragmentScreen.DYNAMIC_FORM.getKey();
    }

    /**
     * This starts executing loadExecutor
     */
    @Override
    protected void onStateRestored(Bundle state) {
        super.onStateRestored(state);
        // The form is requested again each time state is restored. This relies on initialize
        // having created loadExecutor first.
        loadExecutor.execute(getFormId());
    }

    /**
     * This initializes loadExecutor and saveExecutor
     */
    @Override
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);
        // loadExecutor is created after super.initialize, so the form controller and loader
        // already exist when loading starts.
        loadExecutor = createCompletionStream(this::onFormLoaded, FormLoadRequest::new, FormLoadResponse.class);
        // The save result is delivered to saveResultCallback, which calls onFormSaved.
        saveExecutor = getExecutorFactory().createExecutor(EventBinder.forService(getServiceRegistry(), SingleResultResponse.class), saveResultCallback, FormSubmitRequest::new);
    }

    /**
     * This executes saveExecutor defined in {@link DynamicFormFragment#initialize(Bundle)}
     */
    @Override
    protected void submit(Map<String, Object> parameters) {
        // The form id from the arguments is paired with the current values, which are turned into
        // a FormSubmitRequest.
        saveExecutor.execute(new FormSaveParams(getFormId(), parameters));
    }

    /**
     * This returns layout defined by {@link LayoutIds2#dynamicFormLayout}
     */
    @Override
    protected int getLayoutId2() {
        return LayoutIds2.dynamicFormLayout;
    }
}
