/*
 * Simple XML converter for RealContextId values that forwards read to readContextId and write to
 * writeContextId. readContextId returns null and writeContextId writes nothing to the node.
 */
package eu.pelravex.vas.impl.model;

import eu.pelravex.vas.app.context.RealContextId;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class RealContextIdConverter implements Converter {

    @Override
    public Object read(InputNode node) throws Exception {
        return readContextId(node);
    }

    /**
     * The cast means that a value which is not a RealContextId throws ClassCastException before
     * writeContextId is reached.
     */
    @Override
    public void write(OutputNode node, Object value) throws Exception {
        writeContextId(node, (RealContextId) value);
    }

    public RealContextId readContextId(InputNode node) throws Exception {
        return null;
    }

    public void writeContextId(OutputNode node, RealContextId realContextId) throws Exception {

    }
}
