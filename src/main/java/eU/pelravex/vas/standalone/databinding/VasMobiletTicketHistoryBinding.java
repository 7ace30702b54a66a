/*
 * Binds the ticket-history layout, whose root is a FixedSwipeRefreshLayout holding a content
 * frame. The inflate methods create the tree and pass it to bind. bind finds the one required
 * child and exposes the root twice, as the root and as refreshLayout. If the content frame is
 * absent, it throws with the missing resource name.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasMobiletTicketHistoryBinding implements ViewBinding {
  private final FixedSwipeRefreshLayout rootLayout;

  public final FrameLayout contentFrame;

  /**
   * Holds the same object as the root field, so refresh handling and getRoot act on one view.
   */
  public final FixedSwipeRefreshLayout refreshLayout;

  private VasMobiletTicketHistoryBinding(FixedSwipeRefreshLayout rootLayout,
      FrameLayout contentFrame, FixedSwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FixedSwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  public static VasMobiletTicketHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletTicketHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_mobilet_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView is not checked here; what happens then depends on
   * ViewBindings.findChildViewById.
   */
  public static VasMobiletTicketHistoryBinding bind(View rootView) {
    int id;

    // A missing child view breaks out to the exception below.
    missingId: {
      // The only child searched for; the refresh layout is not looked up because it is the root
      // itself.
      id = ViewIds.ticket_history_content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Both root fields get the same cast view; a root of any other class throws
      // ClassCastException even when the content frame was found.
      return new VasMobiletTicketHistoryBinding((FixedSwipeRefreshLayout) rootView, contentFrame, (FixedSwipeRefreshLayout) rootView);
    }
    // Reached only through the break, when id still holds ViewIds.ticket_history_content_frame.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
