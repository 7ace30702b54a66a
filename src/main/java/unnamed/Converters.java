/*
 * Builds Simple XML converters, each from a TextConverter that supplies only fromText and toText.
 * The shared read and write handle missing values, so neither method ever sees null or blank
 * input. Each factory call returns a new converter.
 */
package unnamed;

import com.dorrebex.datatypes.SecureCharSequence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Simple XML converters of the protocol's value types; each reads and writes the element's text.
 * An empty element reads as null and a null value writes no text.
 */
public final class Converters {

	private Converters() {
	}

	private abstract static class TextConverter<T> implements Converter<T> {

		abstract T fromText(String text) throws Exception;

		abstract String toText(T value);

		@Override
		public T read(InputNode node) throws Exception {
			String text = node.getValue();
			// The text is trimmed before parsing, so "  12,5 " reaches fromText as "12,5", and
			// text made only of whitespace also reads as null.
			return text == null || text.trim().isEmpty() ? null : fromText(text.trim());
		}

		@Override
		public void write(OutputNode node, T value) throws Exception {
			if (value != null) {
				node.setValue(toText(value));
			}
		}
	}

	/**
	 * Flags as a bit string, e.g. "1011".
	 */
	public static Converter<AccountExtras> accountExtrasConverter() {
		return new TextConverter<AccountExtras>() {
			@Override
			AccountExtras fromText(String text) {
				return AccountExtras.parse(text);
			}

			@Override
			String toText(AccountExtras value) {
				return value.toString();
			}
		};
	}

	/**
	 * Dates as yyyy-MM-dd'T'HH:mm:ss (the form ValueEncoder writes); a date alone (yyyy-MM-dd) is
	 * read too.
	 */
	public static Converter<Date> dateConverter() {
		return new TextConverter<Date>() {
			@Override
			Date fromText(String text) throws ParseException {
				// A date-only text is exactly 10 characters, so anything longer is parsed with the
				// full pattern.
				String pattern = text.length() > 10 ? ValueEncoder.DATE_PATTERN : "yyyy-MM-dd";
				// A new formatter on each call means no instance is shared between threads;
				// Locale.US fixes the digits, and the device's default time zone applies to both
				// reading and writing.
				return new SimpleDateFormat(pattern, Locale.US).parse(text);
			}

			@Override
			String toText(Date value) {
				return new SimpleDateFormat(ValueEncoder.DATE_PATTERN, Locale.US).format(value);
			}
		};
	}

	/**
	 * "true" or "1" is true, any other text false; written as true/false.
	 */
	public static Converter<Boolean> booleanConverter() {
		return new TextConverter<Boolean>() {
			@Override
			Boolean fromText(String text) {
				// "1" must match exactly, while "true" may be in any case, so "TRUE" reads as true
				// and "yes" or "0" as false.
				return "1".equals(text) || "true".equalsIgnoreCase(text);
			}

			@Override
			String toText(Boolean value) {
				// A value read from "1" is written back as "true".
				return value.toString();
			}
		};
	}

	public static Converter<DecimalValue> decimalValueConverter() {
		return new TextConverter<DecimalValue>() {
			@Override
			DecimalValue fromText(String text) {
				return DecimalValue.parse(text);
			}

			@Override
			String toText(DecimalValue value) {
				return value.toString();
			}
		};
	}

	public static Converter<AccountNumberList> accountNumberListConverter() {
		return new TextConverter<AccountNumberList>() {
			@Override
			AccountNumberList fromText(String text) {
				return new AccountNumberList(text);
			}

			@Override
			String toText(AccountNumberList value) {
				return value.toText();
			}
		};
	}

	public static Converter<SecureCharSequence> secureCharSequenceConverter() {
		return new TextConverter<SecureCharSequence>() {
			@Override
			SecureCharSequence fromText(String text) {
				// The characters come from the trimmed text, so surrounding whitespace is lost.
				return new SecureCharSequence(text.toCharArray());
			}

			@Override
			String toText(SecureCharSequence value) {
				return value.toString();
			}
		};
	}
}
