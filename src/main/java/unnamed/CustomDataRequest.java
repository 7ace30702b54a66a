package unnamed;

/**
 * A request a screen builds from its own arguments: the packages it asks for (a GET) or the data
 * it posts, with whatever else its repository reads from the request.
 */
public class CustomDataRequest extends QueryData {

	public CustomDataRequest() {
	}

	public CustomDataRequest(Object... arguments) {
		super(arguments);
	}
}
