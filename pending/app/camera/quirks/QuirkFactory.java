/*
 * Builds the current device's quirk list, adding each quirk only when its static device check
 * matches; an unaffected device gets an empty list.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkFactory {
	/**
	 * Creates the list quirks for the current device.
	 */
	static List<Quirk> createQuirks(){
		List<Quirk> quirks = new ArrayList<>();
		if(DeviceQuirk.isAffectedDevice()) quirks.add(new DeviceQuirk());
		if(XiaomiQuirk.isAffectedDevice()) quirks.add(new XiaomiQuirk());
		return quirks;
	}
}
