/*
 * Gives typed access to a top section layout: a LinearLayout root with a title label, two row
 * layouts and three value TextViews. bind finds six of these among the root's children and uses
 * the root itself as thirdRow. inflate inflates the layout, optionally attaches it and delegates
 * to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasProductVariantsParamsFragmentTopSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView titleLabel;

    public final LinearLayout firstRow;

    public final TextView firstValue;

    public final LinearLayout secondRow;

    public final TextView secondValue;

    public final TextView thirdValue;

    public final LinearLayout thirdRow;

    public static VasProductVariantsParamsFragmentTopSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent only supplies layout parameters, and addView attaches only on request. Passing
     * true with a null parent throws NullPointerException.
     */
    public static VasProductVariantsParamsFragmentTopSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productVariantsParamsFragmentTopSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductVariantsParamsFragmentTopSectionBinding(LinearLayout root, TextView titleLabel, LinearLayout firstRow,
            TextView firstValue, LinearLayout secondRow, TextView secondValue, TextView thirdValue, LinearLayout thirdRow) {
        this.root = root;
        this.titleLabel = titleLabel;
        this.firstRow = firstRow;
        this.firstValue = firstValue;
        this.secondRow = secondRow;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.thirdRow = thirdRow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in the order title, first row, first value, second row, second value, third
     * value. The exception names the first one found missing, because id is updated before each
     * search.
     */
    public static VasProductVariantsParamsFragmentTopSectionBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.topTitleLabel;
            TextView titleLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = WidgetIds.topFirstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (firstRow == null) {
                break missingId;
            }

            id = WidgetIds.topFirstValue;
            TextView firstValue = (TextView) ViewBindings.findChildViewById(root, id);
            if (firstValue == null) {
                break missingId;
            }

            id = WidgetIds.topSecondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (secondRow == null) {
                break missingId;
            }

            id = WidgetIds.topSecondValue;
            TextView secondValue = (TextView) ViewBindings.findChildViewById(root, id);
            if (secondValue == null) {
                break missingId;
            }

            // The third value is looked up although thirdRow is never searched for, so a missing
            // third value still ends in the exception.
            id = WidgetIds.topThirdValue;
            TextView thirdValue = (TextView) ViewBindings.findChildViewById(root, id);
            if (thirdValue == null) {
                break missingId;
            }

            // thirdRow is the root rather than a found child, so it can never be missing. thirdRow
            // and getRoot return the same LinearLayout.
            LinearLayout thirdRow = (LinearLayout) root;

            // Both root and thirdRow come from the same cast, so a root that is not a LinearLayout
            // throws ClassCastException.
            return new VasProductVariantsParamsFragmentTopSectionBinding((LinearLayout) root, titleLabel, firstRow, firstValue, secondRow,
                    secondValue, thirdValue, thirdRow);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
