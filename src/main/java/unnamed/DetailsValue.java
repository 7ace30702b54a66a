package unnamed;

/**
 * A value of a details screen, formatted for display by its type.
 */
public interface DetailsValue {

	String asText();

	String asDate();

	String asDateTime();

	String asShortDateTime();

	String asInt();

	String asReal();

	String asUrl();
}
