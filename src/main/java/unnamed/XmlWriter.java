package unnamed;

import com.dorrebex.datatypes.CommunicationList;
import com.dorrebex.datatypes.Dictionary;

/**
 * Text form of the values of a Dictionary or CommunicationList, in the tags they are read from:
 * a dictionary or list writes itself, any other value goes into "val" as ValueEncoder writes it
 * (with &lt; &gt; &amp; escaped); null writes nothing.
 */
public final class XmlWriter {

	private static final ValueEncoder encoder = new ValueEncoder();

	private XmlWriter() {
	}

	public static void appendValue(StringBuilder sb, Object value) {
		if (value == null) {
			return;
		}
		if (value instanceof Dictionary || value instanceof CommunicationList) {
			sb.append(value.toString());
			return;
		}
		sb.append("<val>").append(escape(encoder.encode(value))).append("</val>");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
