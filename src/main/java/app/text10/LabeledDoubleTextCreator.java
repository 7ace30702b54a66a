/*
 * Supplies a new LabeledDoubleText for the given context each time a view is requested.
 */
package app.text10;

import android.content.Context;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

public class LabeledDoubleTextCreator implements ViewCreator<LabeledDoubleText> {
	@Override
	public LabeledDoubleText createView(Context context) {
		return new LabeledDoubleText(context);
	}
}
