/*
 * Tracks a position in a category hierarchy as a stack of categories above a root category, and
 * reports the current category to a PathListener. Callers move through it with push, pop,
 * navigateTo or popAndPush; the current category is the top of the stack, or the root when the
 * stack is empty. The constructor registers a StateHolder under a name in the StateRegistry, so
 * the stack and root are saved and restored with the owning lifecycle. clear, popAndPush and state
 * restoration change the path without notifying the listener.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.util.ObjectUtils;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PathListener;
import unnamed.StateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;

public class CategoriesPath {

    private static final String DEFAULT_NAME = "CategoriesPath";
    private Stack<Category> categories = new Stack<Category>();
    private Category rootCategory;
    private PathListener listener = null;

    public CategoriesPath(PathListener listener, StateRegistry stateRegistry, Category rootCategory, String name) {
        // A null listener is replaced by a no-op one, so later calls never need a null check.
        this.listener = null != listener ? listener : new NullListener();
        setRootCategory(rootCategory);
        stateRegistry.register(name, new StateListener());
    }

    public CategoriesPath(PathListener listener, StateRegistry stateRegistry, Category rootCategory) {
        this(listener, stateRegistry, rootCategory, DEFAULT_NAME);
    }

    private void setRootCategory(Category rootCategory) {
        // A null root becomes a Category built with all-null arguments, so getCurrent never
        // returns null.
        if (null == rootCategory) {
            resetRootCategory();
        } else {
            this.rootCategory = rootCategory;
        }
    }

    private void resetRootCategory() {
        this.rootCategory = new Category(null, null, null);
    }

    public void push(Category category) {
        categories.add(category);
        listener.onCategoryChanged(category);
    }

    public void clear() {
        categories.clear();
        // Clears the path and resets the root without notifying the listener; resetPath, by
        // contrast, keeps the root and does notify.
        resetRootCategory();
    }

    /**
     * Returns false and stays silent on an empty path. Otherwise the listener receives the new
     * current category, which is the root once the last entry has been popped.
     */
    public boolean pop() {
        if (!isEmpty()) {
            categories.pop();
            listener.onCategoryChanged(getCurrent());
            return true;
        }
        return false;
    }

    /**
     * Neither step notifies the listener. Example: path [A, B, C] with popCount 2 and list [D, E]
     * gives [A, D, E]; any added entry whose id equals the root's id is skipped.
     */
    public void popAndPush(int popCount, List<Category> addCategories) {
        dropTop(popCount);
        addAll(addCategories);
    }

    private void addAll(List<Category> addCategories) {
        for (Category category : addCategories) {
            if (!ObjectUtils.equal(rootCategory.getId(), category.getId())) {
                categories.add(category);
            }
        }
    }

    private void dropTop(int popCount) {
        // Clamps the count to the stack size so popping never runs past the bottom; for example,
        // size 2 with popCount 5 pops 2. A zero or negative count pops nothing.
        if (popCount > categories.size()) {
            popCount = categories.size();
        }
        for (int i = 0; i < popCount; i++) {
            categories.pop();
        }
    }


    public void navigateTo(Category category) {
        // A category already on the path, found by equals, is navigated back to; a new one is
        // pushed; a null category or one with no id resets to the root. Example: path [A, B, C]
        // and navigateTo(B) pops C and B, then pushes B again, leaving [A, B] and notifying B.
        if (category != null && category.getId() != null) {
            if (contains(category)) {
                popUntil(category);
            } else {
                push(category);
            }
        } else {
            resetIfNotEmpty();
        }
    }

    public int size() {
        return categories.size();
    }

    /**
     * Notifies only when something is removed; an empty path stays as it is, with no callback.
     */
    public void resetIfNotEmpty() {
        if (!isEmpty()) {
            resetPath();
        }
    }

    public void resetPath() {
        categories.clear();
        listener.onCategoryChanged(rootCategory);
    }

    public boolean isEmpty() {
        return categories.isEmpty();
    }

    public Long getCurrentId() {
        return getCurrent().getId();
    }

    private Category getCurrent() {
        // The root stands in for the current category whenever the stack is empty.
        return isEmpty() ? rootCategory : categories.lastElement();
    }

    public boolean contains(Category o) {
        return categories.contains(o);
    }

    public boolean containsId(Long id) {
        // Checks the root first, so the root's id counts as contained even when the path is empty.
        if (ObjectUtils.equal(id, rootCategory.getId())) {
            return true;
        }
        for (Category category : categories) {
            if (ObjectUtils.equal(id, category.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pops down to and including the first entry whose id matches, then pushes the given category
     * back so the listener is notified. The caller must have checked that a match exists, since
     * pop on an empty Stack throws EmptyStackException.
     */
    private void popUntil(Category category) {
        while (true) {
            Category pop = categories.pop();
            if (ObjectUtils.equal(pop.getId(), category.getId())) {
                break;
            }
        }
        push(category);
    }

    public List<Category> asList() {
        // Returns a new list, so changes to it do not alter the path.
        return new ArrayList<Category>(categories);
    }

    public int capacity() {
        // Reports the backing Stack's capacity, which is at least size() because it also counts
        // unused slots.
        return categories.capacity();
    }

    static class NullListener implements PathListener {

        private NullListener() {
        }

        @Override
        public void onCategoryChanged(Category currentCategory) {

        }

    }

    class StateListener implements StateHolder {

        private StateListener() {
        }

        @Override
        public void onRestoreInstanceState(Object state) {
            SavedState savedState = (SavedState) state;
            restoreState(savedState);
        }

        @Override
        public Object onSaveInstanceState() {
            return getState();
        }

        public SavedState getState() {
            // Wraps the current stack object and root; their contents are written out when the
            // SavedState is parcelled.
            return new SavedState(categories, rootCategory);
        }

        public void restoreState(SavedState state) {
            // Replaces the stack and root directly and does not call the listener.
            categories = state.categories;
            rootCategory = state.rootCategory;
        }

    }

    static class SavedState implements Parcelable {

        public static final Creator<SavedState> CREATOR = new ClassParcelableCreator<SavedState>(SavedState.class);

        private Stack<Category> categories;
        private Category rootCategory;

        private SavedState(Stack<Category> categories, Category rootCategory) {
            this.categories = categories;
            this.rootCategory = rootCategory;
        }

        public SavedState(Parcel in) {
            // Reads the entries into a new Stack in the order writeCollection wrote them, then
            // reads the root.
            categories = (Stack<Category>) ParcelUtils.readCollection(new Stack<Category>(), in);
            rootCategory = in.readParcelable(Category.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeCollection(categories, dest);
            dest.writeParcelable(rootCategory, flags);
        }
    }

}
