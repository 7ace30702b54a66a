/*
 * Binds the detailed basic-info cell layout, the largest holder here, to typed final fields. That
 * includes one nested binding for an included route-button layout. inflate builds the tree from
 * the layout resource and hands the root to bind. bind walks the required ids in a fixed order and
 * casts each found view to its expected class. For btn_open_maps it delegates to
 * CustomBtnRouteBinding.bind instead of keeping the raw view. The root is reused as lyTest. If any
 * lookup returns null, the first such id is reported in a NullPointerException and no instance is
 * created.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class CellBasicInfoDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView basicInfoAddressText;

  @NonNull
  public final BLTextView blBtAppointment;

  /**
   * Holds the nested binding built from the view with id btn_open_maps, not the view itself. Its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final CustomBtnRouteBinding btnOpenMaps;

  @NonNull
  public final ImageView btnStateAtmWhenatm;

  @NonNull
  public final LinearLayout btnsContainer;

  @NonNull
  public final LinearLayout containerAtm;

  @NonNull
  public final LinearLayout containerBranch;

  @NonNull
  public final ImageView ivBar;

  /**
   * Same object as rootView, because bind assigns the root here directly.
   */
  @NonNull
  public final ConstraintLayout lyTest;

  @NonNull
  public final LinearLayout lyWhenAtm;

  /**
   * Unlike lyTest, this is a descendant ConstraintLayout found by id, so it can be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout lyWhenBranch;

  @NonNull
  public final BLTextView txtAtm;

  @NonNull
  public final BLTextView txtClosestResult;

  @NonNull
  public final BLTextView txtNameOffice;

  @NonNull
  public final BLTextView txtOffice;

  @NonNull
  public final BLTextView txtSubtypeOffice;

  @NonNull
  public final BLTextView txtWorkingAtm;

  @NonNull
  public final BLTextView txtWorkingBranch;

  @NonNull
  public final BLTextView txtWorkingWhenatm;

  @NonNull
  public final LinearLayout valueWorkingAtm;

  @NonNull
  public final LinearLayout valueWorkingBranch;

  /**
   * Twenty-one arguments are assigned by position, and many share the BLTextView or LinearLayout
   * type. The call in bind must list them in exactly this order, or fields will silently point at
   * the wrong views.
   */
  private CellBasicInfoDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView basicInfoAddressText, @NonNull BLTextView blBtAppointment,
      @NonNull CustomBtnRouteBinding btnOpenMaps, @NonNull ImageView btnStateAtmWhenatm,
      @NonNull LinearLayout btnsContainer, @NonNull LinearLayout containerAtm,
      @NonNull LinearLayout containerBranch, @NonNull ImageView ivBar,
      @NonNull ConstraintLayout lyTest, @NonNull LinearLayout lyWhenAtm,
      @NonNull ConstraintLayout lyWhenBranch, @NonNull BLTextView txtAtm,
      @NonNull BLTextView txtClosestResult, @NonNull BLTextView txtNameOffice,
      @NonNull BLTextView txtOffice, @NonNull BLTextView txtSubtypeOffice,
      @NonNull BLTextView txtWorkingAtm, @NonNull BLTextView txtWorkingBranch,
      @NonNull BLTextView txtWorkingWhenatm, @NonNull LinearLayout valueWorkingAtm,
      @NonNull LinearLayout valueWorkingBranch) {
    this.rootView = rootView;
    this.basicInfoAddressText = basicInfoAddressText;
    this.blBtAppointment = blBtAppointment;
    this.btnOpenMaps = btnOpenMaps;
    this.btnStateAtmWhenatm = btnStateAtmWhenatm;
    this.btnsContainer = btnsContainer;
    this.containerAtm = containerAtm;
    this.containerBranch = containerBranch;
    this.ivBar = ivBar;
    this.lyTest = lyTest;
    this.lyWhenAtm = lyWhenAtm;
    this.lyWhenBranch = lyWhenBranch;
    this.txtAtm = txtAtm;
    this.txtClosestResult = txtClosestResult;
    this.txtNameOffice = txtNameOffice;
    this.txtOffice = txtOffice;
    this.txtSubtypeOffice = txtSubtypeOffice;
    this.txtWorkingAtm = txtWorkingAtm;
    this.txtWorkingBranch = txtWorkingBranch;
    this.txtWorkingWhenatm = txtWorkingWhenatm;
    this.valueWorkingAtm = valueWorkingAtm;
    this.valueWorkingBranch = valueWorkingBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBasicInfoDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBasicInfoDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout root. The separate addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.cell_basic_info_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBasicInfoDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.basic_info_address_text;
      // Each lookup casts before testing for null, so a view with the right id but the wrong class
      // throws ClassCastException instead of the missing-view error.
      BLTextView basicInfoAddressText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (basicInfoAddressText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.bl_bt_appointment;
      BLTextView blBtAppointment = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (blBtAppointment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_open_maps;
      // Kept as a plain View with no cast, because the included layout's root is interpreted by
      // CustomBtnRouteBinding.bind rather than here.
      View btnOpenMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMaps == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. Anything
      // it throws is not caught here and leaves this bind at once.
      CustomBtnRouteBinding binding_btnOpenMaps = CustomBtnRouteBinding.bind(btnOpenMaps);

      id = AppResources.ViewIds.btn_state_atm_whenatm;
      ImageView btnStateAtmWhenatm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnStateAtmWhenatm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btns_container;
      LinearLayout btnsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.container_atm;
      LinearLayout containerAtm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAtm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.container_branch;
      LinearLayout containerBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBranch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_bar;
      ImageView ivBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      // The root doubles as lyTest without a lookup. A root that is not a ConstraintLayout fails
      // with ClassCastException here, not with the missing-view message.
      ConstraintLayout lyTest = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.ly_when_atm;
      LinearLayout lyWhenAtm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyWhenAtm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ly_when_branch;
      ConstraintLayout lyWhenBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyWhenBranch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_atm;
      BLTextView txtAtm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAtm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_closest_result;
      BLTextView txtClosestResult = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClosestResult == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_name_office;
      BLTextView txtNameOffice = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNameOffice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_office;
      BLTextView txtOffice = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOffice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_subtype_office;
      BLTextView txtSubtypeOffice = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtypeOffice == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_working_atm;
      BLTextView txtWorkingAtm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkingAtm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_working_branch;
      BLTextView txtWorkingBranch = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkingBranch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_working_whenatm;
      BLTextView txtWorkingWhenatm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWorkingWhenatm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.value_working_atm;
      LinearLayout valueWorkingAtm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueWorkingAtm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.value_working_branch;
      LinearLayout valueWorkingBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueWorkingBranch == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters. The nested binding object, not the
      // btnOpenMaps view, is what gets stored.
      return new CellBasicInfoDetailedBinding((ConstraintLayout) rootView, basicInfoAddressText,
          blBtAppointment, binding_btnOpenMaps, btnStateAtmWhenatm, btnsContainer, containerAtm,
          containerBranch, ivBar, lyTest, lyWhenAtm, lyWhenBranch, txtAtm, txtClosestResult,
          txtNameOffice, txtOffice, txtSubtypeOffice, txtWorkingAtm, txtWorkingBranch,
          txtWorkingWhenatm, valueWorkingAtm, valueWorkingBranch);
    }
    // Example: if every view up to txt_office is found but txt_subtype_office is not, id holds
    // txt_subtype_office at the break. The message names that id, and the lookups after it,
    // txt_working_atm onward, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
