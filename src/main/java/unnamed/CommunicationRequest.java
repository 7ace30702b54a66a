package unnamed;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.base.system.eWindowManager;

/**
 * A request for the window with the given id, under a name, whose data comes from the given
 * source (the server, demo or offline data); the window reads both as its parameters.
 */
public class CommunicationRequest {

	public static final String NAME = "name";
	public static final String DESTINATION = "destination";

	private final eWindowManager.WindowLauncherBuilder launcher;

	public CommunicationRequest(int windowId) {
		launcher = eWindowManager.createLauncher(windowId);
	}

	public void setName(String name) {
		launcher.putParameter(NAME, name);
	}

	public void setDestination(CommunicationType destination) {
		launcher.putParameter(DESTINATION, destination);
	}

	protected void putParameter(String key, Object value) {
		launcher.putParameter(key, value);
	}

	void launch() {
		launcher.launch();
	}
}
