/*
 * One "MOC" table row holding a single category id from column C0; it reports no object id.
 */
package eu.pelravex.android.finance.maps.model.details;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public class MapObjectSubCategory extends LogicObject {

	@Element(name = "C0", required = false)
	protected String mCategoryID;

	@Override
	public String getObjID() {
		return null;
	}

	public String getCategoryId() {
		return mCategoryID;
	}
}
