package unnamed;

/**
 * A request for the window with the given id opened with a parameter (PARAMETR: a form window's
 * form name). The flag is passed to the window as OPEN_AS_CHILD: a reading, its one sender (the
 * password-change choice) always sets it and nothing in the tree reads it.
 */
public class OpenWindowRequest extends CommunicationRequest {

	public static final String PARAMETER = "PARAMETR";
	public static final String OPEN_AS_CHILD = "OPEN_AS_CHILD";

	public OpenWindowRequest(int windowId, String parameter, boolean openAsChild) {
		super(windowId);
		putParameter(PARAMETER, parameter);
		putParameter(OPEN_AS_CHILD, openAsChild);
	}
}
