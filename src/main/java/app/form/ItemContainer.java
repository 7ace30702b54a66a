package app.form;

import eu.pelravex.vas.fields.SelectionMode;

import java.util.List;

/**
 * A titled group of form items and how many of them may be chosen (declared nowhere; written from
 * dynamicform.FormGroup, which implements it, and the dynamic form fragments, which bind it).
 */
public interface ItemContainer<I> {
    SelectionMode getGroupType();

    String getTitle();

    List<I> getItems();
}
