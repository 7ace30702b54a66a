package unnamed;

/**
 * One identifier of a payer offered for choosing: its type code, the type's name and the number.
 */
public class IdentifierType {

	private final String type;
	private final String typeName;
	private final String number;

	public IdentifierType(String type, String typeName, String number) {
		this.type = type;
		this.typeName = typeName;
		this.number = number;
	}

	public String getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getNumber() {
		return number;
	}
}
