/*
 * Simple XML converter that maps an element's text to a StringValue and back. It hands both
 * directions to the injected ValueAdapter, so the wire format is defined in the adapter alone.
 */
package eu.pelravex.android.finance.communication.parser;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.StringValue;
import unnamed.ValueAdapter;

/**
 * Konwerter FStringów
 */
public class FStringXmlConverter implements Converter {

	private ValueAdapter<StringValue> valueCodec;

	/**
	 * konstruktor konwertera
	 * 
	 * @param valueCodec
	 *            adapter
	 */
	public FStringXmlConverter(ValueAdapter<StringValue> valueCodec) {
		super();
		this.valueCodec = valueCodec;
	}

	/**
	 * Funkcja konwerująca InputNode to ogólny FString.
	 * 
	 * @param node
	 *            input node
	 */
	@Override
	public Object read(InputNode node) throws Exception {
		return readValue(node);
	}

	@Override
	public void write(OutputNode node, Object value) throws Exception {
		// A value that is not a StringValue fails this cast with a ClassCastException.
		writeValue(node, (StringValue) value);
	}

	public StringValue readValue(InputNode node) throws Exception {
		// The node's text content is passed to the adapter unchanged.
		return valueCodec.deserialize(node.getValue());
	}

	public void writeValue(OutputNode node, StringValue value) throws Exception {
		node.setValue(valueCodec.serialize(value));
	}
}
