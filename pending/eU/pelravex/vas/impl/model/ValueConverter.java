/*
 * Adapts Simple XML's Converter interface by handing the reading and writing of an arbitrary value
 * to XmlHelper.readValue and XmlHelper.writeValue.
 */
package eu.pelravex.vas.impl.model;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.XmlHelper;

public class ValueConverter implements Converter<Object> {

    @Override
    public Object read(InputNode node) throws Exception {
        return XmlHelper.readValue(node);
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        XmlHelper.writeValue(node, value);
    }
}
