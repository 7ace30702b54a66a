/*
 * Binds the taxi-product list row, holding typed references to a RatingBar and ten TextViews for
 * reservation, car type, distance, duration, tariff and regional detail text. inflate loads the
 * row layout and hands its root to bind, which resolves all eleven children before building
 * anything, so a finished binding holds no null field. The fields are final and set once in the
 * private constructor. bind must match that constructor's parameter order exactly, because ten of
 * the parameters share the TextView type.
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

public final class VasListItemMainTaxiProductBinding implements ViewBinding {
    public final RatingBar ratingStars;
    public final TextView regionalItemDetail;
    private final LinearLayout root;
    public final TextView tariffLabel;
    public final TextView tariffPrice;
    public final TextView tariffTitle;
    public final TextView textCountDistance;
    public final TextView textCountDuration;
    public final TextView textCountDurationTitle;
    public final TextView textReservation;
    public final TextView textReservationTitle;
    public final TextView textTypeCar;

    public static VasListItemMainTaxiProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the row's own root for bind to search. The
     * manual addView that follows needs a non-null parent whenever attachToParent is true.
     */
    public static VasListItemMainTaxiProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_main_taxi_product, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Parameter order differs from field declaration order. Because ten parameters are TextViews,
     * swapping two arguments still compiles but would put, say, the tariff price view into
     * tariffTitle, so the call in bind must keep this order.
     */
    private VasListItemMainTaxiProductBinding(LinearLayout root2, RatingBar ratingStars2, TextView textReservation2, TextView textTypeCar2, TextView textCountDistance2, TextView textCountDuration2, TextView textCountDurationTitle, TextView textReservationTitle, TextView tariffLabel, TextView tariffTitle, TextView tariffPrice2, TextView regionalItemDetail) {
        this.root = root2;
        this.ratingStars = ratingStars2;
        this.textReservation = textReservation2;
        this.textTypeCar = textTypeCar2;
        this.textCountDistance = textCountDistance2;
        this.textCountDuration = textCountDuration2;
        this.textCountDurationTitle = textCountDurationTitle;
        this.textReservationTitle = textReservationTitle;
        this.tariffLabel = tariffLabel;
        this.tariffTitle = tariffTitle;
        this.tariffPrice = tariffPrice2;
        this.regionalItemDetail = regionalItemDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Resolves the children in a fixed chain: ratingStars, textReservation, textTypeCar,
     * textCountDistance, textCountDuration, textCountDurationTitle, textReservationTitle,
     * tariffLabel, tariffTitle, tariffPrice, regionalItemDetail.
     */
    public static VasListItemMainTaxiProductBinding bind(View view) {
        // id starts as the first lookup's id and is overwritten only on the path of a failed
        // lookup, so when the throw is reached it holds the id of the first missing child.
        int id = ViewIds.ratingStars;
        RatingBar ratingStars2 = (RatingBar) ViewBindings.findChildViewById(view, id);
        if (ratingStars2 != null) {
            int id2 = ViewIds.textReservation;
            TextView textReservation2 = (TextView) ViewBindings.findChildViewById(view, id2);
            if (textReservation2 != null) {
                int id3 = ViewIds.textTypeCar;
                TextView textTypeCar2 = (TextView) ViewBindings.findChildViewById(view, id3);
                if (textTypeCar2 != null) {
                    int id4 = ViewIds.textCountDistance;
                    TextView textCountDistance2 = (TextView) ViewBindings.findChildViewById(view, id4);
                    if (textCountDistance2 != null) {
                        int id5 = ViewIds.textCountDuration;
                        TextView textCountDuration2 = (TextView) ViewBindings.findChildViewById(view, id5);
                        if (textCountDuration2 != null) {
                            int id6 = ViewIds.textCountDurationTitle;
                            TextView textCountDurationTitle = (TextView) ViewBindings.findChildViewById(view, id6);
                            if (textCountDurationTitle != null) {
                                int id7 = ViewIds.textReservationTitle;
                                TextView textReservationTitle = (TextView) ViewBindings.findChildViewById(view, id7);
                                if (textReservationTitle != null) {
                                    int id8 = ViewIds.tariffLabel;
                                    TextView tariffLabel = (TextView) ViewBindings.findChildViewById(view, id8);
                                    if (tariffLabel != null) {
                                        int id9 = ViewIds.tariffTitle;
                                        TextView tariffTitle = (TextView) ViewBindings.findChildViewById(view, id9);
                                        if (tariffTitle != null) {
                                            int id10 = ViewIds.tariffPrice;
                                            TextView tariffPrice2 = (TextView) ViewBindings.findChildViewById(view, id10);
                                            if (tariffPrice2 != null) {
                                                int id11 = ViewIds.regionalItemDetail;
                                                TextView regionalItemDetail = (TextView) ViewBindings.findChildViewById(view, id11);
                                                // Reached only when all eleven lookups succeeded.
                                                // The cast of view to LinearLayout happens here, so
                                                // a row whose root is another type fails with a
                                                // ClassCastException rather than the missing-view
                                                // message.
                                                if (regionalItemDetail != null) {
                                                    return new VasListItemMainTaxiProductBinding((LinearLayout) view, ratingStars2, textReservation2, textTypeCar2, textCountDistance2, textCountDuration2, textCountDurationTitle, textReservationTitle, tariffLabel, tariffTitle, tariffPrice2, regionalItemDetail);
                                                }
                                                // From here outward, each assignment records the id
                                                // of the lookup that failed at its depth. This one
                                                // is reached when everything except
                                                // regionalItemDetail was found.
                                                id = id11;
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        // Reached when the first seven children exist but
                                        // tariffLabel does not. tariffTitle, tariffPrice and
                                        // regionalItemDetail are never looked up, so only
                                        // tariffLabel is reported.
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The message carries the resource name that getResourceName returns for the failing id,
        // in the package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
