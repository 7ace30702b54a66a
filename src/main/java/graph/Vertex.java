package graph;

/**
 * An edge of a {@link Graph}; {@link GraphNode#addEdge} sets the node it leads to.
 */
public class Vertex<V> {
	private GraphNode<V, ?> target;

	public GraphNode<V, ?> getTarget() {
		return target;
	}

	void setTarget(GraphNode<V, ?> target) {
		this.target = target;
	}
}
