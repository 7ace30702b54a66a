/*
 * Base for fields whose value is a list of option texts, where the item supplies both the title
 * and the allowed options. Writes drop any text that matches no option before handing the list to
 * the view. Reads return the view's list unchanged, and the view's change bus is forwarded to the
 * propagator. Subclasses decide how an option appears in an adapter through createItemTitle, and
 * fillAdapter adds one entry per option.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.functional.ChangeEventBusOwner;
import eu.pelravex.vas.matchers.HasText;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.validation3.ObservableValue;
import app.validation3.Validator2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class MultiChoiceField<E, V extends View & ObservableValue<List<String>> & ValueAccessor<List<String>>, Item extends Titled & OptionsSource<Option>, Option extends HasText>
        extends TitledViewField<List<String>, Number, V, Item> {

    protected MultiChoiceField(Validator2<? super List<String>> validator, Validator2<? super List<String>> requiredValidator,
            Validator2<? super List<String>> titleValidator, Item item, Context context, ViewCreator<? extends LabeledContainer> labelCreator) {
        super(context, validator, requiredValidator, titleValidator, item, labelCreator);
    }

    /**
     * Unknown texts are silently dropped: writing [a, x] with options a and b sets [a]; a null
     * list or null options sets null.
     */
    @Override
    public void execute(List<String> values) {
        ((ValueSetter<List<String>>) getView()).setValue(filterValid(values));
    }

    @Override
    protected List<String> readValue(V view) {
        return ((ValueGetter<List<String>>) view).getValue();
    }

    @Override
    protected void subscribe(V view, EventPropagator<ValueGetter<? extends List<String>>> propagator) {
        ((ChangeEventBusOwner) view).getOnChangeEventBus()
                .registerListener(Predicates.anything(), Consumers.propagateConsumer(propagator));
    }

    protected abstract E createItemTitle(Option item);

    protected void fillAdapter(ArrayAdapter<E> adapter) {
        // Entries are added in the order the options collection iterates.
        for (Option option : getItem().getOptions()) {
            adapter.add(createItemTitle(option));
        }
    }

    /**
     * Keeps input order and duplicates: a text stays whenever some option has exactly that text,
     * so [a, a] with option a stays [a, a].
     */
    private List<String> filterValid(List<String> input) {
        Collection<Option> options = getItem().getOptions();
        if (input == null || options == null) {
            return null;
        }

        List<String> result = new ArrayList<>(input.size());

        for (String text : input) {
            Option option = findOption(text, options);
            if (option != null) {
                result.add(text);
            }
        }

        return result;
    }

    /**
     * Linear search by exact, case-sensitive equals on the option text; returns the first match,
     * or null when none matches, and a null s never matches.
     */
    protected static <Option extends HasText> Option findOption(String s, Collection<? extends Option> options) {
        for (Option option : options) {
            if (option.getText().equals(s)) {
                return option;
            }
        }
        return null;
    }

}
