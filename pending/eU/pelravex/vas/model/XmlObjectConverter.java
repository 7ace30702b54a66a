/*
 * Reads an XML element by mapping its element name to a class and deserialising the node as that
 * class. Writing passes the object straight to the serializer and does not use the map. The
 * name-to-class map is held by reference, and subclasses can look up names and classes in it.
 */
package eu.pelravex.vas.model;

import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import app.richcontent.SerializerFactory;

/**
 * EN<br/>Serial converter to properly analyzed element in xml. <p/>
 * PL<br/>Uniwersalny konwerter do analizowania elementu w xml. <p/>
 */
public class XmlObjectConverter implements Converter<Object> {

    private final Serializer serializer;
    private Map<String, Class<?>> classesByName;

    public XmlObjectConverter(Map<String, Class<?>> classesByName) {
        this.classesByName = classesByName;
        serializer = SerializerFactory.create();
    }

    @Override
    public Object read(InputNode node) throws Exception {
        final String name = node.getName();
        // An element name with no entry gives a null class, which is still passed on to the
        // serializer.
        final Class clz = classesByName.get(name);
        return serializer.read(clz, node);
    }

    protected String keyOf(Object target) {
        String result = null;
        // Scans linearly for the first entry whose class is exactly the object's runtime class.
        // Subclasses do not match, and null is returned when no entry matches.
        for (Map.Entry<String, Class<?>> entry : classesByName.entrySet()) {
            if (entry.getValue().equals(target.getClass())) {
                result = entry.getKey();
                break;
            }
        }
        return result;
    }

    @Override
    public void write(OutputNode node, Object target) throws Exception {
        serializer.write(target, node);
    }

    protected boolean containsClass(Class clz) {
        return classesByName.containsValue(clz);
    }

    protected boolean containsName(String name) {
        return classesByName.containsKey(name);
    }
}
