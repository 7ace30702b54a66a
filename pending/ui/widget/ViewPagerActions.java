/*
 * Static helpers that build ViewActionCreators filling a ViewPager from a list, with an optional
 * page indicator and a per-page scale. The per-page scale comes from a function of the adapter
 * count and page position. The indicated variants combine the pager action with an indicator item
 * that applies whatever the data is.
 */
package ui.widget;

import kotlin.jvm.functions.Function2;
import pagerindicators.PagerIndicators;
import app.android.resource.WidgetIds;
import viewactions.ViewActions;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;

import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.viewpager.ViewPagerFillersKt;

import java.util.List;

public final class ViewPagerActions {

    public static <T> ViewActionCreator<List<T>, View> indicatedPager(@IdRes int layout, @IdRes int pager, ViewActionCreator<List<T>, ? super ViewPager> creator) {
        // The creator runs on the child with the given layout id. The indicator item is built from
        // the same layout id and the pager id, and ViewActions.always applies it for every list.
        return ViewActions.combine(ViewActions.forChild(layout, creator), ViewActions.always(PagerIndicators.createViewItem(layout, pager)));
    }

    public static <T> ViewActionCreator<List<T>, ? super ViewPager> pagerWithEdgeScale(@IdRes int pagerId,
                                                                                      AdapterViewsProvider<? super T> provider,
                                                                                      final float scale) {
        // The last page and anything beyond gets 1f, and every earlier page gets the given scale.
        // With count 3 and scale 0.8, positions 0 and 1 give 0.8 and position 2 gives 1. With
        // count 0, count-1 is -1, so every position gives 1f.
        return ViewPagerFillersKt.viewPager(pagerId, provider, (p, pos) -> p.getCount() - 1 <= pos ? 1f : scale);
    }

    public static <T> ViewActionCreator<List<T>, ? super ViewPager> pagerWithScaleProvider(@IdRes int pagerId,
                                                                                           AdapterViewsProvider<? super T> provider,
                                                                                           final Function2<CountProvider, Integer, Float> scaleProvider) {
        return ViewPagerFillersKt.viewPager(pagerId, provider, scaleProvider);
    }

    public static <T> ViewActionCreator<List<T>, ViewPager> pagerForProvider(AdapterViewsProvider<? super T> provider) {
        // Uses the overload without a scale function or pager id.
        return ViewPagerFillersKt.viewPager(provider);
    }

    public static <T> ViewActionCreator<List<T>, View> indicatedScaledPager(AdapterViewsProvider<? super T> provider, @IdRes int pagerId, final float scale) {
        // Uses the fixed pager container and indicator ids. The scale provider gives 1f only when
        // the pager holds a single page at position 0, and the given scale otherwise. With count
        // 1, position 0 gives 1f. With count 2, every position gives scale.
        return indicatedPager(WidgetIds.pagerContainer, WidgetIds.pagerIndicator, pagerWithScaleProvider(pagerId, provider,
                (p, pos) -> pos == 0 && p.getCount() == 1 ? 1f : scale));
    }

    public static <T> ViewActionCreator<List<T>, View> indicatedPagerForProvider(AdapterViewsProvider<? super T> provider,
                                                                                 @IdRes int pagerId,
                                                                                 @IdRes int indicatorId) {
        // pagerId goes to indicatedPager's child-layout argument and indicatorId to its pager
        // argument, so the pager creator runs on the view with pagerId.
        return indicatedPager(pagerId, indicatorId, pagerForProvider(provider));
    }

}
