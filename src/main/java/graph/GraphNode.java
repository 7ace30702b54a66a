package graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node holding a value and its outgoing edges in the order they were added. A new node is
 * registered in its graph under its value, so {@link Graph#getNode} finds it.
 */
public class GraphNode<V, E extends Vertex<V>> {
	private final V value;
	private final List<E> edges = new ArrayList<E>();

	public GraphNode(V value, Graph<V, E> graph) {
		this.value = value;
		graph.putNode(value, this);
	}

	public V getValue() {
		return value;
	}

	public List<E> getEdges() {
		return edges;
	}

	public void addEdge(GraphNode<V, E> target, E edge) {
		edge.setTarget(target);
		edges.add(edge);
	}
}
