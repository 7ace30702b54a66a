/*
 * Tracks a path of visited categories as a stack above a fixed root category, and tells a listener
 * which category becomes current after clear, push, back and navigateTo. navigateTo pushes a
 * category not yet on the path, pops back to one that is, and clears to the root for a null
 * category or null id. replaceFrom rewrites the top of the path without notifying anyone. The
 * stack and root are registered with a StateRegistry under a string key, and on restore both are
 * replaced wholesale.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.util.ObjectUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of visited categories; the most recent one is available via {@link #current()} method. It is possible to navigate up the stack
 * of categories using {@link #back()} method.
 */
public class CategoryNavigator {

	/**
	 * Category reported when the stack is empty.
	 */
	private Category rootCategory;

	private Stack<Category> stack = new Stack<Category>();

	private CategoryChangeListener listener = null;

	private static class PathState implements Parcelable {

		public static final Parcelable.Creator<PathState> CREATOR = new ParcelCreator<PathState>(PathState.class);

		private Stack<Category> stack;

		private Category category;

		private PathState(Stack<Category> stack, Category category) {
			this.stack = stack;
			this.category = category;
		}

		public PathState(Parcel in) {
			stack = ParcelUtils.readCollectionInto(new Stack<Category>(), in);
			category = (Category) in.readParcelable(Category.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeParcelableCollection(stack, dest);
			dest.writeParcelable(category, flags);
		}
	}

	private class PathStateHolder implements StateSaver<PathState> {

		@Override
		public PathState onSaveInstanceState() {
			// Hands over the live stack reference rather than a copy, so changes made before the
			// state is parceled are still included.
			return new PathState(stack, rootCategory);
		}

		@Override
		public void onRestoreInstanceState(PathState state) {
			// Restore swaps the stack and root in place without notifying the listener.
			stack = state.stack;
			rootCategory = state.category;
		}
	}

	public CategoryNavigator(CategoryChangeListener listener, StateRegistry registry, Category rootCategory) {
		this(listener, registry, rootCategory, "CategoriesPath");
	}

	public CategoryNavigator(CategoryChangeListener listener, StateRegistry registry, Category rootCategory, String id) {
		// A null listener becomes a no-op so later notifications need no null checks.
		this.listener = listener != null ? listener : new NoOpPathListener();
		// A null root becomes a Category with null id, name and icon, which keeps current()
		// non-null on an empty stack.
		setRoot(rootCategory);
		registry.register(id, new PathStateHolder());
	}

	/**
	 * Pops newSize entries (clamped to the stack size), then appends newPath minus entries
	 * matching the root's id, all without notification; e.g. stack [A,B,C], root R, replaceFrom(2,
	 * [R,D]) gives [A,D].
	 */
	public void replaceFrom(int newSize, List<Category> newPath) {
		popCount(newSize);
		pushNew(newPath);
	}

	public void clear() {
		stack.clear();
		listener.onCategoryChanged(rootCategory);
	}

	public boolean contains(Category category) {
		return stack.contains(category);
	}

	public void push(Category category) {
		stack.add(category);
		listener.onCategoryChanged(category);
	}

	/**
	 * A null id means the root, so this clears the path instead of pushing the root onto the
	 * stack.
	 */
	public void navigateTo(Category category) {
		if (category == null || category.getId() == null) {
			clearIfNonEmpty();
			return;
		}

		// Category.equals compares ids only, so any instance with the same id counts as already on
		// the path.
		if (contains(category)) {
			popUntil(category);
		} else {
			push(category);
		}
	}

	public int size() {
		return stack.size();
	}

	public boolean isEmpty() {
		return stack.isEmpty();
	}

	/**
	 * Returns false and stays silent when already at the root; popping the last entry makes
	 * current() report the root.
	 */
	public boolean back() {
		if (isEmpty()) {
			return false;
		}
		stack.pop();
		listener.onCategoryChanged(current());
		return true;
	}

	public void clearIfNonEmpty() {
		if (!isEmpty()) {
			clear();
		}
	}

	private void popCount(int count) {
		// Clamping keeps the loop from popping an empty Stack, which would throw
		// EmptyStackException.
		if (count > stack.size()) {
			count = stack.size();
		}
		for (int i = 0; i < count; i++) {
			stack.pop();
		}
	}

	private void pushNew(List<Category> newPath) {
		for (Category category : newPath) {
			// Skipping root-id entries keeps the root off the stack, since an empty stack already
			// stands for the root.
			if (!ObjectUtils.equal(rootCategory.getId(), category.getId())) {
				stack.add(category);
			}
		}
	}

	private void popUntil(Category category) {
		// Pops up to and including the first entry with the same id, so the category must be on
		// the stack; e.g. [A,B,C] with A pops C, B and A, then push re-adds A and notifies.
		while (!ObjectUtils.equal(stack.pop().getId(), category.getId()))
			;
		push(category);
	}

	private void setRoot(Category rootCategory) {
		if (rootCategory == null) {
			resetRoot();
			return;
		}
		this.rootCategory = rootCategory;
	}

	private Category current() {
		return isEmpty() ? rootCategory : stack.lastElement();
	}

	private void resetRoot() {
		// Null id here matches the null-id check in navigateTo.
		rootCategory = new Category(null, null, null);
	}

	private static class NoOpPathListener implements CategoryChangeListener {

		@Override
		public void onCategoryChanged(Category category) {
		}
	}
}
