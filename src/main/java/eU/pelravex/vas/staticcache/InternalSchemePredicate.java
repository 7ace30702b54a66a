/*
 * Accepts labeled items that address the app's own content, which means labels with the "sc"
 * scheme in any case.
 */
package eu.pelravex.vas.staticcache;

import android.text.TextUtils;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.util.BitmapUtils;

public class InternalSchemePredicate implements EventFilter<Labeled> {
	public static final InternalSchemePredicate INSTANCE = new InternalSchemePredicate();

	public static EventFilter<Labeled> getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean accepts(Labeled labled) {
		String scheme = BitmapUtils.getUriScheme(labled.getLabel());
		// When getUriScheme returns null or an empty string, the label counts as internal as well.
		return TextUtils.isEmpty(scheme) || scheme.equalsIgnoreCase("sc");
	}
}
