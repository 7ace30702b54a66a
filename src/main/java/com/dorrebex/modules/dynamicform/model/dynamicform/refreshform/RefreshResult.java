/*
 * Carries one refresh row whose only value, a Dictionary from the optional C0 element, stays null
 * when the reply omits it.
 */
package com.dorrebex.modules.dynamicform.model.dynamicform.refreshform;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false)
public class RefreshResult extends LogicObject {
	@Element(name="C0", required=false)
	protected Dictionary dictionary;
	
	public Dictionary getDictionary() {
		return dictionary;
	}
}
