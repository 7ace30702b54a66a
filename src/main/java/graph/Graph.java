package graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Nodes found by their value, and the root a walk starts from.
 */
public class Graph<V, E extends Vertex<V>> {
	private final Map<V, GraphNode<V, E>> nodes = new HashMap<V, GraphNode<V, E>>();
	private GraphNode<V, E> root;

	void putNode(V value, GraphNode<V, E> node) {
		nodes.put(value, node);
	}

	public GraphNode<V, E> getNode(V value) {
		return nodes.get(value);
	}

	public GraphNode<V, E> getRoot() {
		return root;
	}

	public void setRoot(GraphNode<V, E> root) {
		this.root = root;
	}
}
