/*
 * Wraps another ScreenNavigator. A lookup by name or activity class first scans a screen list that
 * the subclass loads on first use, then falls back to the delegate. Redirects stored through
 * putRedirect take precedence over the delegate's, and redirect follows the chain until a screen
 * maps to nothing or to itself.
 */
package eu.pelravex.vas.navigation;

import android.app.Activity;

import app.collect.Converter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class CachingNavigator implements ScreenNavigator {

	private static final Converter<Screen, Class<? extends Activity>> activityClassKey = new Converter<Screen, Class<? extends Activity>>() {
		@Override
		public Class<? extends Activity> convert(Screen screen) {
			return screen.getActivityClass();
		}
	};

	private static final Converter<Screen, String> keyName = new Converter<Screen, String>() {
		@Override
		public String convert(Screen screen) {
			return screen.getKey();
		}
	};

	/**
	 * Used only when no loaded screen matches, so the delegate decides.
	 */
	private Converter<Class<? extends Activity>, Screen> classLookup = new Converter<Class<? extends Activity>, Screen>() {
		@Override
		public Screen convert(Class<? extends Activity> activityClass) {
			return delegate.findByActivity(activityClass);
		}
	};

	private Converter<String, Screen> nameLookup = new Converter<String, Screen>() {
		@Override
		public Screen convert(String name) {
			return delegate.findByName(name);
		}
	};

	private ScreenNavigator delegate;
	private Map<Screen, Screen> cache = new HashMap<Screen, Screen>();
	private Collection<? extends Screen> screens;

	protected CachingNavigator(ScreenNavigator delegate) {
		this.delegate = delegate;
	}

	@Override
	public Screen findByActivity(Class<? extends Activity> activityClass) {
		return findMatching(activityClass, activityClassKey, classLookup);
	}

	@Override
	public Screen findByName(String name) {
		Screen result = findMatching(name, keyName, nameLookup);
		// Name lookups also follow redirects, while lookups by activity class return the matching
		// screen as it is.
		return result == null ? null : redirect(result);
	}

	private <From> Screen findMatching(From key, Converter<? super Screen, ? extends From> f,
			Converter<? super From, ? extends Screen> factory) {
		if (key == null) {
			return null;
		}
		// Screens are loaded on the first lookup with a non-null key and kept for later calls; a
		// null key returns null without loading.
		if (screens == null) {
			screens = loadScreens();
		}
		// The first screen in iteration order whose key matches wins, so a later duplicate is
		// never returned.
		for (Screen screen : screens) {
			if (key.equals(f.convert(screen))) {
				return screen;
			}
		}
		return factory.convert(key);
	}

	private Screen followRedirects(Screen in) {
		Screen out = redirectOf(in);
		if (out == null) {
			return in;
		}
		// With A mapped to B and B mapped to itself, redirect(A) recurses once and returns B. With
		// nothing mapped for A, it returns A.
		if (out != in) {
			return followRedirects(out);
		}
		return out;
	}

	private Screen redirectOf(Screen in) {
		if (in == null) {
			return null;
		}
		Screen cached = cache.get(in);
		// A stored entry wins over the delegate, which is asked only when none was put for this
		// screen.
		if (cached == null) {
			return delegate.redirect(in);
		}
		return cached;
	}

	@Override
	public Screen redirect(Screen window) {
		return followRedirects(window);
	}

	protected abstract Collection<? extends Screen> loadScreens();

	protected final void putRedirect(Screen src, Screen dst) {
		cache.put(src, dst);
	}

}
