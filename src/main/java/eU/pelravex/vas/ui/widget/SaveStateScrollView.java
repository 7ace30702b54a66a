/*
 * Before KitKat, the current scroll offset is saved next to the superclass state in a ParcelQueue.
 * On restore, the entries are polled in the same order: superclass state first, then the Integer
 * offset. The offset is held until the next onLayout, which writes it by reflection into View's
 * private mScrollY field before the superclass lays out the view. On KitKat and later, save and
 * restore simply delegate to ScrollView.
 */
package eu.pelravex.vas.ui.widget;

import common.Sdk;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dorrebex.android.parcel.ParcelQueue;

import java.lang.reflect.Field;

/**
 * Below Android 4.4 the scroll position of a ScrollView is not kept across state saving. This class keeps it by
 * overriding onSaveInstanceState() and onRestoreInstanceState() methods. View is scrolled in onLayout() method.
 */
public class SaveStateScrollView extends ScrollView {
    /**
     * A non-null value is a restored offset waiting for the next layout; it is used at most once.
     */
    private Integer savedScrollY;

    public SaveStateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isKitKatOrLater() {
        return Sdk.isAtLeast(Build.VERSION_CODES.KITKAT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (savedScrollY != null) {
            try {
                // Any reflection failure is ignored and the view keeps its current offset;
                // savedScrollY is cleared on both paths.
                Field scrollY = View.class.getDeclaredField("mScrollY");
                scrollY.setAccessible(true);
                scrollY.set(this, savedScrollY);
            } catch (Exception e) {

            }
            savedScrollY = null;
        }
        // The offset is written first so the superclass layout runs with the restored position.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (isKitKatOrLater()) {
            super.onRestoreInstanceState(state);
        } else {
            // Assumes the state was produced by this class's own onSaveInstanceState; the polls
            // must match the offer order below.
            ParcelQueue cast = (ParcelQueue) state;
            Parcelable sup = (Parcelable) cast.poll();
            savedScrollY = (Integer) cast.poll();
            super.onRestoreInstanceState(sup);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        if (isKitKatOrLater()) {
            return super.onSaveInstanceState();
        } else {
            Parcelable superState = super.onSaveInstanceState();
            ParcelQueue ss = new ParcelQueue();
            // The superclass state goes in before the offset because restore reads them back in
            // that order.
            ss.offer(superState);
            ss.offer(getScrollY());
            return ss;
        }
    }

}
