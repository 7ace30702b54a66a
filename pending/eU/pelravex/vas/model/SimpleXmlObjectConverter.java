/*
 * Converts the first child of the given node instead of the node itself, looking up the child's
 * class by its element name.
 */
package eu.pelravex.vas.model;

import java.util.Map;

import org.simpleframework.xml.stream.InputNode;

public class SimpleXmlObjectConverter extends XmlObjectConverter {

    public SimpleXmlObjectConverter(Map<String, Class<?>> classesByName) {
        super(classesByName);
    }

    @Override
    public Object read(InputNode node) throws Exception {
        return super.read(node.getNext());
    }
}
