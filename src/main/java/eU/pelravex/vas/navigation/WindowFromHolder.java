/*
 * Maps a window holder to its screen; callers share the stateless INSTANCE.
 */
package eu.pelravex.vas.navigation;

import app.collect.Converter;

public class WindowFromHolder implements Converter<WindowHolder, Screen> {

	public static final WindowFromHolder INSTANCE = new WindowFromHolder();

	@Override
	public Screen convert(WindowHolder holder) {
		return holder.getWindow();
	}

}
