/*
 * Converts a PostalLocation into a FullLocation by copying its coordinates, town, title and
 * building number and passing null as the last constructor argument.
 */
package telmerex;

import app.collect.Converter;

import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.PostalLocation;

public class VasItemMapper implements Converter<PostalLocation, FullLocation> {

	public static final VasItemMapper instance = new VasItemMapper();

	public static VasItemMapper getInstance() {
		return instance;
	}

	@Override
	public FullLocation convert(PostalLocation source) {
		// A null source throws NullPointerException here.
		return new FullLocation(source.getCoordinates(), source.getTown(), source.getTitle(), source.getBuildingNo(), null);
	}
}
