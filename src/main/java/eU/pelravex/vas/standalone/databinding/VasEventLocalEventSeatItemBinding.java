/*
 * Binds the seat item layout, a LinearLayout root holding fifteen required child views: four
 * layouts, a QR image view and ten text views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. Any missing child aborts the whole bind with a NullPointerException
 * naming that child's id, so callers never receive a partly filled binding.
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
import android.widget.TextView;

import eu.pelravex.vas.ui.image.QRImageView;

public final class VasEventLocalEventSeatItemBinding implements ViewBinding {
    public final LinearLayout actionLayout;
    public final TextView dateView;
    public final LinearLayout detailsLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final TextView priceView;
    public final QRImageView qrCodeView;
    public final TextView rowView;
    /**
     * Holds the inflated root. Unlike the public child fields, it is reachable only through
     * getRoot.
     */
    private final LinearLayout rootLayout;
    public final TextView seatView;
    public final TextView sectorView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView venueView;

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static VasEventLocalEventSeatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventLocalEventSeatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. When
        // attachToParent is true, the root is added explicitly afterwards, before bind runs.
        View root = inflater.inflate(LayoutIds.vas_event_local_event_seat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventLocalEventSeatItemBinding bind(View rootView) {
        // i is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found. For example, if header_layout is found but qr_code_view is not, the
        // exception below names qr_code_view and no later lookup is attempted.
        int i = ViewIds.header_layout;
        // findChildViewById returns null rather than throwing when no view with the id exists, and
        // the null checks that follow rely on this.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.qr_code_view;
            // The cast assumes the view found under qr_code_view is a QRImageView. A different
            // class there fails with ClassCastException, not with the missing-view message.
            QRImageView qRImageView = (QRImageView) ViewBindings.findChildViewById(rootView, i);
            if (qRImageView != null) {
                i = ViewIds.details_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout2 != null) {
                    i = ViewIds.title_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = ViewIds.subtitle_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = ViewIds.price_view;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView3 != null) {
                                i = ViewIds.info_layout;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout3 != null) {
                                    i = ViewIds.date_view;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView4 != null) {
                                        i = ViewIds.time_view;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView5 != null) {
                                            i = ViewIds.action_layout;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (linearLayout4 != null) {
                                                i = ViewIds.venue_view;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView6 != null) {
                                                    i = ViewIds.seat_view;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView7 != null) {
                                                        i = ViewIds.row_view;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (textView8 != null) {
                                                            i = ViewIds.sector_view;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (textView9 != null) {
                                                                i = ViewIds.status_view;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (textView10 != null) {
                                                                    // Arguments must follow the constructor's parameter
                                                                    // order, not the field declaration order. Several
                                                                    // parameters share the TextView type, so a swap
                                                                    // would still compile but wire views to the wrong
                                                                    // fields.
                                                                    return new VasEventLocalEventSeatItemBinding((LinearLayout) rootView, linearLayout, qRImageView, linearLayout2, textView, textView2, textView3, linearLayout3, textView4, textView5, linearLayout4, textView6, textView7, textView8, textView9, textView10);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested checks at the first null. getResourceName turns the
        // stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Only bind calls this. All sixteen arguments are stored unchanged, so each public field
     * refers to the view found inside the root.
     */
    private VasEventLocalEventSeatItemBinding(LinearLayout rootView, LinearLayout headerLayout, QRImageView qrCodeView, LinearLayout detailsLayout, TextView titleView, TextView subtitleView, TextView priceView, LinearLayout infoLayout, TextView dateView, TextView timeView, LinearLayout actionLayout, TextView venueView, TextView seatView, TextView rowView, TextView sectorView, TextView statusView) {
        this.rootLayout = rootView;
        this.headerLayout = headerLayout;
        this.qrCodeView = qrCodeView;
        this.detailsLayout = detailsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.infoLayout = infoLayout;
        this.dateView = dateView;
        this.timeView = timeView;
        this.actionLayout = actionLayout;
        this.venueView = venueView;
        this.seatView = seatView;
        this.rowView = rowView;
        this.sectorView = sectorView;
        this.statusView = statusView;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root given to the constructor, which bind obtains by casting
        // rootView.
        return this.rootLayout;
    }
}
