/*
 * Holds one search hit whose three text values come from the optional elements C1 to C3, each null
 * when absent.
 */
package com.dorrebex.modules.dynamicform.model.search;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class SearchResult extends LogicObject {
		
	@Element(name="C1", required=false)
	protected String name;
	@Element(name="C2", required=false)
	protected String description;
	/**
	 * Kept as raw text; nothing in this class parses it.
	 */
	@Element(name="C3", required=false)
	protected String valueTable;
	

	public String getName() {
		return name;
	}


	public String getDescription() {
		return description;
	}


	public String getValueTable() {
		return valueTable;
	}
}
