package eu.pelravex.vas.staticcache;

import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.util.BitmapUtils;

public class HttpSchemePredicate implements EventFilter<Labeled> {
	public static final HttpSchemePredicate INSTANCE = new HttpSchemePredicate();

	public static EventFilter<Labeled> getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean accepts(Labeled object) {
		String scheme = BitmapUtils.getUriScheme(object.getLabel());
		// Case is ignored, so "HTTPS" passes. A null scheme fails because equalsIgnoreCase(null)
		// is false.
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
}
