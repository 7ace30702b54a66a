/*
 * Simple XML converter that stores an enum as the decimal string of its ordinal and reads it back
 * by indexing the enum's constants. Because of this, the wire value depends on the order in which
 * the constants are declared.
 */
package eu.pelravex.android.finance.communication.parser;

import android.text.TextUtils;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * simpleXml converter dla enumów pozwalający na pobieranie wartości tekstowych
 * z backendu i parsowanie ich na enum po id (pozycji stałej).
 */
public class GenericEnumConverter implements Converter {

	private Class<? extends Enum> enumType;

	public GenericEnumConverter(Class<? extends Enum> enumType) {
		super();
		this.enumType = enumType;
	}

	@Override
	public Object read(InputNode node) throws Exception {
		return readEnum(node);
	}

	@Override
	public void write(OutputNode node, Object value) throws Exception {
		writeEnum(node, (Enum) value);
	}

	public Enum readEnum(InputNode node) throws Exception {

		Enum result;
		String value = node.getValue();

		// Missing or empty text reads as null rather than failing.
		if (TextUtils.isEmpty(value)) {
			result = null;
		} else {
			try {
				// For example, "2" selects the third constant. Non-numeric text or an out-of-range
				// ordinal is rethrown as an IllegalStateException naming the enum class and the
				// raw value.
				int enumOrdinal = Integer.parseInt(value);
				result = enumType.getEnumConstants()[enumOrdinal];
			} catch (Exception ex) {
				throw new IllegalStateException(String.format("Enum class: %s for value: %s",
						enumType.getCanonicalName(), value), ex);
			}
		}
		return result;
	}

	public void writeEnum(OutputNode node, Enum value) throws Exception {
		// A null value writes nothing, and read turns that back into null.
		if (value != null) {
			node.setValue(String.valueOf(value.ordinal()));
		}
	}
}
