/*
 * Holds typed references into an inflated hotel list row: a rating bar, two text lines and a
 * DynamicImageView. inflate hands the new root to bind, which resolves each child in a fixed
 * order. bind builds the object only when all four children exist, so a binding never holds a null
 * view.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemHotelBinding implements ViewBinding {
    public final RatingBar ratingBar;
    private final LinearLayout root;
    public final TextView secondLine;
    public final TextView thirdLine;
    /**
     * Holds the DynamicImageView that bind finds under ViewIds.hotelImage, not a text view.
     */
    public final DynamicImageView title;

    public static VasListItemHotelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflating with attachToRoot false returns the row itself, which bind needs as its search
     * root. The optional addView afterwards requires a non-null parent.
     */
    public static VasListItemHotelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_list_item_hotel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasListItemHotelBinding(LinearLayout root2, RatingBar ratingBar2, TextView secondLine2, DynamicImageView title2, TextView thirdLine2) {
        this.root = root2;
        this.ratingBar = ratingBar2;
        this.secondLine = secondLine2;
        this.title = title2;
        this.thirdLine = thirdLine2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up ratingBar, secondLine, hotelImage and thirdLine in that order. Each else branch
     * copies the failing id into id, so the thrown message names the first missing view: a row
     * with no secondLine reports that id even if later views are absent too. The cast of the root
     * to LinearLayout happens only after all four are found.
     */
    public static VasListItemHotelBinding bind(View view) {
        int id = ViewIds.ratingBar;
        RatingBar ratingBar2 = (RatingBar) ViewBindings.findChildViewById(view, id);
        if (ratingBar2 != null) {
            int id2 = ViewIds.secondLine;
            TextView secondLine2 = (TextView) ViewBindings.findChildViewById(view, id2);
            if (secondLine2 != null) {
                int id3 = ViewIds.hotelImage;
                DynamicImageView title2 = (DynamicImageView) ViewBindings.findChildViewById(view, id3);
                if (title2 != null) {
                    int id4 = ViewIds.thirdLine;
                    TextView thirdLine2 = (TextView) ViewBindings.findChildViewById(view, id4);
                    if (thirdLine2 != null) {
                        return new VasListItemHotelBinding((LinearLayout) view, ratingBar2, secondLine2, title2, thirdLine2);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
