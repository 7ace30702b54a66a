/*
 * Builds a WizardModel graph: from() installs the root step, and each returned BranchBuilder adds
 * outgoing edges from its own node, then returns a new builder positioned on the added step so
 * calls can chain.
 */
package wizard;

import android.os.Parcelable;

import graph.Graph;
import wizard.WizardModel.StepCondition;
import wizard.WizardModel.StepNode;

public class WizardBuilder<DataPackage extends Parcelable> {
	private WizardModel<DataPackage> model = new WizardModel<DataPackage>();

	public WizardBuilder() {
	}

	public WizardModel<DataPackage> getModel() {
		return model;
	}

	/**
	 * Each call replaces the model's graph with a fresh one rooted at this step, discarding any
	 * paths built earlier.
	 */
	public PathBuilder<DataPackage> from(WizardStep<DataPackage, ?> step) {
		StepNode<DataPackage> firstStep = model.createController(step);
		return new BranchBuilder(firstStep, model);
	}

	private class BranchBuilder implements PathBuilder<DataPackage> {
		private final StepNode<DataPackage> path;
		private final WizardModel<DataPackage> model;
		private final Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> tree;

		private BranchBuilder(StepNode<DataPackage> path, WizardModel<DataPackage> model) {
			this.path = path;
			this.model = model;
			// Every builder created records its step's name, so the model's names follow the order
			// in which steps were added.
			model.addName(path.getValue().getName());
			tree = model.getTree();
		}

		public PathBuilder<DataPackage> then(WizardStep<DataPackage, ?> step) {
			return when(step, null);
		}

		@Override
		public WizardModel<DataPackage> getModel() {
			return model;
		}

		private StepNode<DataPackage> newBranch(WizardStep<DataPackage, ?> step) {
			return new StepNode<DataPackage>(step, tree);
		}

		/**
		 * Refuses an edge whose value an existing edge already accepts: after then(A), whose null
		 * condition matches any value, a later when(B, "x") on the same builder throws, while
		 * when(B, "x") followed by then(A) is accepted as a fallback.
		 */
		private PathBuilder<DataPackage> branchOn(WizardStep<DataPackage, ?> step, Object stepValue) {
			if (model.canProceed(path.getValue(), stepValue)) {
				throw new IllegalStateException("Such path for given condition was already defined!");
			}
			StepNode<DataPackage> branch = newBranch(step);
			path.addEdge(branch, new StepCondition<DataPackage>(stepValue));
			return new BranchBuilder(branch, model);
		}

		public PathBuilder<DataPackage> when(WizardStep<DataPackage, ?> step, Object stepValue) {
			return branchOn(step, stepValue);
		}

	}
}
