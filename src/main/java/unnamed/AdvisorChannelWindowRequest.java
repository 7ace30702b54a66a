package unnamed;

import pl.britero.britero24.ui.advisoronline.AdvisorChannelTilesWindow;

/**
 * A request for the adviser's channel window (313), which reads the adviser from its arguments.
 */
public class AdvisorChannelWindowRequest extends CommunicationRequest {

	public AdvisorChannelWindowRequest(AdviserData adviserData) {
		super(313);
		putParameter(AdvisorChannelTilesWindow.ADVISER_ARG, adviserData);
	}
}
