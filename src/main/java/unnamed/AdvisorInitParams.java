package unnamed;

import com.dorrebex.datatypes.Dictionary;

/**
 * What the server answers a channel request with: the init parameters the advisor application
 * starts with (one value, under INIT_PARAMS: a reading).
 */
public class AdvisorInitParams {

	public static final String INIT_PARAMS = "INIT_PARAMS";

	private final String value;

	public AdvisorInitParams(Dictionary data) {
		Object initParams = data != null ? data.get(INIT_PARAMS) : null;
		value = initParams != null ? initParams.toString() : null;
	}

	public String getValue() {
		return value;
	}
}
