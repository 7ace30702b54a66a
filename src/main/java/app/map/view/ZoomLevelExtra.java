/*
 * Carries a zoom level as a Float extra under one fixed key. The constructor writes it, and the
 * static readers fetch it from an Intent or a Bundle under the same key.
 */
package app.map.view;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.SerializableExtra;

public class ZoomLevelExtra extends SerializableExtra<Float>
{

	public ZoomLevelExtra(Float serializable)
	{
		// This key must match the one used by fromIntent and fromBundle, or the value written here
		// is not found.
		super("ZoomLevelManipulator.zoom_level", serializable);
	}

	public static Float fromIntent(Intent intent)
	{
		return SerializableExtra.getSerializableExtra(intent, "ZoomLevelManipulator.zoom_level");
	}

	public static Float fromBundle(Bundle bundle)
	{
		return SerializableExtra.getSerializable(bundle, "ZoomLevelManipulator.zoom_level");
	}
}
