/*
 * One opening-hours row from the "MOH" table, giving a day, opening and closing times in minutes
 * after midnight, and free text. For example, 510 means 8:30.
 */
package eu.pelravex.android.finance.maps.model.details;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;

public class MapObjectOpenHours extends LogicObject {

	@Element(name = "C0", required = false)
	protected String mDayNumber;

	@Element(name = "C1", required = false)
	protected Integer mMinutesDayBeginToOpen;

	@Element(name = "C2", required = false)
	protected Integer mMinutesDayBeginToClose;

	@Element(name = "C3", required = false)
	protected String mDescriptiveInformation;

	/**
	 * Rows have no identifier of their own, so null is returned.
	 */
	@Override
	public String getObjID() {
		return null;
	}

	public String getDayNumber() {
		return mDayNumber;
	}

	public Integer getMinutesDayBeginToOpen() {
		return mMinutesDayBeginToOpen;
	}

	public Integer getMinutesDayBeginToClose() {
		return mMinutesDayBeginToClose;
	}

	public String getDescriptiveInformation() {
		return mDescriptiveInformation;
	}
}
