/*
 * List converter that reads and writes its item elements directly under the given node, with no
 * wrapper element, using the supplied element name for each item.
 */
package eu.pelravex.vas.model.convert;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class SimpleListConverter extends BaseListConverter {

    public SimpleListConverter(String elementName) {
        super(elementName);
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
