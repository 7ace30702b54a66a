/*
 * Binds a profile address list row with a RelativeLayout root, exposing four text views and one
 * icon. inflate passes the new row to bind, which resolves the children by id in a fixed order and
 * builds the binding only when all five exist. Several fields are filled from views whose ids
 * differ from the field names, so bind and the constructor together define which view lands in
 * which field.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasListItemProfileAddressBinding implements ViewBinding {
    public final TextView apartmentNumber;
    public final TextView city;
    public final ImageView defaultIcon;
    public final TextView phoneNumber;
    private final RelativeLayout root;
    public final TextView title;

    public static VasListItemProfileAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasListItemProfileAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the row root as the view bind searches; a true attachToParent
        // needs a non-null parent.
        View root2 = inflater.inflate(LayoutIds.vas_list_item_profile_address, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Maps ViewIds.street to title, ViewIds.customer to defaultIcon, and ViewIds.phoneNumber to
     * phoneNumber through the parameter named cityDetails. city and apartmentNumber keep their own
     * ids. Reordering the text-view arguments would still compile, since four of them share the
     * TextView type.
     */
    private VasListItemProfileAddressBinding(RelativeLayout root2, TextView street, ImageView customer, TextView city2, TextView apartmentNumber2, TextView cityDetails) {
        this.root = root2;
        this.title = street;
        this.defaultIcon = customer;
        this.city = city2;
        this.apartmentNumber = apartmentNumber2;
        this.phoneNumber = cityDetails;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Checks street, customer, city, apartmentNumber and phoneNumber in that order. Only the first
     * missing one is named: a row without customer reports that id even when phoneNumber is also
     * absent. The RelativeLayout cast comes after every lookup.
     */
    public static VasListItemProfileAddressBinding bind(View view) {
        int id = ViewIds.street;
        TextView street = (TextView) ViewBindings.findChildViewById(view, id);
        if (street != null) {
            int id2 = ViewIds.customer;
            ImageView customer = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (customer != null) {
                int id3 = ViewIds.city;
                TextView city2 = (TextView) ViewBindings.findChildViewById(view, id3);
                if (city2 != null) {
                    int id4 = ViewIds.apartmentNumber;
                    TextView apartmentNumber2 = (TextView) ViewBindings.findChildViewById(view, id4);
                    if (apartmentNumber2 != null) {
                        int id5 = ViewIds.phoneNumber;
                        TextView cityDetails = (TextView) ViewBindings.findChildViewById(view, id5);
                        if (cityDetails != null) {
                            return new VasListItemProfileAddressBinding((RelativeLayout) view, street, customer, city2, apartmentNumber2, cityDetails);
                        }
                        id = id5;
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
