/*
 * Maps a window descriptor to its extra intent arguments, which may be null; callers share
 * INSTANCE.
 */
package eu.pelravex.vas.navigation;

import android.os.Bundle;

import app.collect.Converter;

public class IntentArgsMapper implements Converter<WindowDescriptor, Bundle> {
	public static final IntentArgsMapper INSTANCE = new IntentArgsMapper();

	@Override
	public Bundle convert(WindowDescriptor window) {
		return window.getIntentArgs();
	}
}
