/*
 * Binds an order-info layout inflated straight into a required parent, so the parent becomes the
 * binding's root. It exposes two LabeledText views, three LabeledDoubleText views and a nested
 * divider binding. bind searches for the six children in a fixed order and stops at the first one
 * missing. The divider is found as a plain View and handed to
 * DorreRexHorizontalViewDividerBinding.bind, which builds its own binding from it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.ui.text.LabeledDoubleText;

public final class VasOrderConfirmationOrderInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LabeledText firstText;

  @NonNull
  public final LabeledText secondText;

  @NonNull
  public final LabeledDoubleText thirdText;

  @NonNull
  public final LabeledDoubleText fourthText;

  @NonNull
  public final LabeledDoubleText fifthText;

  @NonNull
  public final DorreRexHorizontalViewDividerBinding divider;

  private VasOrderConfirmationOrderInfoBinding(@NonNull View rootView,
      @NonNull LabeledText firstText, @NonNull LabeledText secondText,
      @NonNull LabeledDoubleText thirdText, @NonNull LabeledDoubleText fourthText,
      @NonNull LabeledDoubleText fifthText,
      @NonNull DorreRexHorizontalViewDividerBinding divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOrderConfirmationOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaching inflate adds the views to parent and returns parent, which is why parent, not
    // the result, is bound.
    inflater.inflate(LayoutIds2.vasOrderConfirmationOrderInfo, parent);
    return bind(parent);
  }

  @NonNull
  public static VasOrderConfirmationOrderInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if the first three texts are found and the
    // fourth is not, the break happens with id equal to WidgetIds.orderInfoFourthText, and that
    // resource name goes into the exception.
    int id;
    missingId: {
      LabeledText firstText = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoFirstText);
      if (firstText == null) {
        break missingId;
      }
      LabeledText secondText = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoSecondText);
      if (secondText == null) {
        break missingId;
      }
      LabeledDoubleText thirdText = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoThirdText);
      if (thirdText == null) {
        break missingId;
      }
      LabeledDoubleText fourthText = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoFourthText);
      if (fourthText == null) {
        break missingId;
      }
      LabeledDoubleText fifthText = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoFifthText);
      if (fifthText == null) {
        break missingId;
      }
      // Found as a plain View because the divider's typed fields come from its own binding, built
      // on the next step.
      View dividerView = ViewBindings.findChildViewById(rootView, id = WidgetIds.orderInfoDivider);
      if (dividerView == null) {
        break missingId;
      }
      DorreRexHorizontalViewDividerBinding binding_divider = DorreRexHorizontalViewDividerBinding.bind(dividerView);

      return new VasOrderConfirmationOrderInfoBinding(rootView, firstText, secondText, thirdText, fourthText, fifthText, binding_divider);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
