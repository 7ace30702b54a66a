/*
 * Binds the client chat message row: its ConstraintLayout root, a DeliveryIndicatorView, a message
 * text view, and a footer text view. inflate builds the tree from
 * LayoutIds.demo_chat_client_message_row and passes it to bind. bind finds the three children by
 * id in order. The root is cast partway through rather than at the start, so the kind of error
 * depends on how far the lookups get. A returned binding has every field non-null.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DeliveryIndicatorView;

public final class DemoChatClientMessageRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final DeliveryIndicatorView deliveryIndicator;

    /**
     * This field is the root view itself, not a child, so it equals getRoot().
     */
    public final ConstraintLayout viewDemoChatMessageClientLayout;

    public final TypefaceTextView viewDemoChatMessageClientText;

    public final TypefaceTextView viewDemoChatMessageFooter;

    private DemoChatClientMessageRowBinding(ConstraintLayout rootView,
            DeliveryIndicatorView deliveryIndicator,
            ConstraintLayout viewDemoChatMessageClientLayout,
            TypefaceTextView viewDemoChatMessageClientText,
            TypefaceTextView viewDemoChatMessageFooter) {
        this.rootView = rootView;
        this.deliveryIndicator = deliveryIndicator;
        this.viewDemoChatMessageClientLayout = viewDemoChatMessageClientLayout;
        this.viewDemoChatMessageClientText = viewDemoChatMessageClientText;
        this.viewDemoChatMessageFooter = viewDemoChatMessageFooter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DemoChatClientMessageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DemoChatClientMessageRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point. Attachment happens next, and only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.demo_chat_client_message_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in this order: the delivery_indicator lookup, then the root cast, then the
     * text lookup, then the footer lookup. The first failure ends bind.
     */
    public static DemoChatClientMessageRowBinding bind(View rootView) {
        int id;
        missingId: {
            // This lookup runs before the root cast. A missing delivery indicator is therefore
            // reported as NullPointerException even when the root is not a ConstraintLayout.
            id = ViewIds.delivery_indicator;
            // findChildViewById searches below rootView only, and the generic result is cast on
            // assignment, so a differently typed view with this id throws ClassCastException.
            DeliveryIndicatorView deliveryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIndicator == null) {
                break missingId;
            }

            // If delivery_indicator was found but the root is not a ConstraintLayout, bind fails
            // here with ClassCastException before the text lookups run.
            ConstraintLayout viewDemoChatMessageClientLayout = (ConstraintLayout) rootView;
            // If the delivery indicator exists and both text views are absent, this id is reported
            // because it is checked first.
            id = ViewIds.view_demo_chat_message_client_text;
            TypefaceTextView viewDemoChatMessageClientText = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageClientText == null) {
                break missingId;
            }

            id = ViewIds.view_demo_chat_message_footer;
            TypefaceTextView viewDemoChatMessageFooter = ViewBindings.findChildViewById(rootView, id);
            if (viewDemoChatMessageFooter == null) {
                break missingId;
            }

            // rootView is the same object already held in viewDemoChatMessageClientLayout.
            return new DemoChatClientMessageRowBinding((ConstraintLayout) rootView, deliveryIndicator,
                    viewDemoChatMessageClientLayout, viewDemoChatMessageClientText, viewDemoChatMessageFooter);
        }
        // id is left holding the lookup that returned null, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
