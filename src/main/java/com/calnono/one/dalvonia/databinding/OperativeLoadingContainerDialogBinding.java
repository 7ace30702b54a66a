/*
 * Gives typed access to a loading dialog layout whose ConstraintLayout root holds an animation
 * view and two plain views. inflate creates the layout detached, optionally adds it to a parent,
 * and passes the root to bind. bind finds the three descendants by id and reuses the root as
 * container. It returns the binding only when all lookups succeed. Otherwise it throws a
 * NullPointerException naming the missing id's resource.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

public final class OperativeLoadingContainerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * firstView and secondView are typed as plain View, so any view type under their ids is
   * accepted.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  private OperativeLoadingContainerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView animationView,
      @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperativeLoadingContainerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperativeLoadingContainerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here so the method gets the layout root back. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(DalvoniaLayoutIds.operativeLoadingContainerDialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperativeLoadingContainerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so the id in hand at a break is the one that was not
    // found.
    missingId: {
      id = DalvoniaViewIds.animationView;
      // The view under animationView must be a LottieAnimationView. The cast on assignment throws
      // ClassCastException for any other type.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout fails after
      // animationView is found and before firstView is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DalvoniaViewIds.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = DalvoniaViewIds.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new OperativeLoadingContainerDialogBinding((ConstraintLayout) rootView, container,
          animationView, firstView, secondView);
    }
    // The qualified resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
