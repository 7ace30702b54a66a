/*
 * Gives typed access to a store section layout whose LinearLayout root holds a title layout, a
 * details layout and a RelativeLayout for the price. bind searches the root's children for three
 * of these and reuses the root itself as sectionLayout. inflate reaches the same result after
 * inflating the layout and, on request, adding it to the parent.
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
import android.widget.RelativeLayout;

public final class VasProductDetailsStoreSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout titleLayout;

    public final LinearLayout sectionLayout;

    public final LinearLayout detailsLayout;

    public final RelativeLayout priceLayout;

    public static VasProductDetailsStoreSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The view is inflated detached and attached by addView only when requested. Passing true with
     * a null parent fails at addView with NullPointerException.
     */
    public static VasProductDetailsStoreSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productDetailsStoreSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductDetailsStoreSectionBinding(LinearLayout root, LinearLayout titleLayout, LinearLayout sectionLayout,
            LinearLayout detailsLayout, RelativeLayout priceLayout) {
        this.root = root;
        this.titleLayout = titleLayout;
        this.sectionLayout = sectionLayout;
        this.detailsLayout = detailsLayout;
        this.priceLayout = priceLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The three child lookups run in the order title, details, price. The exception reports
     * whichever of these is first found missing, because id is set right before each search.
     */
    public static VasProductDetailsStoreSectionBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.storeTitleLayout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (titleLayout == null) {
                break missingId;
            }

            // sectionLayout is the root, not a child lookup, so it can never be missing. It also
            // leaves id untouched, and sectionLayout and getRoot return the same view.
            LinearLayout sectionLayout = (LinearLayout) root;

            id = WidgetIds.storeDetailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = WidgetIds.storePriceLayout;
            RelativeLayout priceLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (priceLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout twice, once for the root and once for
            // sectionLayout, so a root of another type fails with ClassCastException.
            return new VasProductDetailsStoreSectionBinding((LinearLayout) root, titleLayout, sectionLayout, detailsLayout, priceLayout);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
