/*
 * Wraps a layout whose root is one RecyclerView. inflate builds it from the resource, and bind
 * null-checks and casts the root. The binding exposes that view both as recyclerView and through
 * getRoot. No ID lookup happens, so bind fails only on a null root or a root of another class.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class VasStartFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static VasStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasStartFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView is the root itself, not a child found inside it.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new VasStartFragmentBinding((RecyclerView) rootView, recyclerView);
  }

  private VasStartFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
