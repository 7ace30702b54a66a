package unnamed;

import java.io.Serializable;

/**
 * The payer a tax transfer is made for: a defined payer (id and short name) or one typed in (name
 * only), with the identifier chosen for it (type code, type name and number). A social-insurance
 * payer's NIP and additional identifier type are read by the payer view; no tax payer has them
 * (null), and the social-insurance forms that fill them are still parked.
 */
public class Payer implements Serializable {

	private String id;
	private String shortName;
	private String name;
	private String identifierType;
	private String identifierTypeName;
	private String identifierNumber;
	private String nip;
	private String additionalIdentifierType;

	public void setValues(String id, String shortName, String name, String identifierType, String identifierTypeName, String identifierNumber) {
		this.id = id;
		this.shortName = shortName;
		setValues(name, identifierType, identifierTypeName, identifierNumber);
	}

	public void setValues(String name, String identifierType, String identifierTypeName, String identifierNumber) {
		this.name = name;
		this.identifierType = identifierType;
		this.identifierTypeName = identifierTypeName;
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

	public String getIdentifierType() {
		return identifierType;
	}

	public String getIdentifierTypeName() {
		return identifierTypeName;
	}

	public String getIdentifierNumber() {
		return identifierNumber;
	}

	public String getNip() {
		return nip;
	}

	public String getAdditionalIdentifierType() {
		return additionalIdentifierType;
	}
}
