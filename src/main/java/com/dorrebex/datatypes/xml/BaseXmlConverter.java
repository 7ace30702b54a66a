/*
 * Bridges a ValueAdapter to Simple XML's Converter, so a value travels as the element's text:
 * parsed from it when reading, formatted into it when writing.
 */
package com.dorrebex.datatypes.xml;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.ValueAdapter;

public class BaseXmlConverter<T> implements Converter<T> {

	ValueAdapter<T> converter;

	public BaseXmlConverter(ValueAdapter<T> converter) {
		this.converter = converter;
	}

	@Override
	public T read(InputNode node) throws Exception {
		// Only the node's text is used; child elements and attributes are ignored.
		return converter.parse(node.getValue());
	}

	@Override
	public void write(OutputNode node, T value) throws Exception {
		node.setValue(converter.format(value));
	}
}
