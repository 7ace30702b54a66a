/*
 * Builds the form view as the base builder does, then links two fields through a
 * FieldDependencyBinder configured with the field types and the flag.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.fields.FieldType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the form view and, when there are exactly two fields, binds them to each other.
 */
public class PairComparisonView extends FormViewBuilder {

    private final List<FieldType> items;
    private final boolean flag;

    public PairComparisonView(List<FieldType> items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    @Override
    public View createView(Collection<FieldView<?>> fieldViews, Context context) {
        View view = super.createView(fieldViews, context);

        // With any other count no binding happens; the iteration order of the collection decides
        // which field is passed first.
        if (fieldViews.size() == 2) {
            Iterator<FieldView<?>> it = fieldViews.iterator();
            FieldDependencyBinder binder = new FieldDependencyBinder(it.next(), it.next(), items, flag);
            binder.execute();
        }
        return view;
    }
}
