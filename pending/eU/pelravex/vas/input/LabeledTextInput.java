/*
 * Puts a text input under a label. It exposes the input's change bus, plus a lazily built action
 * group that ties together the input's binding, the label text and the input. Building a view
 * clears the cached group, so the next request builds it for the new container.
 */
package eu.pelravex.vas.input;

import android.content.Context;
import android.view.View;

import app.ui.wrapper.ButtonSpec;
import validation.ButtonSpecProvider;
import app.validation3.ObservableValue;
import app.validation3.UiBindings;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;

import fields.LabeledFieldBase;

public class LabeledTextInput extends LabeledFieldBase<String> implements ButtonSpecProvider,
        ObservableValue {

    private BaseTextInput input;
    /**
     * Cache for getButtonSpec; null means it must be rebuilt.
     */
    private ButtonSpec buttonSpec;

    public LabeledTextInput(CharSequence label, BaseTextInput content,
            ViewCreator<? extends LabeledContainer> containerCreator) {
        super(label, content, containerCreator);
        this.input = content;
    }

    /**
     * Routes through buildView, so this path also drops the cached spec.
     */
    @Override public Object createView(Context context) {
        return buildView(context);
    }

    @Override public View buildView(Context context) {
        // Cleared before the new view exists, because the cached group refers to the previous
        // container's label view.
        buttonSpec = null;
        return super.buildView(context);
    }

    public BaseTextInput getInput() {
        return input;
    }

    @Override public EventSource<ValueGetter<? extends String>> getOnChangeEventBus() {
        return input.getOnChangeEventBus();
    }

    @Override public ButtonSpec getButtonSpec() {
        if (buttonSpec == null) {
            buttonSpec = UiBindings.actionGroup(
                    input.getBinding(),
                    UiBindings.textBinder(getContainer().getLabelView()),
                    input);
        }

        return buttonSpec;
    }
}
