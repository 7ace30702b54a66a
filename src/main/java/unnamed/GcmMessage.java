package unnamed;

import com.dorrebex.modules.notification.model.GCMNotificationActionType;

import java.io.Serializable;

/**
 * A push message as the application passes it on (intent extra "GCM_ACTION"): its id, what it asks
 * the application to do, and the notification defaults (sound, vibration) to show it with.
 */
public class GcmMessage implements Serializable {

	private final String id;
	private final GCMNotificationActionType actionType;
	private int defaults;

	public GcmMessage(String id, GCMNotificationActionType actionType) {
		this.id = id;
		this.actionType = actionType;
	}

	public String getId() {
		return id;
	}

	public GCMNotificationActionType getActionType() {
		return actionType;
	}

	public int getDefaults() {
		return defaults;
	}

	public void setDefaults(int defaults) {
		this.defaults = defaults;
	}
}
