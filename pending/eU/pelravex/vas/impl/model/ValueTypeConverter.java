/*
 * Converts a scalar XML element to and from a typed value. The element's name picks the ValueType
 * constant that parses the element's text on read, and the value's class picks the constant that
 * formats it on write.
 */
package eu.pelravex.vas.impl.model;

import eu.pelravex.vas.model.ValueType;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Konwerter obslugujacy {@link ValueType}.
 */
public final class ValueTypeConverter implements Converter<Object> {

    @Override
    public Object read(InputNode node) throws Exception {
        // Element names are upper-cased before the lookup, so only upper-case constant names can
        // ever match.
        String name = node.getName().toUpperCase();
        try {
            ValueType type = ValueType.valueOf(name);
            if (type != null) {
                String value = node.getValue();
                return type.getValue(value);
            }
        }
        catch (IllegalArgumentException exc) {
        }
        // Reached when the name matches no ValueType constant, because valueOf then throws
        // IllegalArgumentException, which is swallowed.
        return null;
    }

    @Override
    public void write(OutputNode node, Object value) throws Exception {
        ValueType type = ValueType.forClass(value.getClass());
        // When no ValueType handles the value's class, the node is left without a value.
        if (type != null) {
            String v = type.format(value);
            node.setValue(v);
        }
    }
}
