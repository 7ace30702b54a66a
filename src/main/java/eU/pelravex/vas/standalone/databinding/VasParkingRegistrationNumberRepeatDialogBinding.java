/*
 * Binds the vas_parking_registration_number_repeat_dialog layout to an object exposing a confirm
 * button, an EditText input, an icon, a layout and two text views. Both inflate methods pass the
 * inflated root to bind, which also accepts a view inflated elsewhere. bind looks up five children
 * by ID in a fixed order and throws NullPointerException naming the first ID it cannot find, so
 * the five looked-up fields are never null in a returned binding.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_registration_number_repeat_dialog.
 */
public final class VasParkingRegistrationNumberRepeatDialogBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button confirmButton;
    public final EditText input;
    public final ImageView icon;
    /**
     * The root itself, cast in bind, not a child looked up by ID.
     */
    public final LinearLayout layout;
    public final TextView title;
    public final TextView message;

    public static VasParkingRegistrationNumberRepeatDialogBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingRegistrationNumberRepeatDialogBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView below attaches only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(Layouts.vas_parking_registration_number_repeat_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingRegistrationNumberRepeatDialogBinding(LinearLayout root,
            Button confirmButton, EditText input, ImageView icon,
            LinearLayout layout, TextView title, TextView message) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.input = input;
        this.icon = icon;
        this.layout = layout;
        this.title = title;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingRegistrationNumberRepeatDialogBinding bind(View view) {
        int id;
        // A break from any failed lookup skips the constructor and leaves id at that lookup; for
        // example, a layout lacking confirm_button fails on the first step, naming confirm_button,
        // before input or icon are searched.
        missingId: {
            id = Ids.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = Ids.input;
            EditText input = ViewBindings.findChildViewById(view, id);
            if (input == null) {
                break missingId;
            }
            id = Ids.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            LinearLayout layout = (LinearLayout) view;
            id = Ids.dialog_text;
            // title is read from Ids.dialog_text and message from Ids.dialog_message, while
            // VasParkingFinishOptionsDialogBinding reads its message from dialog_text.
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = Ids.dialog_message;
            TextView message = ViewBindings.findChildViewById(view, id);
            if (message == null) {
                break missingId;
            }
            return new VasParkingRegistrationNumberRepeatDialogBinding((LinearLayout) view,
                    confirmButton, input, icon, layout, title, message);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
