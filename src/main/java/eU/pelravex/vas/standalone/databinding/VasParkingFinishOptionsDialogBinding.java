/*
 * Binds the vas_parking_finish_options_dialog layout to an object with typed references to its
 * header, body, icon, content and message views. The inflate methods inflate the layout and pass
 * its root to bind, which can also wrap a view inflated elsewhere. bind looks up four children by
 * ID in a fixed order and stops at the first one absent, throwing NullPointerException with that
 * ID's resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_finish_options_dialog.
 */
public final class VasParkingFinishOptionsDialogBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final ImageView icon;
    /**
     * Refers to the root itself, not a child; bind assigns the cast root view here.
     */
    public final LinearLayout contentLayout;
    public final TextView message;

    public static VasParkingFinishOptionsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingFinishOptionsDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching happens below by hand; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(Layouts.vas_parking_finish_options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingFinishOptionsDialogBinding(LinearLayout root,
            LinearLayout headerLayout, LinearLayout bodyLayout,
            ImageView icon, LinearLayout contentLayout,
            TextView message) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingFinishOptionsDialogBinding bind(View view) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id at the view that
        // failed; for example, with header and body present but icon missing, the message names
        // Ids.icon and the dialog_text lookup is never tried.
        missingId: {
            id = Ids.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = Ids.body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(view, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = Ids.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            LinearLayout contentLayout = (LinearLayout) view;
            id = Ids.dialog_text;
            TextView message = ViewBindings.findChildViewById(view, id);
            if (message == null) {
                break missingId;
            }
            return new VasParkingFinishOptionsDialogBinding((LinearLayout) view, headerLayout,
                    bodyLayout, icon, contentLayout, message);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
