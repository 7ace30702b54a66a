/*
 * Binds one row of the ticket list: a RelativeLayout root with a button and text fields. The
 * inflate methods create the row from LayoutIds.vas_mobilet_ticket_list_item and pass it to bind.
 * bind looks each child up in order and stops at the first absent one with an exception naming it,
 * so an instance always has every field set.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VasMobiletTicketListItemBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  /**
   * Found under the shared ViewIds.button constant, the same one VasMobiletTicketDetailsBinding
   * looks up in its layout.
   */
  public final Button button;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  private VasMobiletTicketListItemBinding(RelativeLayout rootLayout, Button button, TextView text1,
      TextView text2, TextView text3, TextView text4) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static VasMobiletTicketListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list rows the parent is normally the list container, which lets the inflater build
   * matching layout params; attachToParent set to true needs a non-null parent.
   */
  public static VasMobiletTicketListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_mobilet_ticket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs every lookup each time it is called; holding the returned object per row avoids repeating
   * the search.
   */
  public static VasMobiletTicketListItemBinding bind(View rootView) {
    // Keeps the id of the last lookup so the message names the right view; for example, if only
    // text3 is absent, id is ViewIds.ticket_list_item_text3 when the break leaves the block.
    int id;

    // Any missing child view breaks out to the exception below.
    missingId: {
      // Checked first, so a row without the button fails before any ticket_list_item id is
      // searched.
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.ticket_list_item_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.ticket_list_item_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.ticket_list_item_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.ticket_list_item_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a row whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new VasMobiletTicketListItemBinding((RelativeLayout) rootView, button, text1, text2, text3, text4);
    }
    // Reached only through a break; getResourceName turns the numeric id into the name used in the
    // message.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
