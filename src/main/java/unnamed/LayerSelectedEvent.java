package unnamed;

import android.os.Bundle;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.EventType;

/**
 * The map layer type (1 standard, 2 satellite, 4 hybrid) picked in the layer list, carried in the
 * event's data under LAYER_TYPE. It is a CUSTOM event: DialogEventAdapter hands it to onCustomEvent.
 */
public class LayerSelectedEvent extends DialogEvent {

	public static final String LAYER_TYPE = "LAYER_TYPE";

	public LayerSelectedEvent(int layerType) {
		super(EventType.CUSTOM, layerData(layerType));
	}

	private static Bundle layerData(int layerType) {
		Bundle data = new Bundle();
		data.putInt(LAYER_TYPE, layerType);
		return data;
	}
}
