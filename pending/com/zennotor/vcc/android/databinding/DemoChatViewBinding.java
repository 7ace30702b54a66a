/*
 * Wraps the chat screen layout so callers get typed, non-null references to its views without
 * repeated lookups. Either inflate the layout, which hands the new root to bind, or call bind on a
 * root that is already inflated. bind finds each child by id, builds a nested binding for the
 * message input section, and passes everything to the private constructor. The root itself doubles
 * as chatLayout, so getRoot and chatLayout return the same object. Every field is final and set
 * only by that constructor, so a binding never changes after it is built.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.TypefaceTextView;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.DotProgressBar;
import com.zennotor.vcc.android.widget.PelvitorRoundButton;

public final class DemoChatViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; bind sets it from the
   * same reference it uses for chatLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final DotProgressBar demoChatDotProgressBar;

  @NonNull
  public final TypefaceTextView demoChatIsTypingTextView;

  @NonNull
  public final RecyclerView demoChatRecycler;

  @NonNull
  public final ImageView fileManager;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final PelvitorRoundButton messageAutoScroll;

  /**
   * Nested binding, not a raw view: bind finds the included view by id and builds this object from
   * it, so the input section's own children are reached through this object.
   */
  @NonNull
  public final MessageInputLayoutBinding messageInputLayout;

  @NonNull
  public final ImageView moreActions;

  @NonNull
  public final DemoRmBarView rmbar;

  @NonNull
  public final TypefaceButton showLastReadMessageButton;

  @NonNull
  public final ImageView takePhoto;

  /**
   * Only bind calls this, and only after every lookup has found a view, so each argument is
   * non-null.
   */
  private DemoChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatLayout, @NonNull DotProgressBar demoChatDotProgressBar,
      @NonNull TypefaceTextView demoChatIsTypingTextView, @NonNull RecyclerView demoChatRecycler,
      @NonNull ImageView fileManager, @NonNull ImageView gallery,
      @NonNull ConstraintLayout inputLayout, @NonNull PelvitorRoundButton messageAutoScroll,
      @NonNull MessageInputLayoutBinding messageInputLayout, @NonNull ImageView moreActions,
      @NonNull DemoRmBarView rmbar, @NonNull TypefaceButton showLastReadMessageButton,
      @NonNull ImageView takePhoto) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.demoChatDotProgressBar = demoChatDotProgressBar;
    this.demoChatIsTypingTextView = demoChatIsTypingTextView;
    this.demoChatRecycler = demoChatRecycler;
    this.fileManager = fileManager;
    this.gallery = gallery;
    this.inputLayout = inputLayout;
    this.messageAutoScroll = messageAutoScroll;
    this.messageInputLayout = messageInputLayout;
    this.moreActions = moreActions;
    this.rmbar = rmbar;
    this.showLastReadMessageButton = showLastReadMessageButton;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DemoChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(LayoutIds.demoChatView, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoChatViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout chatLayout = (ConstraintLayout) rootView;

      // Each step stores its id before the lookup, because the error path after the block reads id
      // to name the missing view.
      id = ViewIds.demoChatDotProgressBar;
      // findChildViewById searches below the root and returns null when no view there carries this
      // id, which is the signal to break out.
      DotProgressBar demoChatDotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (demoChatDotProgressBar == null) {
        break missingId;
      }

      id = ViewIds.demoChatIsTypingTextView;
      TypefaceTextView demoChatIsTypingTextView = ViewBindings.findChildViewById(rootView, id);
      if (demoChatIsTypingTextView == null) {
        break missingId;
      }

      id = ViewIds.demoChatRecycler;
      RecyclerView demoChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (demoChatRecycler == null) {
        break missingId;
      }

      id = ViewIds.fileManager;
      ImageView fileManager = ViewBindings.findChildViewById(rootView, id);
      if (fileManager == null) {
        break missingId;
      }

      id = ViewIds.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.messageAutoScroll;
      PelvitorRoundButton messageAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (messageAutoScroll == null) {
        break missingId;
      }

      id = ViewIds.messageInputLayout;
      View messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // before moreActions, rmbar, showLastReadMessageButton and takePhoto are checked.
      MessageInputLayoutBinding binding_messageInputLayout = MessageInputLayoutBinding.bind(messageInputLayout);

      id = ViewIds.moreActions;
      ImageView moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = ViewIds.rmbar;
      DemoRmBarView rmbar = ViewBindings.findChildViewById(rootView, id);
      if (rmbar == null) {
        break missingId;
      }

      id = ViewIds.showLastReadMessageButton;
      TypefaceButton showLastReadMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (showLastReadMessageButton == null) {
        break missingId;
      }

      id = ViewIds.takePhoto;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView is cast again for the private
      // root field and is the same reference passed as chatLayout.
      return new DemoChatViewBinding((ConstraintLayout) rootView, chatLayout,
          demoChatDotProgressBar, demoChatIsTypingTextView, demoChatRecycler, fileManager, gallery,
          inputLayout, messageAutoScroll, binding_messageInputLayout, moreActions, rmbar,
          showLastReadMessageButton, takePhoto);
    }
    // Worked case: if gallery is absent, id still holds ViewIds.gallery from its assignment, so
    // getResourceName turns that id into the name placed in the message, and the later lookups are
    // never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind; the caller learns only the first missing id
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
