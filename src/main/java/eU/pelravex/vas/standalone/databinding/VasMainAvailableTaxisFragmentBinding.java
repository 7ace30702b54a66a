/*
 * Binds the available-taxis fragment layout: a LinearLayout root containing an included top bar
 * and a TabLayout. bind first finds the top bar's view and delegates it to
 * VasSectionDefaultTopBarBinding.bind, so that nested binding is built before the tab layout is
 * looked up. Both inflate overloads end in bind.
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

import com.google.android.material.tabs.TabLayout;

import eu.pelravex.vas.databinding.VasSectionDefaultTopBarBinding;

public final class VasMainAvailableTaxisFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  /**
   * Nested binding for the included top bar section, built from the child view with ID top_bar.
   */
  public final VasSectionDefaultTopBarBinding topBar;

  public static VasMainAvailableTaxisFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMainAvailableTaxisFragmentBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_main_available_taxis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMainAvailableTaxisFragmentBinding(LinearLayout rootView,
      VasSectionDefaultTopBarBinding topBar, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasMainAvailableTaxisFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // There is no try block, so any exception from the nested bind propagates unchanged and
      // surfaces before available_taxis_tab_layout is checked.
      VasSectionDefaultTopBarBinding binding_topBar = VasSectionDefaultTopBarBinding.bind(topBar);

      id = ViewIds.available_taxis_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new VasMainAvailableTaxisFragmentBinding((LinearLayout) rootView, binding_topBar, tabLayout);
    }
    // id holds top_bar if the included view was missing, or available_taxis_tab_layout if the tab
    // layout was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
