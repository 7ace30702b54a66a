package unnamed;

/**
 * Push registration ids sent with the platform info: the id in use ("c"), the id it replaces
 * ("q") and the user's registration on the server ("u").
 */
public class RegistrationInfo {

	private final String actualPushDeviceId;
	private final String newPushDeviceId;
	private final String pushRegistrationId;

	public RegistrationInfo(String actualPushDeviceId, String newPushDeviceId, String pushRegistrationId) {
		this.actualPushDeviceId = actualPushDeviceId;
		this.newPushDeviceId = newPushDeviceId;
		this.pushRegistrationId = pushRegistrationId;
	}

	public String getActualPushDeviceId() {
		return actualPushDeviceId;
	}

	public String getNewPushDeviceId() {
		return newPushDeviceId;
	}

	public String getPushRegistrationId() {
		return pushRegistrationId;
	}
}
