/*
 * Configures BaseListConverter for lists whose items are "li" elements held inside a child element
 * named "ls", on both the reading and the writing side.
 */
package eu.pelravex.vas.impl.model;

import eu.pelravex.vas.model.convert.BaseListConverter;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.XmlHelper;

public class VasListConverter extends BaseListConverter {

    public static final String ELEMENT_NAME = "li";

    VasListConverter() {
        super(ELEMENT_NAME);
    }

    @Override
    protected InputNode getInputCollection(InputNode node) throws Exception {
        // Reading looks the container up through XmlHelper.getChild, while writing creates it with
        // OutputNode.getChild.
        return XmlHelper.getChild(node,"ls");
    }

    @Override
    protected OutputNode getOutputCollection(OutputNode node) throws Exception {
        return node.getChild("ls");
    }
}
