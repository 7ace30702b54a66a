/*
 * Maps a layout with a ScrollView root to typed references for three Flow helpers, six TextViews
 * and one ComposeView. inflate builds the views from the layout resource and hands the root to
 * bind. bind checks the ten children one after another in a fixed order and constructs the binding
 * only when every lookup succeeds. The first absent id stops the search and becomes a
 * NullPointerException carrying that id's resource name, so the ids after it are never checked.
 * Once built, every field is final and points at the view found during bind.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;

public final class FragmentComposeViewCollisionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeViewCollisionBinding(@NonNull ScrollView rootView,
      @NonNull Flow firstFlow, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull Flow secondFlow, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull Flow thirdFlow, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.firstFlow = firstFlow;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondFlow = secondFlow;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.thirdFlow = thirdFlow;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeViewCollisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeViewCollisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but it is never attached here. Attaching
    // happens only through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(ResourceIds.fragment_compose_view_collision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeViewCollisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order matches the constructor's parameter order. Because id is reassigned before
    // each lookup, a break leaves it on the failing id. For example, if firstFlow through
    // thirdText are found and fourthText is not, id was last set to collision_fourth_text, and the
    // throw reports that id.
    missingId: {
      id = ViewIds.collision_first_flow;
      // findChildViewById returns whatever type the receiving variable declares. A view with this
      // id that is not a Flow therefore fails with ClassCastException at this assignment instead
      // of being treated as missing.
      Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = ViewIds.collision_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.collision_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.collision_second_flow;
      Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = ViewIds.collision_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.collision_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.collision_third_flow;
      Flow thirdFlow = ViewBindings.findChildViewById(rootView, id);
      if (thirdFlow == null) {
        break missingId;
      }

      id = ViewIds.collision_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.collision_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ViewIds.collision_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null. The cast still requires the
      // layout root itself to be a ScrollView.
      return new FragmentComposeViewCollisionBinding((ScrollView) rootView, firstFlow, firstText,
          secondText, secondFlow, thirdText, fourthText, thirdFlow, fifthText, sixthText,
          composeView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. If the id is unknown to these resources, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
