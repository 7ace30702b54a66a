/*
 * Form presenter for location editors that inflates the form layout, takes its addresses from the
 * given provider and also acts as a suggestion listener.
 */
package eu.pelravex.vas.forms;

import android.content.Context;

import app.android.resource.LayoutIds2;
import app.form.FormPresenter;
import app.ui.binding.SuggestionListener;

import eu.pelravex.vas.functional.Provider;
import eu.pelravex.vas.location7.LocationEditor;

public class ActionButtonFactory<A extends LocationEditor>
		extends FormPresenter<A>
		implements SuggestionListener<A> {

	public ActionButtonFactory(Provider<? extends A> addressFactory, Context context) {
		super(LayoutIds2.formLayout, addressFactory, context);
	}
}
