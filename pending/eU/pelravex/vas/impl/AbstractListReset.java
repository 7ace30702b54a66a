/*
 * Resets a paged list: cancels any pending load-more, scrolls to the first row and empties the
 * adapter, then calls the subclass's onReset.
 */
package eu.pelravex.vas.impl;

import eu.pelravex.vas.functional.Action3;

public abstract class AbstractListReset implements Action3 {

    private PagedListFragment owner;

    protected AbstractListReset(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cancelLoadMore();
        owner.getListView().setSelection(0);
        owner.getAdapter().clear();
        onReset();
    }

    protected abstract void onReset();
}
