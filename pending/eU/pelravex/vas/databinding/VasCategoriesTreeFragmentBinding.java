/*
 * Binds the categories tree fragment layout to typed fields. inflate builds the view hierarchy
 * from its layout resource and passes the root to bind. bind can also be called directly on a view
 * that is already inflated. bind finds the header and the tree below the root by id and stores
 * them with the LinearLayout root in final fields. If a required child is absent, it throws a
 * NullPointerException naming that id, so a returned binding holds a found view in every field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.ui.widget.GroupHeaderView;

public final class VasCategoriesTreeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GroupHeaderView header;

  @NonNull
  public final CategoriesTreeView tree;

  @NonNull
  public static VasCategoriesTreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCategoriesTreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so the returned View is the layout root itself.
    View root = inflater.inflate(LayoutIds2.categoriesTreeFragment, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so attachToParent may be true only when a
      // parent is passed; the one-argument inflate passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCategoriesTreeFragmentBinding(@NonNull LinearLayout root,
      @NonNull GroupHeaderView header, @NonNull CategoriesTreeView tree) {
    this.root = root;
    this.header = header;
    this.tree = tree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCategoriesTreeFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      id = WidgetIds.categoriesHeader;
      GroupHeaderView header = (GroupHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = WidgetIds.categoriesTree;
      CategoriesTreeView tree = (CategoriesTreeView) ViewBindings.findChildViewById(rootView, id);
      if (tree == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast raises ClassCastException instead of the
      // missing-id error.
      return new VasCategoriesTreeFragmentBinding((LinearLayout) rootView, header, tree);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable;
    // an id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
