package eu.pelravex.vas.dynamicform;

import operation.binding.ResultListener;

import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.toolkit.view.GlobalClickBus;

import app.android.resource.WidgetIds;
import app.validation3.UiBindings;
import app.validation3.ValidationResult;
import app.events.filter.ValueHolder;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Toggleable;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ResultMapper;

import app.form.Groupable;
import app.form.Groups;
import app.form.ItemContainer;
import app.form.OptionHolder;

import java.util.Map;
import java.util.List;

import kotlin.Pair;

public abstract class SubmitDynamicFormFragment<I extends OptionHolder<O> & ValueAccessor<Object>, G extends ItemContainer<I> & Toggleable, O> extends
        AbstractDynamicFormFragment<I, G, O> {

    private View submitButton;

    /**
     * This finds submit button and binds it to submit action
     */
    private void bindSubmitButton(View root) {
        // The layout must contain submitButton, or the listener setup below fails.
        submitButton = root.findViewById(WidgetIds.submitButton);
        // The click is broadcast first. After that, submitValues is given as the action tied to
        // validating getSubmitAction's result.
        submitButton.setOnClickListener(createClickListener(ActionCallbacks.all(
                this::fireSubmitClick,
                UiBindings.validatedAction(this::getSubmitAction, this::submitValues))));
    }


    private void fireSubmitClick() {
        GlobalClickBus.INSTANCE.propagateEvent(new Pair<>(submitButton, null));
    }

    /**
     * This returns value that should be validated during submission
     */
    private ValidationResult getSubmitAction() {
        // The validated value comes from getLoaderResult, so subclasses can change what submission
        // checks by overriding that method.
        return getLoaderResult().getResult();
    }

    /**
     * This submits values
     */
    private void submitValues() {
        submit(getParameterValues());
    }

    /**
     * This loads form group data and makes form submition available
     */
    @Override
    protected void loadGroups(List<G> groups) {
        // submitButton is only set in onViewCreated, so groups must not be loaded before the view
        // exists.
        submitButton.setVisibility(View.VISIBLE);
        super.loadGroups(groups);
    }

    /**
     * This finds submit button and hides it
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSubmitButton(view);
        // The button stays hidden until loadGroups shows it, so there is no way to submit an empty
        // form.
        submitButton.setVisibility(View.GONE);
    }


    /**
     * This creates form groups provider out of {@link ResultMapper} that converts to given response
     */
    protected <T extends TypedResponse<R>, R extends Groupable<G>> ResultListener<T> createProvider() {
        // Maps the response to its result, collects every group from it, and passes the groups to
        // loadGroups.
        return ActionAdapters.wrap(this::loadGroups, Functions.wrap(ResultMapper.instance()).then(Groups.all()));
    }

    /**
     * This submits given form
     */
    protected abstract void submit(Map<String, Object> parameters);

    /**
     * This returns {@link #submitButton}
     */
    public View getSubmitButton() {
        return submitButton;
    }

    /**
     * This returns result of action that needs to be validated
     */
    protected ValueHolder<ValidationResult> getLoaderResult() {
        // The loader doubles as the holder of the validation result.
        return getLoader();
    }


}
