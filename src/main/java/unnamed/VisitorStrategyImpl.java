package unnamed;

import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Visitor;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Keeps requests in the protocol's shape: Simple marks an element whose value is of another class
 * than its field (the body "b" of a query, a parameter typed Object) with a "class" attribute,
 * which the server does not know; this removes it.
 */
public class VisitorStrategyImpl implements Visitor {

	private static final String CLASS_ATTRIBUTE = "class";

	@Override
	public void read(Type type, NodeMap<InputNode> node) throws Exception {
	}

	@Override
	public void write(Type type, NodeMap<OutputNode> node) throws Exception {
		node.remove(CLASS_ATTRIBUTE);
	}
}
