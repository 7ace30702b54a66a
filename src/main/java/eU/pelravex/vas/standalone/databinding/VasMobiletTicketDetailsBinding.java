/*
 * Wraps the mobile-ticket details layout in an object with one typed field per child view, so
 * screen code can fill in text, images, the QR view, the web view and the adapter-driven list
 * without looking anything up. The inflate methods create the tree from
 * LayoutIds.vas_mobilet_ticket_details and pass it to bind, and bind also accepts a tree the
 * caller already holds. bind resolves the children in one fixed sequence and stops at the first
 * absent id, reporting it by resource name. Only when all of them resolve does it call the private
 * constructor, which stores the references unchanged.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;

import eu.pelravex.vas.ui.image.QRImageView;
import eu.pelravex.vas.ui.widget.SizeNotifyImageView;

public final class VasMobiletTicketDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootLayout;

  /**
   * Found under the unprefixed ViewIds.button rather than a ticket_details id;
   * VasMobiletTicketListItemBinding looks up the same constant in its own layout.
   */
  public final Button button;

  public final TextView text1;

  public final LinearLayout layout1;

  public final TextView text2;

  public final LinearLayout layout2;

  public final TextView text3;

  public final TextView text4;

  /**
   * Must be a QRImageView or a subclass at ticket_details_qr_code; any other class there makes the
   * typed assignment in bind throw ClassCastException.
   */
  public final QRImageView qrCode;

  /**
   * Only the reference is held here; this class neither loads content into the WebView nor
   * configures it.
   */
  public final WebView webView;

  /**
   * imageView1 and imageView2 share a type and differ only by id, so exchanging
   * ticket_details_image_view1 and ticket_details_image_view2 in the layout would swap these
   * fields without any error.
   */
  public final SizeNotifyImageView imageView1;

  public final SizeNotifyImageView imageView2;

  public final TextView text5;

  public final LinearLayout layout3;

  public final TextView text6;

  public final TextView text7;

  public final LinearLayout layout4;

  public final TextView text8;

  /**
   * Only the reference found at ticket_details_adapter_layout is stored; any adapter or item
   * wiring for it has to be done by the caller.
   */
  public final AdapterLinearLayout adapterLayout;

  public final TextView text9;

  public final LinearLayout layout5;

  public final TextView text10;

  public final LinearLayout layout6;

  public final TextView text11;

  public final TextView text12;

  public final TextView text13;

  public final LinearLayout layout7;

  public final TextView text14;

  public final TextView text15;

  public final LinearLayout layout8;

  public final TextView text16;

  public final TextView text17;

  public final LinearLayout layout9;

  public final TextView text18;

  public final LinearLayout layout10;

  public final LinearLayout layout11;

  public final TextView text19;

  public final TextView text20;

  public final TextView text21;

  public final LinearLayout layout12;

  public final TextView text22;

  public final LinearLayout layout13;

  public final TextView text23;

  /**
   * Takes the root followed by every child in lookup order; because most parameters are TextView
   * or LinearLayout, a reorder between this list and the call in bind would still compile but put
   * views into the wrong fields.
   */
  private VasMobiletTicketDetailsBinding(LinearLayout rootLayout, Button button, TextView text1,
      LinearLayout layout1, TextView text2, LinearLayout layout2, TextView text3, TextView text4,
      QRImageView qrCode, WebView webView, SizeNotifyImageView imageView1,
      SizeNotifyImageView imageView2, TextView text5, LinearLayout layout3, TextView text6,
      TextView text7, LinearLayout layout4, TextView text8, AdapterLinearLayout adapterLayout,
      TextView text9, LinearLayout layout5, TextView text10, LinearLayout layout6,
      TextView text11, TextView text12, TextView text13, LinearLayout layout7, TextView text14,
      TextView text15, LinearLayout layout8, TextView text16, TextView text17,
      LinearLayout layout9, TextView text18, LinearLayout layout10, LinearLayout layout11,
      TextView text19, TextView text20, TextView text21, LinearLayout layout12, TextView text22,
      LinearLayout layout13, TextView text23) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.text1 = text1;
    this.layout1 = layout1;
    this.text2 = text2;
    this.layout2 = layout2;
    this.text3 = text3;
    this.text4 = text4;
    this.qrCode = qrCode;
    this.webView = webView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.text5 = text5;
    this.layout3 = layout3;
    this.text6 = text6;
    this.text7 = text7;
    this.layout4 = layout4;
    this.text8 = text8;
    this.adapterLayout = adapterLayout;
    this.text9 = text9;
    this.layout5 = layout5;
    this.text10 = text10;
    this.layout6 = layout6;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.layout7 = layout7;
    this.text14 = text14;
    this.text15 = text15;
    this.layout8 = layout8;
    this.text16 = text16;
    this.text17 = text17;
    this.layout9 = layout9;
    this.text18 = text18;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.layout12 = layout12;
    this.text22 = text22;
    this.layout13 = layout13;
    this.text23 = text23;
  }

  /**
   * Returns the view bind was given, which is either the one inflate created or the one the caller
   * passed in.
   */
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Without a parent the inflated root gets no layout params from a container; prefer the
   * three-argument form when the target ViewGroup is known.
   */
  public static VasMobiletTicketDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletTicketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for that parent
    // while bind runs on a detached tree; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.vas_mobilet_ticket_details, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a child is missing the exception is thrown with the
      // root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats every lookup and keeps no cache, so bind once per inflated tree and hold the
   * returned object.
   */
  public static VasMobiletTicketDetailsBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still names the view that was absent, which
    // the message after the block relies on.
    int id;

    // Any missing child view breaks out to the exception below.
    missingId: {
      // The button is checked first, so a layout lacking it fails here before any ticket_details
      // view is searched.
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // For example, if text1 through text4 resolve but the QR view is absent, the break leaves id
      // at ViewIds.ticket_details_qr_code and the exception names that resource.
      id = ViewIds.ticket_details_qr_code;
      QRImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_image_view1;
      SizeNotifyImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_image_view2;
      SizeNotifyImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Same null check as the plain views: a missing adapter layout is reported like any other
      // child, by its resource name.
      id = ViewIds.ticket_details_adapter_layout;
      AdapterLinearLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout7;
      LinearLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text15;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout8;
      LinearLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text16;
      TextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text17;
      TextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout9;
      LinearLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text18;
      TextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout10;
      LinearLayout layout10 = ViewBindings.findChildViewById(rootView, id);
      if (layout10 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout11;
      LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text19;
      TextView text19 = ViewBindings.findChildViewById(rootView, id);
      if (text19 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text20;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text21;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout12;
      LinearLayout layout12 = ViewBindings.findChildViewById(rootView, id);
      if (layout12 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = ViewIds.ticket_details_layout13;
      LinearLayout layout13 = ViewBindings.findChildViewById(rootView, id);
      if (layout13 == null) {
        break missingId;
      }

      // The last lookup; only after text23 resolves does control reach the constructor call, so a
      // returned object never has a null field.
      id = ViewIds.ticket_details_text23;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even when all children are present.
      return new VasMobiletTicketDetailsBinding((LinearLayout) rootView, button, text1, layout1, text2, layout2, text3, text4, qrCode, webView, imageView1, imageView2, text5, layout3, text6, text7, layout4, text8, adapterLayout, text9, layout5, text10, layout6, text11, text12, text13, layout7, text14, text15, layout8, text16, text17, layout9, text18, layout10, layout11, text19, text20, text21, layout12, text22, layout13, text23);
    }
    // Reached only by a break; the exception type is NullPointerException, with the resource name
    // from getResourceName in its message.
    final String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
