package app.adapter2;

import androidx.fragment.app.H_2;
import androidx.fragment.app.Q_2;

import java.util.List;

/**
 * Pager adapter whose page count follows the list it is given; a null list counts as zero pages.
 */
public abstract class ItemPagerAdapter<T> extends Q_2 {

    protected List<T> items;

    protected ItemPagerAdapter(List<T> items, H_2 fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
