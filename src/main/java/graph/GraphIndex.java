package graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Indexes the nodes of a graph by a walk from its root: a node's index is the number of edges
 * between it and the root (the root is 0), so nodes on different branches may share an index.
 */
public class GraphIndex<V, E extends Vertex<V>> {
	private final Map<GraphNode<V, ?>, Integer> index = new HashMap<GraphNode<V, ?>, Integer>();
	private int maxIndex = -1;

	public void setGraph(Graph<V, E> graph) {
		index.clear();
		maxIndex = -1;
		if (graph.getRoot() != null) {
			walk(graph.getRoot(), 0);
		}
	}

	private void walk(GraphNode<V, ?> node, int depth) {
		index.put(node, depth);
		maxIndex = Math.max(maxIndex, depth);
		for (Vertex<V> edge : node.getEdges()) {
			walk(edge.getTarget(), depth + 1);
		}
	}

	/** -1 for a node that is not reached from the root. */
	public int indexOf(GraphNode<V, E> node) {
		Integer i = index.get(node);
		return i == null ? -1 : i;
	}

	public int getMaxIndex() {
		return maxIndex;
	}
}
