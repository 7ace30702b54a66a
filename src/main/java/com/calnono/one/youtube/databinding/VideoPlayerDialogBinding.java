/*
 * Inflating video_player_dialog works as in the other bindings: the view is never attached during
 * inflation, is added to the parent only on request, and is then bound. Binding finds the title,
 * spacer, close icon and player in that order and stops at the first absent one. The root is cast
 * to YoutubePlayerFrameLayout and kept twice, as rootView and as playerContainer.
 */
package com.calnono.one.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.pl.app.R;
import com.calnono.one.youtube.ui.YoutubePlayerFrameLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding of video_player_dialog, the floating video dialog (VideoPlayerDialogFragment): the draggable
 * container is the root, with the title (or the spacer that takes its place), the close icon and the
 * player.
 */
public final class VideoPlayerDialogBinding implements ViewBinding {
  @NonNull
  private final YoutubePlayerFrameLayout rootView;

  @NonNull
  public final YoutubePlayerFrameLayout playerContainer;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View emptyTitleSpace;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private VideoPlayerDialogBinding(@NonNull YoutubePlayerFrameLayout rootView,
      @NonNull TextView videoTitle, @NonNull View emptyTitleSpace, @NonNull ImageView closeIcon,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    // The container is the root itself, so playerContainer and getRoot() return the same object.
    this.playerContainer = rootView;
    this.videoTitle = videoTitle;
    this.emptyTitleSpace = emptyTitleSpace;
    this.closeIcon = closeIcon;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public YoutubePlayerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the attach flag is applied only through addView
    // below.
    View root = inflater.inflate(R.layout.video_player_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out with id set to the view that could not be
    // found.
    missingId: {
      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }
      id = R.id.empty_title_space;
      View emptyTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleSpace == null) {
        break missingId;
      }
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.youtube_player;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }
      // If the root is not a YoutubePlayerFrameLayout, this cast throws instead of returning a
      // binding.
      return new VideoPlayerDialogBinding((YoutubePlayerFrameLayout) rootView, videoTitle,
          emptyTitleSpace, closeIcon, youtubePlayer);
    }
    // The message names the missing view by resource name, not by number, for example one ending
    // in id/close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
