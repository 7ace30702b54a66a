/*
 * Base for text inputs that report edits through one change dispatcher per instance and supply a
 * validator built with a localized invalid-value message. Subclasses provide the view, the value
 * and the validation rule.
 */
package eu.pelravex.vas.input;

import android.content.Context;

import app.android.resource.MessageIds;
import app.validation3.FocusAction;
import app.validation3.Validator2;
import app.view2.BindableView;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

public abstract class BaseTextInput implements FocusAction, BindableView<String> {

    private final Context context;
    /**
     * Created once in the constructor, so every view that this instance builds later reports
     * through this same bus.
     */
    private SimpleEventDispatcher<ValueGetter<? extends String>> onChangeEventBus;

    protected BaseTextInput(Context context) {
        this.context = context;
        onChangeEventBus = new SimpleEventDispatcher<>();
    }

    protected abstract Validator2<? super String> createValidator(String message);

    @Override public EventChannel<ValueGetter<? extends String>> getOnChangeEventBus() {
        return onChangeEventBus;
    }

    /**
     * Builds a new validator on each call. It resolves the message from the held context and
     * passes it to the subclass rule.
     */
    public Validator2<? super String> getValidator() {
        return createValidator(context.getString(MessageIds.invalidValue));
    }
}
