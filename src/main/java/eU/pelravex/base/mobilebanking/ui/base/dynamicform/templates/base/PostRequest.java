package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base;

/**
 * What a dynamic form sends: the codes of the elements whose values go out.
 */
public class PostRequest {

	private final String[] keys;

	public PostRequest(String[] keys) {
		this.keys = keys;
	}

	public String[] getKeys() {
		return keys;
	}
}
