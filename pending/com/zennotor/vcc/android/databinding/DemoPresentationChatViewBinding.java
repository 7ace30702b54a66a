/*
 * Holds typed references to the root layout and the named child views of the
 * demo_presentation_chat_view layout. The two inflate methods inflate that layout and pass the
 * result to bind. bind finds each required child by id, casts it to its widget type, and hands all
 * of them to the private constructor. If any child is missing, bind throws before a binding
 * exists, so every public field of a returned instance is set and non-null.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

public final class DemoPresentationChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoConsultantSurfacesView consultantSurfaces;

  @NonNull
  public final ConstraintLayout demoVideoContainer;

  @NonNull
  public final PelvitorRoundButton presentation2ChatButton;

  @NonNull
  public final PelvitorRoundButton presentation2FileButton;

  @NonNull
  public final DemoRmBarView rmbar;

  @NonNull
  public static DemoPresentationChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPresentationChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (attachToParent false), and attaching is done by hand
    // afterwards, so the parent here only supplies layout parameters. A caller that passes
    // attachToParent true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.demo_presentation_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves both inflation and views that already exist, so a missing child
    // fails the same way either way.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DemoPresentationChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoConsultantSurfacesView consultantSurfaces,
      @NonNull ConstraintLayout demoVideoContainer,
      @NonNull PelvitorRoundButton presentation2ChatButton,
      @NonNull PelvitorRoundButton presentation2FileButton, @NonNull DemoRmBarView rmbar) {
    this.rootView = rootView;
    this.consultantSurfaces = consultantSurfaces;
    this.demoVideoContainer = demoVideoContainer;
    this.presentation2ChatButton = presentation2ChatButton;
    this.presentation2FileButton = presentation2FileButton;
    this.rmbar = rmbar;
  }

  @NonNull
  public static DemoPresentationChatViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so breaking out of this block leaves
    // id holding the first id that was not found. Lookups run in the order written: if both the
    // chat button and the rmbar are absent, the error names the chat button.
    missingId: {
      id = ViewIds.consultant_surfaces;
      VideoConsultantSurfacesView consultantSurfaces =
          (VideoConsultantSurfacesView) ViewBindings.findChildViewById(rootView, id);
      if (consultantSurfaces == null) {
        break missingId;
      }

      // demoVideoContainer is the root view itself, not a looked-up child, so it needs no null
      // check and leaves id unchanged; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout demoVideoContainer = (ConstraintLayout) rootView;

      id = ViewIds.presentation2_chat_button;
      PelvitorRoundButton presentation2ChatButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentation2ChatButton == null) {
        break missingId;
      }

      id = ViewIds.presentation2_file_button;
      PelvitorRoundButton presentation2FileButton =
          (PelvitorRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (presentation2FileButton == null) {
        break missingId;
      }

      id = ViewIds.rmbar;
      DemoRmBarView rmbar = (DemoRmBarView) ViewBindings.findChildViewById(rootView, id);
      if (rmbar == null) {
        break missingId;
      }

      return new DemoPresentationChatViewBinding((ConstraintLayout) rootView, consultantSurfaces,
          demoVideoContainer, presentation2ChatButton, presentation2FileButton, rmbar);
    }
    // This is reached only through a break, so id names the missing view; getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
