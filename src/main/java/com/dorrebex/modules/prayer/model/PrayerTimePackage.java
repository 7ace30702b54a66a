/*
 * Reads the PY package into two tables: prayer-time rows from the PYT list and page descriptor
 * rows from the PDS list, each row wrapped in an R element.
 */
package com.dorrebex.modules.prayer.model;

import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PY", strict = false)
public class PrayerTimePackage extends BankingPackage{

	public static final String NAME = "PY";
	public static final String PRAYER_TIME_TABLE_NAME = "PYT";
	public static final String PAGE_DESCRIPTOR_TABLE_NAME = "PDS";
	/**
	 * If the PYT list is absent, Simple does not assign this optional field, so the getter returns
	 * the empty table built here instead of null.
	 */
	@ElementList(entry = "R", name = "PYT", required = false)
	TableImpl<PrayerTime> prayerTimeTable = new TableImpl<PrayerTime>(PRAYER_TIME_TABLE_NAME);
	@ElementList(entry = "R", name = "PDS", required = false)
	TableImpl<PageDescriptor> pageDescriptorTable = new TableImpl<PageDescriptor>(PAGE_DESCRIPTOR_TABLE_NAME);

	public PrayerTimePackage() {
		super(NAME);
	}

	public TableImpl<PrayerTime> getPrayerTimeTable() {
		return prayerTimeTable;
	}

	public TableImpl<PageDescriptor> getPageDescriptorTable() {
		return pageDescriptorTable;
	}
}
