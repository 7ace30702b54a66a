/*
 * XML-mapped user profile holding display names, a default flag and a ProfileType. With strict set
 * to false, unknown elements are ignored. Element codes C2 to C6 are bound by name, not by field
 * order. All fields are optional, so each getter, including the Boolean default flag, may return
 * null.
 */
package eu.pelravex.android.finance.modules.profile;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Profile extends LogicObject {

	@Element(name = "C5", required = false)
	protected String	displayedName;
	
	@Element(name = "C6", required = false)
	protected Boolean	isDefault;
	
	@Element(name = "C2", required = false)
	protected String	name;
	@Element(name = "C4", required = false)
	protected String	secondLine;
	@Element(name = "C3", required = false)
	protected ProfileType	type;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public ProfileType getType() {
		return type;
	}

	/**
	 * @return the secondLine
	 */
	public String getSecondLine() {
		return secondLine;
	}
	
	/**
	 * @return the displayedName
	 */
	public String getDisplayedName(){
		return displayedName;
	}
	
	/**
	 * @return the isDefault
	 */
	public Boolean getisDefault(){
		return isDefault;
	}
}
