/*
 * Turns a location editor into multi-line text by joining its contact and address fields in a
 * fixed order and writing absent values as empty text. A null source gives an empty string.
 */
package eu.pelravex.vas.checkout;

import app.collect.Converter;

import eu.pelravex.vas.location7.LocationEditor;

import text.EditableTexts;

/**
 * {@link Converter} formatting a {@link LocationEditor} as multi-line address text.
 * @param <A> - the {@link LocationEditor} type.
 */
public class AddressFormatter<A extends LocationEditor> implements Converter<A, CharSequence> {

	/**
	 * A value with text gets a trailing newline, and anything else adds nothing, so no empty line
	 * is left: "12" becomes "12\n".
	 */
	private String appendLine(String source) {
		return EditableTexts.hasText(source) ? source + "\n" : "";
	}

	@Override
	public CharSequence convert(A source) {
		if (source == null) {
			return "";
		}
		// The address is appended after a slash only when it has text, so region "R", country "C"
		// and address "A" give "R C/A".
		CharSequence c = new StringBuilder()
				.append(EditableTexts.orEmpty(source.getPhone()))
				.append(" ")
				.append(EditableTexts.orEmpty(source.getWebsite()))
				.append("\n")
				.append(appendLine(source.getPostalCode()))
				.append(EditableTexts.orEmpty(source.getRegion())).append(" ").append(EditableTexts.orEmpty(source.getCountry())).append(EditableTexts.hasText(source.getAddress()) ? "/" + source.getAddress() : "")
				.append("\n")
				.append(EditableTexts.orEmpty(source.getLabel()))
				.append(" ")
				.append(EditableTexts.orEmpty(source.getEmail()))
				.append("\n")
				.append(appendLine(source.getFax()))
				.append(appendLine(source.getCity())).append("Tel: ")
				.append(EditableTexts.orEmpty(source.getStreet()))
				.toString();
		return c;
	}
}
