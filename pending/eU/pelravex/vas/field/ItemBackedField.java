package eu.pelravex.vas.field;

import android.view.View;

import com.dorrebex.android.toolkit.view.ViewCreator;

import app.parse.Parser;
import app.validation3.Validator2;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;

/**
 * A {@link LabeledField} backed by some sort of {@link TitledItem} and which provides implementation of
 * getPrimaryValue()/getSecondaryValue() methods based on this item
 * 
 * @param <T>
 *            Type of the field's value
 * @param <L>
 *            Type of the primary and secondary values
 * @param <V>
 *            Type of widget
 * @param <Item>
 *            Type of backed item
 */
public abstract class ItemBackedField<T, L, V extends View, Item extends TitledItem> extends LabeledField<T, V> {

    private Item item;

    /**
     * The item must not be null, because its title is read while the superclass constructor
     * arguments are built.
     */
    protected ItemBackedField(Validator2<? super T> primaryValidator, Validator2<? super T> secondaryValidator,
            Validator2<? super T> tertiaryValidator, Item item, ViewCreator<? extends LabeledContainer> labeledCreator,
            Parser<T> parser, ViewAction viewAction) {
        super(primaryValidator, secondaryValidator, tertiaryValidator, labeledCreator, item.getTitle(), parser, viewAction);

        this.item = item;
    }

    protected Item getItem() {
        return item;
    }

    /**
     * The primary value is the item's range start and the secondary value is its range end. Both
     * are read from the item on every call, so changes to the item show through.
     */
    protected L getPrimaryValue() {
        return item.getStart();
    }

    protected L getSecondaryValue() {
        return item.getEnd();
    }

}
