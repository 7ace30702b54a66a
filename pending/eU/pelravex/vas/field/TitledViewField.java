package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.view.ViewCreator;

import app.parse.EmptyParser;
import app.ui.wrapper.ButtonSpec;
import app.validation3.Toggleable;
import app.validation3.UiBindings;
import app.validation3.Validations;
import app.validation3.Validator2;
import eu.pelravex.form.labeled.LabeledContainer;

/**
 * A ViewField, which contains exactly one input {@link View} and at least one control view used for displaying
 * informations about the content of the field, e.g. label or description.
 * 
 */
public abstract class TitledViewField<T, S, V extends View, Item extends Titled & TitledItem> extends
        ItemBackedField<T, S, V, Item> {

    /**
     * The primary validator is wrapped in a message rule carrying the item's title, so its
     * messages refer to this field. The secondary and tertiary validators are passed through
     * unwrapped.
     */
    protected TitledViewField(Context context, Validator2<? super T> primaryValidator, Validator2<? super T> secondaryValidator,
            Validator2<? super T> tertiaryValidator, Item titled, ViewCreator<? extends LabeledContainer> labeledCreator) {
        super(Validations.messageRule(context, primaryValidator, titled.getTitle()), secondaryValidator, tertiaryValidator, titled,
                labeledCreator, new EmptyParser<T>(), null);
    }

    /**
     * Creates a new {@link View} for this field.
     */
    protected abstract V createContentView(Context context);

    @Override
    protected V createWidget(Context context) {
        // The widget is exactly the content view the subclass creates, with nothing wrapped around
        // it.
        return createContentView(context);
    }

    @Override
    protected ButtonSpec bindLabel(Toggleable toggleable) {
        return UiBindings.viewActionGroup(getLabeledView(), toggleable);
    }

}
