package app.camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * This is a registry for lightweight quirks, which are tiny workarounds that can be applied to any device.
 */
public class QuirkRegistry {
	/**
	 * Built once when the class loads. Quirks.get returns null for a quirk that is not active on
	 * this device.
	 */
	private static final Quirks QUIRKS = new Quirks(QuirkFactory.createQuirks());

	public static <T extends Quirk> T get(Class<T> quirkClass) {
		return QUIRKS.get(quirkClass);
	}
}
