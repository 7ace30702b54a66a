/*
 * Reads a value from an AdapterView that a function supplies on demand: the view's selected item,
 * cast to T, or null when nothing is selected.
 */
package adapter2;

import android.widget.AdapterView;

import app.view2.ViewValueReader;

import kotlin.jvm.functions.Function0;

public class SpinnerValueProvider<T> extends ViewValueReader<T, AdapterView> {

	public SpinnerValueProvider(Function0<? extends AdapterView> viewProvider) {
		super(viewProvider);
	}

	@Override
	protected T readValue(AdapterView view) {
		return (T) view.getSelectedItem();
	}

}
