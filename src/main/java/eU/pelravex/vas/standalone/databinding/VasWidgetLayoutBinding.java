/*
 * View binding for the widget layout: three icons, a title, an AdapterViewFlipper and two panels.
 * inflate adds the layout's views directly to a required parent and binds against it, so getRoot
 * returns that parent. bind resolves the seven children in declaration order and throws, naming
 * the first one missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasWidgetLayoutBinding implements ViewBinding {
  /**
   * When created through inflate, this is the same object as the parent passed in.
   */
  private final View rootView;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView titleText;

  public final AdapterViewFlipper flipper;

  public final ImageView thirdIcon;

  public final LinearLayout firstPanel;

  public final LinearLayout secondPanel;

  private VasWidgetLayoutBinding(View rootView, ImageView firstIcon,
      ImageView secondIcon, TextView titleText,
      AdapterViewFlipper flipper, ImageView thirdIcon,
      LinearLayout firstPanel, LinearLayout secondPanel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.flipper = flipper;
    this.thirdIcon = thirdIcon;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VasWidgetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast on a null parent, which the direct inflate into it needs.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.vas_widget_layout, parent);
    return bind(parent);
  }

  public static VasWidgetLayoutBinding bind(View view) {
    int id;
    // id is updated before each lookup and the block is left at the first null, so only the first
    // missing view is reported even if several are absent. Example: if widgetFlipper and
    // widgetSecondPanel are both missing, the message names widgetFlipper's resource.
    missingId: {
      id = ViewIds.widgetFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.widgetSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.widgetTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.widgetFlipper;
      AdapterViewFlipper flipper = (AdapterViewFlipper) ViewBindings.findChildViewById(view, id);
      if (flipper == null) {
        break missingId;
      }

      id = ViewIds.widgetThirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.widgetFirstPanel;
      LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ViewIds.widgetSecondPanel;
      LinearLayout secondPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (secondPanel == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new VasWidgetLayoutBinding(view, firstIcon, secondIcon, titleText, flipper, thirdIcon, firstPanel, secondPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
