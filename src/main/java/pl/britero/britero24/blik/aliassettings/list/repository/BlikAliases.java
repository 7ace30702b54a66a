/*
 * Maps one row of the alias table from XML. The optional elements C2 to C5 fill the name, validity
 * date, remembered flag and type name, and any of them may be null when absent; strict=false makes
 * the parser skip elements this class does not declare.
 */
package pl.britero.britero24.blik.aliassettings.list.repository;

import eu.pelravex.mobilebanking.data.LogicObject;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class BlikAliases extends LogicObject {
	@Element(name = "C2", required = false)
	protected String name;

	@Element(name = "C3", required = false)
	protected Date validityDate;

	@Element(name = "C4", required = false)
	protected Boolean isRemembered;

	@Element(name = "C5", required = false)
	protected String aliasTypeName;

	public String getName() {
		return name;
	}

	public Date getValidityDate() {
		return validityDate;
	}

	public Boolean getIsRemembered() {
		return isRemembered;
	}

	public String getAliasTypeName() {
		return aliasTypeName;
	}
}
