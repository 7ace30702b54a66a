package creators;

import android.content.Context;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;

/**
 * Creates an empty labeled container; the caller sets its label and adds the content view.
 */
public class LabeledContainerCreator implements ViewCreator<LabeledContainer> {

    @Override
    public LabeledContainer createView(Context context) {
        return new LabeledContainer(context);
    }
}
