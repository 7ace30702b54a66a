package unnamed;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;

/**
 * Asks for the custom data package (XP) that opens a channel to an adviser: the channel's letter
 * code (V, A or C) and the adviser's ids, under AdviserData's keys.
 */
public class AdvisorChannelParams extends CustomPackageParams {

	public static final String ADVISOR_CHANNEL = "ADVISOR_CHANNEL";
	public static final String CHANNEL = "CHANNEL";

	public AdvisorChannelParams(String channelCode, String adviserId, String groupId) {
		super(ADVISOR_CHANNEL);
		Dictionary dictionary = new Dictionary();
		dictionary.put(CHANNEL, channelCode);
		dictionary.put(AdviserData.ADVISER_ID, adviserId);
		dictionary.put(AdviserData.GROUP_ID, groupId);
		add(dictionary);
	}
}
