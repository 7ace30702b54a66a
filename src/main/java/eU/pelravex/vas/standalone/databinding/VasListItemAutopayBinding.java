/*
 * Binds the autopay list-item layout. Its ConstraintLayout root holds three sections, each with a
 * text, a layout and a reused top-bar layout, plus icons, adapter-driven layouts and a fourth
 * layout. inflate builds the tree and hands it to bind, which looks up fourteen views in a fixed
 * order and wraps the three top-bar views in VasSectionDefaultTopBarBinding before casting the
 * root. The first lookup to return null ends binding with an error naming that view's resource ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;

import eu.pelravex.vas.databinding.VasSectionDefaultTopBarBinding;

public final class VasListItemAutopayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterLinearLayout firstAdapterLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final VasSectionDefaultTopBarBinding firstTopBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AdapterLinearLayout secondAdapterLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final VasSectionDefaultTopBarBinding secondTopBar;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final VasSectionDefaultTopBarBinding thirdTopBar;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * The constructor only stores references. Its parameter order follows the field list, not the
   * lookup order in bind, so a new view has to be added in both places by name.
   */
  private VasListItemAutopayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterLinearLayout firstAdapterLayout, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull VasSectionDefaultTopBarBinding firstTopBar,
      @NonNull ImageView iconImage, @NonNull AdapterLinearLayout secondAdapterLayout,
      @NonNull LinearLayout secondLayout, @NonNull TextView secondText,
      @NonNull VasSectionDefaultTopBarBinding secondTopBar, @NonNull ImageView secondIconImage,
      @NonNull LinearLayout thirdLayout, @NonNull TextView thirdText,
      @NonNull VasSectionDefaultTopBarBinding thirdTopBar, @NonNull LinearLayout fourthLayout) {
    this.rootView = rootView;
    this.firstAdapterLayout = firstAdapterLayout;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.firstTopBar = firstTopBar;
    this.iconImage = iconImage;
    this.secondAdapterLayout = secondAdapterLayout;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.secondTopBar = secondTopBar;
    this.secondIconImage = secondIconImage;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
    this.thirdTopBar = thirdTopBar;
    this.fourthLayout = fourthLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemAutopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemAutopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens through addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(DrawableIds.vasListItemAutopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemAutopayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // Lookups run in the order listed here, which is not the order of the fields, and the first
      // one missing decides which ID the error reports.
      id = StringIds.autopayIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = StringIds.autopayFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The result is typed as AdapterLinearLayout, so a view with this ID of another class throws
      // ClassCastException instead of reaching the null check.
      id = StringIds.autopayFirstAdapterLayout;
      AdapterLinearLayout firstAdapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstAdapterLayout == null) {
        break missingId;
      }

      // Top bars are found as plain Views and handed to VasSectionDefaultTopBarBinding.bind to get
      // a typed binding. The null check has to come first because the view is passed straight in.
      id = StringIds.autopayFirstTopBar;
      View firstTopBarView2 = ViewBindings.findChildViewById(rootView, id);
      if (firstTopBarView2 == null) {
        break missingId;
      }
      VasSectionDefaultTopBarBinding firstTopBar = VasSectionDefaultTopBarBinding.bind(firstTopBarView2);

      // The second top bar is looked up before the second icon and layouts, so sections are not
      // bound one after another.
      id = StringIds.autopaySecondTopBar;
      View secondTopBarView2 = ViewBindings.findChildViewById(rootView, id);
      if (secondTopBarView2 == null) {
        break missingId;
      }
      VasSectionDefaultTopBarBinding secondTopBar = VasSectionDefaultTopBarBinding.bind(secondTopBarView2);

      id = StringIds.autopaySecondIconImage;
      ImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = StringIds.autopaySecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = StringIds.autopaySecondAdapterLayout;
      AdapterLinearLayout secondAdapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondAdapterLayout == null) {
        break missingId;
      }

      // thirdLayout is fetched before any text view, so a layout missing both thirdLayout and
      // firstText reports autopayThirdLayout.
      id = StringIds.autopayThirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // The text views are fetched only after the layouts before them. For example, if both
      // secondLayout and secondText are absent, the error names autopaySecondLayout.
      id = StringIds.autopayFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = StringIds.autopaySecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // fourthLayout is the only fourth-section view and has no matching text or top bar.
      id = StringIds.autopayFourthLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = StringIds.autopayThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The third top bar is the last lookup, so its binding is created only after every other
      // required view has been found.
      id = StringIds.autopayThirdTopBar;
      View thirdTopBarView2 = ViewBindings.findChildViewById(rootView, id);
      if (thirdTopBarView2 == null) {
        break missingId;
      }
      VasSectionDefaultTopBarBinding thirdTopBar = VasSectionDefaultTopBarBinding.bind(thirdTopBarView2);

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new VasListItemAutopayBinding((ConstraintLayout) rootView, firstAdapterLayout,
          firstLayout, firstText, firstTopBar, iconImage, secondAdapterLayout, secondLayout,
          secondText, secondTopBar, secondIconImage, thirdLayout, thirdText, thirdTopBar,
          fourthLayout);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
