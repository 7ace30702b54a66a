/*
 * Binds the single ticket layout: a LinearLayout root with header and footer layouts and eight
 * numbered text lines. The inflate overloads create the view, attach it on request, and hand it to
 * bind. bind looks up the header, takes the root itself as the body layout, then finds the footer
 * and lines one through eight in order, throwing with the resource name of the first missing ID.
 * The resulting binding exposes the root twice, through getRoot and as bodyLayout.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasMobiletSingleTicketLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  public final LinearLayout bodyLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  /**
   * line1Text through line8Text are found by ticket_line1_text through ticket_line8_text and
   * checked in ascending order.
   */
  public final TextView line1Text;

  public final TextView line2Text;

  public final TextView line3Text;

  public final TextView line4Text;

  public final TextView line5Text;

  public final TextView line6Text;

  public final TextView line7Text;

  public final TextView line8Text;

  public static VasMobiletSingleTicketLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletSingleTicketLayoutBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(LayoutIds.vas_mobilet_single_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMobiletSingleTicketLayoutBinding(LinearLayout rootView, LinearLayout headerLayout,
      LinearLayout bodyLayout, LinearLayout footerLayout, TextView line1Text, TextView line2Text,
      TextView line3Text, TextView line4Text, TextView line5Text, TextView line6Text,
      TextView line7Text, TextView line8Text) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.line4Text = line4Text;
    this.line5Text = line5Text;
    this.line6Text = line6Text;
    this.line7Text = line7Text;
    this.line8Text = line8Text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasMobiletSingleTicketLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ticket_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast after the header lookup. A root of the wrong type that lacks the header
      // is reported by the missing-view message, while one that has the header throws
      // ClassCastException here.
      LinearLayout bodyLayout = (LinearLayout) rootView;
      id = ViewIds.ticket_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.ticket_line1_text;
      TextView line1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line2_text;
      TextView line2Text = ViewBindings.findChildViewById(rootView, id);
      if (line2Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line3_text;
      TextView line3Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line4_text;
      TextView line4Text = ViewBindings.findChildViewById(rootView, id);
      if (line4Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line5_text;
      TextView line5Text = ViewBindings.findChildViewById(rootView, id);
      if (line5Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line6_text;
      TextView line6Text = ViewBindings.findChildViewById(rootView, id);
      if (line6Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line7_text;
      TextView line7Text = ViewBindings.findChildViewById(rootView, id);
      if (line7Text == null) {
        break missingId;
      }

      id = ViewIds.ticket_line8_text;
      TextView line8Text = ViewBindings.findChildViewById(rootView, id);
      if (line8Text == null) {
        break missingId;
      }

      // bodyLayout, which is the cast root, fills both the rootView and bodyLayout parameters, so
      // getRoot() and bodyLayout return the same view.
      return new VasMobiletSingleTicketLayoutBinding(bodyLayout, headerLayout,
          bodyLayout, footerLayout, line1Text, line2Text, line3Text, line4Text, line5Text,
          line6Text, line7Text, line8Text);
    }
    // For example, with the header, footer and lines one to four present but line five absent, id
    // is ticket_line5_text here and lines six to eight are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
