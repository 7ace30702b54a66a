/*
 * Binds a list-item layout with a RelativeLayout root and four required TextView children: title,
 * subtitle, detail and value. inflate creates the root, attaches it only on request, and passes it
 * to bind. bind looks the children up in that order, throws on the first missing one, and casts
 * the root last. The instance keeps only these references.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasBaseTabListItemBinding implements ViewBinding {
    public final TextView detailText;
    private final RelativeLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The constructor takes the text views in the same order bind finds them: title, subtitle,
     * detail, value. A new field has to be added in matching positions in both places.
     */
    private VasBaseTabListItemBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.valueText = textView4;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static VasBaseTabListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasBaseTabListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets a non-null parent supply layout parameters to the row. addView
        // runs only when attachToParent is true, and the parent must then be non-null.
        View root = inflater.inflate(LayoutIds2.vasBaseTabListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, so at most one message is produced. For
     * example, with the subtitle and value IDs both missing, the title lookup passes and the
     * exception names tabListSubtitleText. Each child is cast to TextView, so a view of another
     * class with the right ID raises ClassCastException instead.
     */
    public static VasBaseTabListItemBinding bind(View rootView) {
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, WidgetIds.tabListTitleText);
        if (titleText != null) {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, WidgetIds.tabListSubtitleText);
            if (subtitleText != null) {
                TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, WidgetIds.tabListDetailText);
                if (detailText != null) {
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, WidgetIds.tabListValueText);
                    if (valueText != null) {
                        // The root is cast to RelativeLayout only after all four children are
                        // found, so a wrong root class surfaces after any missing-child error.
                        return new VasBaseTabListItemBinding((RelativeLayout) rootView, titleText, subtitleText, detailText, valueText);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.tabListValueText)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.tabListDetailText)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.tabListSubtitleText)));
        }
        // The message resolves the title ID to its full resource name through the root view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.tabListTitleText)));
    }
}
