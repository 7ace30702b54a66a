/*
 * Base class for fragment pagers backed by a list of items; the page count is the list size, or 0
 * while the list is null.
 */
package app.adapter2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public abstract class ItemPagerAdapter<T> extends FragmentStatePagerAdapter {

    protected List<T> items;

    protected ItemPagerAdapter(List<T> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
