/*
 * Map converter over DictionaryTypes.getDefault() whose entries sit inside a child element named
 * dic. Reading locates that child through XmlNodes.getInputChild.
 */
package eu.pelravex.vas.impl.model;

import eu.pelravex.vas.model.convert.DynamicMapConverter;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.DictionaryTypes;
import unnamed.XmlNodes;

public class DictionaryConverter extends DynamicMapConverter {

    protected DictionaryConverter() {
        super(DictionaryTypes.getDefault());
    }

    @Override
    protected InputNode getInputCollection(InputNode node) throws Exception {
        return XmlNodes.getInputChild(node, "dic");
    }

    @Override
    protected OutputNode getOutputCollection(OutputNode node) throws Exception {
        // Simple XML's OutputNode.getChild creates a new dic child under the node on each write.
        return node.getChild("dic");
    }

}
