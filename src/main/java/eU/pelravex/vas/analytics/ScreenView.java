/*
 * A screen view identified only by its name, set at construction and returned through
 * Named.getName.
 */
package eu.pelravex.vas.analytics;

import com.dorrebex.android.toolkit.model.Named;

public class ScreenView implements Named {

	private String name;

	public ScreenView(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
