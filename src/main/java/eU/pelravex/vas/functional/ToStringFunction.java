/*
 * Converts any object through toString, and maps null to an empty string instead of throwing.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

public class ToStringFunction implements Converter<Object, String>{
	
	public static final ToStringFunction INSTANCE = new ToStringFunction();
	
	@Override
	public String convert(Object input) {
		return input != null ? input.toString() : "";
	}

}
