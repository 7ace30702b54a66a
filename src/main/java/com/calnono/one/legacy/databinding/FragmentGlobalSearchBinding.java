/*
 * Binds the global search layout: a FrameLayout root holding titles, texts, three lists, a scroll
 * view, tabs, spacers, dividers, groups and four section views. inflate loads the layout and
 * passes its root to bind. bind checks each required id in a fixed order and wraps the three
 * included views in their own binding classes. The first id that finds no view ends the lookup
 * with a NullPointerException that names it. Otherwise all twenty-four children go to the private
 * constructor in one call.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding that ViewSearchResultTitleItemBinding.bind returns for the view found under
   * search_first_title, not the view itself. secondTitle and searchLayout are built the same way.
   */
  @NonNull
  public final ViewSearchResultTitleItemBinding firstTitle;

  @NonNull
  public final ViewSearchResultTitleItemBinding secondTitle;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * One of three RecyclerView fields. Because they share a type, the constructor cannot tell them
   * apart, and only argument position decides which list lands in which field.
   */
  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewSearchLayoutBinding searchLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Four TabItem fields, each required. A missing one stops bind even when the TabLayout itself
   * was found.
   */
  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabItem thirdTab;

  @NonNull
  public final TabItem fourthTab;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * ConstraintLayout Group helpers. In that library, a Group's visibility is applied to the views
   * it references, so toggling these fields shows or hides those views together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final View firstSection;

  @NonNull
  public final View secondSection;

  @NonNull
  public final View thirdSection;

  @NonNull
  public final View fourthSection;

  @NonNull
  public final Space bottomSpace;

  private FragmentGlobalSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ViewSearchResultTitleItemBinding firstTitle,
      @NonNull ViewSearchResultTitleItemBinding secondTitle, @NonNull TextView headerText,
      @NonNull TextView footerText, @NonNull RecyclerView resultsList,
      @NonNull RecyclerView suggestionsList, @NonNull RecyclerView historyList,
      @NonNull NestedScrollView scrollView, @NonNull ViewSearchLayoutBinding searchLayout,
      @NonNull TabLayout tabs, @NonNull TabItem firstTab, @NonNull TabItem secondTab,
      @NonNull TabItem thirdTab, @NonNull TabItem fourthTab, @NonNull Space topSpace,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull View firstSection, @NonNull View secondSection,
      @NonNull View thirdSection, @NonNull View fourthSection, @NonNull Space bottomSpace) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.headerText = headerText;
    this.footerText = footerText;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.historyList = historyList;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.topSpace = topSpace;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the returned view
    // is the layout root that bind expects, and the attachToParent branch needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view is reported by name.
    int id;
    // Lookups run in field order: titles, texts, lists, scroll view, search layout, tabs, tab
    // items, spaces, dividers, groups, sections. If both search_tabs and search_bottom_space are
    // missing, the error names search_tabs, because the block exits at the first failure.
    missingId: {
      id = ResourceIds.search_first_title;
      View firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }
      // The title view is wrapped only after its null check, so
      // ViewSearchResultTitleItemBinding.bind never receives null from here.
      ViewSearchResultTitleItemBinding binding_firstTitle = ViewSearchResultTitleItemBinding.bind(firstTitle);

      id = ResourceIds.search_second_title;
      View secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }
      ViewSearchResultTitleItemBinding binding_secondTitle = ViewSearchResultTitleItemBinding.bind(secondTitle);

      id = ResourceIds.search_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.search_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.search_results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.search_suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = ResourceIds.search_history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = ResourceIds.search_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // As with the titles, the included search layout is wrapped only after the null check above.
      ViewSearchLayoutBinding binding_searchLayout = ViewSearchLayoutBinding.bind(searchLayout);

      id = ResourceIds.search_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.search_first_tab;
      TabItem firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = ResourceIds.search_second_tab;
      TabItem secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = ResourceIds.search_third_tab;
      TabItem thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = ResourceIds.search_fourth_tab;
      TabItem fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = ResourceIds.search_top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = ResourceIds.search_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.search_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.search_first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ResourceIds.search_second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ResourceIds.search_first_section;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ResourceIds.search_second_section;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ResourceIds.search_third_section;
      View thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ResourceIds.search_fourth_section;
      View fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ResourceIds.search_bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share a type (three
      // RecyclerViews, four TabItems, several plain Views), so a swapped pair still compiles but
      // binds the wrong view.
      return new FragmentGlobalSearchBinding((FrameLayout) rootView, binding_firstTitle,
          binding_secondTitle, headerText, footerText, resultsList, suggestionsList, historyList,
          scrollView, binding_searchLayout, tabs, firstTab, secondTab, thirdTab, fourthTab,
          topSpace, firstDivider, secondDivider, firstGroup, secondGroup, firstSection,
          secondSection, thirdSection, fourthSection, bottomSpace);
    }
    // Reached only by a break, so id here is always the id of the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
