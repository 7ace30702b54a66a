/*
 * Formatter that returns the NumberFormat's text unchanged; AbstractFormatter already maps a null
 * amount to null.
 */
package eu.pelravex.vas.money;

import java.text.NumberFormat;

public class PlainFormatter extends AbstractFormatter<String> {
	public PlainFormatter(NumberFormat format) {
		super(format);
	}

	@Override
	protected String convertFormatted(String formatted) {
		return formatted;
	}
}
