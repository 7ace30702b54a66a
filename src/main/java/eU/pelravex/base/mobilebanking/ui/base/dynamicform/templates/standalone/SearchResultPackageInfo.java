/*
 * Paged request package that adds an optional template id, written as element p2, to the zone,
 * sub-zone, page and filter kept by PagedPackageInfoImpl. Two constructors set the page and filter
 * directly. The others set only the zone, or the zone and sub-zone, and leave the page and filter
 * to the superclass and its setters.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.standalone;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PagedPackageInfoImpl;

import org.simpleframework.xml.Element;

public class SearchResultPackageInfo extends PagedPackageInfoImpl {
	/**
	 * Optional, so packages built without a template id leave this null and may omit it in XML.
	 */
	@Element(name = "p2", required = false)
	private String templateId;

	public SearchResultPackageInfo(String zoneId, int page, Dictionary filterValues) {
		super(zoneId);
		setPage(page);
		setFilter(filterValues);
	}

	public SearchResultPackageInfo(String zoneId, String subZoneId, int page, Dictionary filterValues, String templateId) {
		super(zoneId, subZoneId);
		setPage(page);
		setFilter(filterValues);
		// Only this constructor sets the template id; the others leave it for setTemplateId.
		this.templateId = templateId;		
	}

	public SearchResultPackageInfo(String zoneId) {
		super(zoneId);
	}
	
	public SearchResultPackageInfo(String zoneId, String subZoneId) {
		super(zoneId, subZoneId);
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

}
