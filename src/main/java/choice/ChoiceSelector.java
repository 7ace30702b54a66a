package choice;

import java.util.Map;

/**
 * Holds the items chosen in groups of choices (declared nowhere; written from its user: checkout/AddressExecutor
 * sends getSelection() as the delivery request's extra params, the form's choices with FormChoiceGroup groups and
 * FormChoiceItem items).
 */
public interface ChoiceSelector<Group, Item> {
    Map<String, Object> getSelection();
}
