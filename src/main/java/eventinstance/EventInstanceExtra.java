package eventinstance;

import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.extras.SerializableExtra;

/**
 * The event instance id that a located context carries into an intent (beside its place id).
 */
public final class EventInstanceExtra {

	private EventInstanceExtra() {
	}

	public static ExtraValue<Long> of(Long eventId) {
		return new SerializableExtra<>("EventInstanceIntentManipulator.EventInstanceID", eventId);
	}
}
