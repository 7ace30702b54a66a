package app.form;

import eu.pelravex.vas.fields.FieldType;

import java.util.List;

/**
 * One form field: its kind, tag, title, the options to choose from and the bounds of its value
 * (declared nowhere; written from dynamicform.FormItem, which implements it, and the dynamic form
 * fragments, which bind it).
 */
public interface OptionHolder<T> {
    FieldType getItemType();

    String getTag();

    String getTitle();

    List<T> getOptions();

    Object getMinValue();

    Object getMaxValue();
}
