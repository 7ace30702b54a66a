/*
 * Gives typed access to a bottom section laid out as a LinearLayout root with four row layouts and
 * three label TextViews. The fourth row has no label. inflate inflates the layout detached,
 * attaches it on request and passes it to bind, which must find all seven children or throw.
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

public final class VasProductParamsVariantsFragmentBottomSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout firstRow;

    public final TextView firstLabel;

    public final LinearLayout secondRow;

    public final TextView secondLabel;

    public final LinearLayout thirdRow;

    public final TextView thirdLabel;

    public final LinearLayout fourthRow;

    public static VasProductParamsVariantsFragmentBottomSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater. Attaching happens through
     * addView, so true with a null parent throws NullPointerException.
     */
    public static VasProductParamsVariantsFragmentBottomSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productParamsVariantsFragmentBottomSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductParamsVariantsFragmentBottomSectionBinding(LinearLayout root, LinearLayout firstRow, TextView firstLabel,
            LinearLayout secondRow, TextView secondLabel, LinearLayout thirdRow, TextView thirdLabel, LinearLayout fourthRow) {
        this.root = root;
        this.firstRow = firstRow;
        this.firstLabel = firstLabel;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.thirdRow = thirdRow;
        this.thirdLabel = thirdLabel;
        this.fourthRow = fourthRow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The seven lookups alternate row then label for rows one to three and end with the fourth
     * row. id is set before each search, so the exception names the first missing view in this
     * order. If secondLabel is absent, for example, the third and fourth rows are never searched
     * and the message carries the second label's resource name.
     */
    public static VasProductParamsVariantsFragmentBottomSectionBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.bottomFirstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (firstRow == null) {
                break missingId;
            }

            id = WidgetIds.bottomFirstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = WidgetIds.bottomSecondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (secondRow == null) {
                break missingId;
            }

            id = WidgetIds.bottomSecondLabel;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = WidgetIds.bottomThirdRow;
            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = WidgetIds.bottomThirdLabel;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(root, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = WidgetIds.bottomFourthRow;
            LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (fourthRow == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found; a root of another
            // type throws ClassCastException here.
            return new VasProductParamsVariantsFragmentBottomSectionBinding((LinearLayout) root, firstRow, firstLabel, secondRow, secondLabel,
                    thirdRow, thirdLabel, fourthRow);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
