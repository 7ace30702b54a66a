/*
 * Drives a wizard over a WizardModel by keeping a stack of visited steps and a parallel stack of
 * the values used to leave each one, so once started the step stack is one longer than the
 * history. Fragments are shown through a FragmentReplacer, which must be set before starting or
 * navigating, and progress is reported to an optional WizardView. The history returned by
 * getSteps() can be passed back to the constructor to rebuild the step stack.
 */
package wizard;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.parcel.ObjectHolder;
import eu.pelravex.android.utils.collection.CollectionUtils;

import eu.pelravex.vas.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class WizardController<DataPackage extends Parcelable> implements WizardUiCallbacks {
	private WizardModel<DataPackage> model;
	private Stack<ObjectHolder<?>> history;
	private WizardView<DataPackage> view;
	private Stack<WizardStep<DataPackage, ?>> steps = new Stack<WizardStep<DataPackage, ?>>();
	private FragmentReplacer replacer;

	public WizardController(WizardModel<DataPackage> model, List<ObjectHolder<?>> history) {
		if (model == null || model.isEmpty()) {
			throw new IllegalArgumentException("Wizard model cannot be null nor empty.");
		}
		this.model = model;
		this.history = new Stack<ObjectHolder<?>>();
		restore(history);
	}

	private void checkReplacer() {
		if (replacer == null) {
			throw new IllegalStateException("Fragment replacer is not set!");
		}
	}

	private void pushStep(WizardStep<DataPackage, ?> step) {
		steps.add(step);
	}

	private void checkFragment(Fragment fragment) {
		if (!(fragment instanceof WizardStepFragment)) {
			throw new IllegalArgumentException("All wizard fragments should implement WizardStepFragment interface.");
		}
	}

	/**
	 * When the model has no next step for this value the wizard finishes and nothing is pushed;
	 * otherwise the value goes onto history before the next fragment is shown and its step is
	 * pushed.
	 */
	private void advance(Object stepData, WizardStep<DataPackage, ?> current) {
		WizardStep<DataPackage, ?> next = model.resolveNext(current, stepData);
		if (next == null) {
			notifyFinished();
		} else {
			history.push(new ObjectHolder<Object>(stepData));
			showFragment(next);
			pushStep(next);
		}
	}

	/**
	 * Replays saved values from the first step: with two holders the step stack becomes the first
	 * step, the step reached by value one, then the step reached from there by value two, three
	 * steps in all.
	 */
	private void restore(List<ObjectHolder<?>> history) {
		if (!CollectionUtils.isNullOrEmpty(history)) {
			this.history.addAll(history);
			steps.push(model.firstStep());
			for (ObjectHolder<?> h : this.history) {
				steps.push(model.resolveNext(steps.peek(), h.getValue()));
			}
		}
	}

	private int stepIndex(WizardStep<DataPackage, ?> step) {
		return model.getStepIndex(step);
	}

	private void notifyFinished() {
		if (view != null) {
			view.onFinish();
		}
	}

	private void showFragment(final WizardStep<DataPackage, ?> step) {
		checkReplacer();
		Fragment fragment = step.getFragment();
		replacer.showFragment(fragment);
	}

	private WizardStepFragment<DataPackage> currentFragment() {
		checkReplacer();
		Fragment fragment = replacer.getFragment();

		checkFragment(fragment);

		return ObjectUtils.unwrap(fragment);
	}

	private void start() {
		WizardStep<DataPackage, ?> step = model.firstStep();
		showFragment(step);
		pushStep(step);
		updateView();
	}

	private boolean hasSteps() {
		return !steps.isEmpty();
	}

	/**
	 * The step counts as last when it has no outgoing edges, and the index passed on is the
	 * model's one-based position.
	 */
	private void updateView() {
		if (view != null && hasSteps()) {
			boolean first = steps.size() == 1;
			WizardStep<DataPackage, ?> current = steps.peek();
			boolean last = !model.hasBranches(current);
			view.showStep(current, first, last, stepIndex(current));
		}
	}

	private void popStep() {
		steps.pop();
		history.pop();
	}

	@Override
	public void setBusy(boolean busy) {
		view.setBusy(busy);
	}

	public void setReplacer(FragmentReplacer replacer) {
		this.replacer = replacer;
	}

	public void setModel(WizardModel<DataPackage> model) {
		this.model = model;
	}

	public void setView(WizardView<DataPackage> view) {
		this.view = view;
		updateView();
	}

	@Override
	public void setTitle2(CharSequence title) {
		view.setTitle2(title);
	}

	public void next(Object stepData) {
		advance(stepData, steps.peek());
		updateView();
	}

	public void restart() {
		steps.clear();
		history.clear();
		start();
	}

	public List<ObjectHolder<?>> getSteps() {
		return new ArrayList<ObjectHolder<?>>(history);
	}

	public void ensureStarted() {
		if (!hasSteps()) {
			start();
		}
	}

	public void goNext() {
		currentFragment().onNext(this);
	}

	/**
	 * The first step cannot be left backwards, so this returns false while only one step is
	 * stacked; otherwise the current fragment gets onBack before both stacks are popped.
	 */
	public boolean goBack() {
		if (steps.size() > 1) {
			currentFragment().onBack(this);
			popStep();
			updateView();
			return true;
		}
		return false;
	}

	/**
	 * Advances with a null value, which any edge added through then() accepts.
	 */
	public void proceed() {
		next(null);
	}
}
