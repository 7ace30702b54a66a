/*
 * Wraps an inflated search-suggestion row, keeping only its root LinearLayout and the suggestion
 * image. inflate creates the row, and bind checks that the image exists before building the
 * binding.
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
import android.widget.LinearLayout;

public final class VasListItemSearchSuggestionBinding implements ViewBinding {
    public final ImageView image;
    private final LinearLayout root;

    public static VasListItemSearchSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater does not attach, so bind gets the row itself. With attachToParent true, parent
     * must be non-null.
     */
    public static VasListItemSearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemSearchSuggestionBinding(LinearLayout root2, ImageView image2) {
        this.root = root2;
        this.image = image2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static VasListItemSearchSuggestionBinding bind(View view) {
        // Only the ViewIds.suggestionImage child is required. It fills the field named image, and
        // when it is missing the message reports that id.
        int id = ViewIds.suggestionImage;
        ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image2 != null) {
            return new VasListItemSearchSuggestionBinding((LinearLayout) view, image2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
