package unnamed;

import com.dorrebex.datatypes.Dictionary;

import java.io.Serializable;

/**
 * One online adviser as a row of the server's custom data (its dictionary): name, icon name,
 * which channels (audio, video, chat) it takes, and the ids its channel is asked for with. The
 * keys are the fields' names in capitals (a reading); an absent flag is null.
 */
public class AdviserData implements Serializable {

	public static final String NAME = "NAME";
	public static final String ICON = "ICON";
	public static final String AUDIO = "AUDIO";
	public static final String VIDEO = "VIDEO";
	public static final String CHAT = "CHAT";
	public static final String ADVISER_ID = "ADVISER_ID";
	public static final String GROUP_ID = "GROUP_ID";

	private final String name;
	private final String iconName;
	private final Boolean audioAvailable;
	private final Boolean videoAvailable;
	private final Boolean chatAvailable;
	private final String adviserId;
	private final String groupId;

	public AdviserData(Dictionary data) {
		name = text(data, NAME);
		iconName = text(data, ICON);
		audioAvailable = flag(data, AUDIO);
		videoAvailable = flag(data, VIDEO);
		chatAvailable = flag(data, CHAT);
		adviserId = text(data, ADVISER_ID);
		groupId = text(data, GROUP_ID);
	}

	private static String text(Dictionary data, String key) {
		Object value = data != null ? data.get(key) : null;
		return value != null ? value.toString() : null;
	}

	/**
	 * "true" or "1" is true, any other value false.
	 */
	private static Boolean flag(Dictionary data, String key) {
		String value = text(data, key);
		return value != null ? Boolean.valueOf("true".equalsIgnoreCase(value) || "1".equals(value)) : null;
	}

	public String getName() {
		return name;
	}

	public String getIconName() {
		return iconName;
	}

	public Boolean isAudioAvailable() {
		return audioAvailable;
	}

	public Boolean isVideoAvailable() {
		return videoAvailable;
	}

	public Boolean isChatAvailable() {
		return chatAvailable;
	}

	public String getAdviserId() {
		return adviserId;
	}

	public String getGroupId() {
		return groupId;
	}
}
