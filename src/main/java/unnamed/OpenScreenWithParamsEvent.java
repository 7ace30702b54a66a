package unnamed;

import com.dorrebex.datatypes.Dictionary;

/**
 * Asks the current window to open a screen from raw parameters; replace says whether the new screen
 * takes the place of the current one, resultTag (may be null) names who receives its result.
 */
public class OpenScreenWithParamsEvent {

	private final Dictionary params;
	private final boolean replace;
	private final String resultTag;

	public OpenScreenWithParamsEvent(Dictionary params, boolean replace, String resultTag) {
		this.params = params;
		this.replace = replace;
		this.resultTag = resultTag;
	}

	public Dictionary getParams() {
		return params;
	}

	public boolean isReplace() {
		return replace;
	}

	public String getResultTag() {
		return resultTag;
	}
}
