/*
 * Supplies view actions for ViewPagers that ignore the bound value. Each time one runs, it
 * performs a newly created pager action from ViewActions on the element.
 */
package eu.pelravex.vas.accessibility;

import androidx.viewpager.widget.ViewPager;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public final class PagerActionCreator<T, V extends ViewPager> implements ViewActionCreator<T, V> {
    private static final void applyPager(ViewPager pager, Object o) {
        ViewActions.INSTANCE.pagerAction().perform(pager);
    }

    @Override
    public ValueAction<? super T> createViewAction(V pager) {
        return (ValueAction)(new ValueAction<T>() {
            public void execute(T obj) {
                PagerActionCreator.applyPager(pager, obj);
            }
        });
    }
}
