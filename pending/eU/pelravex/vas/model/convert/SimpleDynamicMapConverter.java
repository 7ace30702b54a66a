/*
 * Map converter that uses the default value converter and reads and writes entries directly under
 * the node it is given, with no wrapper element. The no-argument form uses the default e/n/v
 * names, and the three-string form takes them in entry, value, key order.
 */
package eu.pelravex.vas.model.convert;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.ValueConverters;

public class SimpleDynamicMapConverter extends DynamicMapConverter {

    public SimpleDynamicMapConverter(String entry, String value, String key) {
        super(ValueConverters.defaultConverter(), entry, value, key);
    }

    public SimpleDynamicMapConverter() {
        super(ValueConverters.defaultConverter());
    }

    @Override
    protected InputNode getInputCollection(InputNode inputNode) throws Exception {
        return inputNode;
    }

    @Override
    protected OutputNode getOutputCollection(OutputNode node) throws Exception {
        return node;
    }
}
