/*
 * Holds the wizard as a directed graph of steps whose edges carry StepCondition values, plus the
 * step names in the order the builder added them. Navigation asks resolveNext for the step reached
 * from a given step by a value: the first matching edge wins, and null means the wizard ends
 * there. The graph is null until createController installs a root, which is what isEmpty reports,
 * and step indexes and counts come from a GraphIndex traversal over the current graph.
 */
package wizard;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import graph.Graph;
import graph.GraphIndex;
import graph.GraphNode;
import graph.Vertex;

/**
 * Wizard model: a graph of steps linked by conditions on step values.
 */
public class WizardModel<DataPackage extends Parcelable> {
    private Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> tree;
    private List<String> names = new ArrayList<String>();

    WizardModel() {
    }

    /**
     * Edges are tried in stored order and the first whose condition matches decides, so a
     * null-condition edge placed first hides any later ones.
     */
    private WizardStep<DataPackage, ?> findNext(GraphNode<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> entry, Object value) {
        if (entry.getEdges().isEmpty()) {
            return null;
        }
        List<StepCondition<DataPackage>> dirs = entry.getEdges();
        for (StepCondition<DataPackage> dir : dirs) {
            if (dir.matches(value)) {
                return dir.getTarget().getValue();
            }
        }
        return null;
    }

    private GraphIndex<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> newTraversal() {
        GraphIndex<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> index = new GraphIndex<WizardStep<DataPackage, ?>, StepCondition<DataPackage>>();
        index.setGraph(tree);
        return index;
    }

    private void setTree(Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> graph) {
        this.tree = graph;
    }

    public static <DataPackage extends Parcelable> WizardBuilder<DataPackage> builder() {
        return new WizardBuilder<DataPackage>();
    }

    public int getStepIndex(WizardStep<DataPackage, ?> current) {
        GraphNode<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> entry = tree.getNode(current);
        // Adds one so that a traversal position of 0 is reported as step 1.
        return newTraversal().indexOf(entry) + 1;
    }

    /**
     * A null current step yields the root, which firstStep relies on; an empty model or a step not
     * in the graph yields null.
     */
    WizardStep<DataPackage, ?> resolveNext(WizardStep<DataPackage, ?> current, Object value) {
        if (isEmpty()) {
            return null;
        }
        if (current == null) {
            return getTree().getRoot().getValue();
        }
        GraphNode<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> entry = tree.getNode(current);
        if (entry == null) {
            return null;
        }
        return findNext(entry, value);
    }

    void addName(String name) {
        names.add(name);
    }

    public boolean hasBranches(WizardStep<DataPackage, ?> current) {
        GraphNode<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> entry = tree.getNode(current);
        return entry != null && !entry.getEdges().isEmpty();
    }

    public boolean canProceed(WizardStep<DataPackage, ?> current, Object value) {
        return resolveNext(current, value) != null;
    }

    /**
     * Replaces the whole graph with a new one rooted at the given step.
     */
    StepNode<DataPackage> createController(WizardStep<DataPackage, ?> step) {
        setTree(new Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>>());
        StepNode<DataPackage> root = new StepNode<DataPackage>(step, getTree());
        getTree().setRoot(root);
        return root;
    }

    Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> getTree() {
        return tree;
    }

    public int getStepCount() {
        GraphIndex<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> traversal = newTraversal();
        // One more than the highest traversal index, so indexes 0 to 4 give five steps.
        return traversal.getMaxIndex() + 1;
    }

    WizardStep<DataPackage, ?> firstStep() {
        return resolveNext(null, null);

    }

    public String[] getNames() {
        return names.toArray(new String[names.size()]);
    }

    public boolean isEmpty() {
        return tree == null;
    }

    static class StepCondition<DataPackage extends Parcelable> extends Vertex<WizardStep<DataPackage, ?>> {
        private Object value;

        public StepCondition(Object value) {
            this.value = value;
        }

        /**
         * A condition of null matches any value; otherwise the stored value's equals decides, so a
         * condition "x" matches "x" but not null.
         */
        public boolean matches(Object value) {
            return this.value == null || this.value.equals(value);
        }
    }

    static class StepNode<DataPackage extends Parcelable> extends GraphNode<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> {

        public StepNode(WizardStep<DataPackage, ?> value, Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> graph) {
            super(value, graph);
        }
    }
}
