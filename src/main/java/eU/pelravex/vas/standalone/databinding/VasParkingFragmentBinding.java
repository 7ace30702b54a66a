/*
 * Binds the vas_parking_fragment layout to an object holding its root plus six children: three
 * frames, a button, a text view and a NestedScrollView. Inflating goes through either inflate
 * method into bind, and bind also accepts a view inflated elsewhere. Lookups run in field order
 * and the first absent ID ends them with a NullPointerException carrying that ID's resource name,
 * so every public field of a returned binding is non-null.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_fragment.
 */
public final class VasParkingFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final FrameLayout frame;
    public final Button button;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final TextView text;
    public final NestedScrollView scrollView;

    public static VasParkingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is given to the inflater only for layout params; attachment, if asked for, is
        // done with addView below.
        View root = inflater.inflate(Layouts.vas_parking_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingFragmentBinding(LinearLayout root, FrameLayout frame,
            Button button, FrameLayout frameTop,
            FrameLayout frameBottom, TextView text,
            NestedScrollView scrollView) {
        this.root = root;
        this.frame = frame;
        this.button = button;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.text = text;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingFragmentBinding bind(View view) {
        int id;
        // The label marks the failure path: a break skips the constructor call and lands on the
        // throw, with id left at the lookup that failed.
        missingId: {
            id = Ids.frame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if (frame == null) {
                break missingId;
            }
            id = Ids.parking_button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            id = Ids.frame_top;
            FrameLayout frameTop = ViewBindings.findChildViewById(view, id);
            if (frameTop == null) {
                break missingId;
            }
            id = Ids.frame_bottom;
            FrameLayout frameBottom = ViewBindings.findChildViewById(view, id);
            if (frameBottom == null) {
                break missingId;
            }
            id = Ids.parking_text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missingId;
            }
            // Looked up last, so if parking_text and scroll_view are both missing the error names
            // parking_text and scroll_view is never searched.
            id = Ids.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            // The root cast comes after all lookups, so a non-LinearLayout root with every child
            // present fails with ClassCastException rather than the missing-ID message.
            return new VasParkingFragmentBinding((LinearLayout) view, frame, button, frameTop, frameBottom, text, scrollView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
