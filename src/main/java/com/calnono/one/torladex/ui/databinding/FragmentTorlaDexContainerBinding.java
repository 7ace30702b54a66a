/*
 * Gives typed access to a LinearLayout root holding a FrameLayout and a OneTopBar. inflate creates
 * the layout from Layouts.n, optionally attaches it to a parent, and passes the root to bind. bind
 * finds both views by id and throws a NullPointerException naming the first one that is absent.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class FragmentTorlaDexContainerBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout fragmentContainer;

   @NonNull
   public final OneTopBar otbHeader;

   private FragmentTorlaDexContainerBinding(@NonNull LinearLayout rootView,
       @NonNull FrameLayout fragmentContainer, @NonNull OneTopBar otbHeader) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
      this.otbHeader = otbHeader;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentTorlaDexContainerBinding inflate(
       @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentTorlaDexContainerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false lets parent supply layout params without attaching it; a caller that asks to
      // attach must also pass a non-null parent, since addView is called on it.
      View root = inflater.inflate(Layouts.n, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTorlaDexContainerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Only two lookups, Ids.Y then Ids.Z. If the first is missing, the second is never tried
        // and the message names the resource of Ids.Y.
        missingId: {
            id = Ids.Y;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = Ids.Z;
            OneTopBar otbHeader = (OneTopBar) ViewBindings.findChildViewById(rootView,id);
            if (otbHeader == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after both lookups succeed, so a root of any
            // other class fails with ClassCastException.
            return new FragmentTorlaDexContainerBinding((LinearLayout) rootView, fragmentContainer,
                otbHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
