package unnamed;

import com.dorrebex.datatypes.Dictionary;

import java.io.Serializable;

/**
 * The parameters a screen is opened with.
 */
public class ScreenParams implements Serializable {

	private final Dictionary params;

	public ScreenParams(Dictionary params) {
		this.params = params;
	}

	public Dictionary getParams() {
		return params;
	}
}
