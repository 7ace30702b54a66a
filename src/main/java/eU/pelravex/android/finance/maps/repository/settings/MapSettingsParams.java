/*
 * Builds the settings request under package name MS, taken from MapSettingsPackage so that request
 * and response share one name. The filter passed to the constructor fills optional element p0.
 */
package eu.pelravex.android.finance.maps.repository.settings;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.maps.model.settings.MapSettingsPackage;

import org.simpleframework.xml.Element;

public class MapSettingsParams extends PackageInfoImpl {
	@Element(name = "p0", required = false)
	String mapCategoryFilter = null;

	public MapSettingsParams(String mapCategoryFilter) {
		super(MapSettingsPackage.NAME, null);
		this.mapCategoryFilter = mapCategoryFilter;
	}
}
