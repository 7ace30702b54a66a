package unnamed;

/**
 * A form input holding an on/off value with a description text beside it (check box, switch).
 */
public interface Switchable {

	boolean getSwitchValue();

	void setSwitchValue(boolean value);

	void setDescription(String description);

	String getDescription();
}
