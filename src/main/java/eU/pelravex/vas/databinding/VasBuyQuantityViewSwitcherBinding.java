/*
 * Binds a layout whose root is a ViewSwitcherWithFlipButton containing one Button. inflate creates
 * the view from its layout resource and passes it to bind. bind takes the root itself as the
 * switcher and looks up only the button by id. The root and viewSwitcher fields therefore refer to
 * the same object. A missing button produces a NullPointerException naming its id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;

public final class VasBuyQuantityViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcherWithFlipButton root;

  @NonNull
  public final ViewSwitcherWithFlipButton viewSwitcher;

  @NonNull
  public final Button button;

  @NonNull
  public static VasBuyQuantityViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasBuyQuantityViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.buyQuantityViewSwitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasBuyQuantityViewSwitcherBinding(@NonNull ViewSwitcherWithFlipButton root,
      @NonNull ViewSwitcherWithFlipButton viewSwitcher, @NonNull Button button) {
    this.root = root;
    this.viewSwitcher = viewSwitcher;
    this.button = button;
  }

  @Override
  @NonNull
  public ViewSwitcherWithFlipButton getRoot() {
    return root;
  }

  @NonNull
  public static VasBuyQuantityViewSwitcherBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // The switcher is the root, so it is cast rather than looked up. This line runs before id is
      // first set, but a failing cast throws ClassCastException out of the method and never
      // reaches the error path, which reads id.
      ViewSwitcherWithFlipButton viewSwitcher = (ViewSwitcherWithFlipButton) rootView;

      // switcherButton is the only lookup, so it is the only id the missing-view message can ever
      // name.
      id = WidgetIds.switcherButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts succeed or fail together,
      // since they act on the same object.
      return new VasBuyQuantityViewSwitcherBinding((ViewSwitcherWithFlipButton) rootView, viewSwitcher,
          button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
