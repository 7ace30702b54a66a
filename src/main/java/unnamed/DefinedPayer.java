package unnamed;

import java.io.Serializable;

/**
 * A payer the customer has defined for tax transfers: its id, short and full name, its NIP (with
 * the NIP's identifier type) and its other identifier (type and number).
 */
public class DefinedPayer implements Serializable {

	private final String id;
	private final String shortName;
	private final String name;
	private final String nipType;
	private final String nip;
	private final String identifierType;
	private final String identifierNumber;

	public DefinedPayer(String id, String shortName, String name, String nipType, String nip, String identifierType, String identifierNumber) {
		this.id = id;
		this.shortName = shortName;
		this.name = name;
		this.nipType = nipType;
		this.nip = nip;
		this.identifierType = identifierType;
		this.identifierNumber = identifierNumber;
	}

	public String getId() {
		return id;
	}

	public String getShortName() {
		return shortName;
	}

	public String getName() {
		return name;
	}

	public String getNipType() {
		return nipType;
	}

	public String getNip() {
		return nip;
	}

	public String getIdentifierType() {
		return identifierType;
	}

	public String getIdentifierNumber() {
		return identifierNumber;
	}
}
