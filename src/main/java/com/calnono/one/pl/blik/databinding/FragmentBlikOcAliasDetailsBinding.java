/*
 * Gives typed access to the alias-details layout: the alias name, icon and description, three
 * option buttons, a delete option, a separator and a `Group`. `inflate` creates the tree and
 * passes it to `bind`, which finds the nine required children by id and builds the binding. Every
 * option, the delete entry included, is typed `OcAliasOptionButton`. If a view is missing, `bind`
 * throws a `NullPointerException` naming its resource, so a returned binding has no null field.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails.view.OcAliasOptionButton;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikOcAliasDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OcAliasOptionButton firstOption;

  @NonNull
  public final OcAliasOptionButton secondOption;

  /**
   * Found under id `aliasDeleteButton`, the same id the alias-delete binding reads as a
   * `DebouncingButton`. Here the layout's view with that id must be an `OcAliasOptionButton`.
   */
  @NonNull
  public final OcAliasOptionButton deleteOption;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView aliasName;

  @NonNull
  public final AppCompatImageView aliasIcon;

  @NonNull
  public final TextView aliasDescription;

  @NonNull
  public final OcAliasOptionButton thirdOption;

  /**
   * A ConstraintLayout `Group` is a helper with no content of its own; its visibility is applied
   * to the views it references, so hiding it hides every option it lists.
   */
  @NonNull
  public final Group optionsGroup;

  /**
   * Called only from `bind`, after every argument has been found.
   */
  private FragmentBlikOcAliasDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OcAliasOptionButton firstOption, @NonNull OcAliasOptionButton secondOption,
      @NonNull OcAliasOptionButton deleteOption, @NonNull View separator,
      @NonNull TextView aliasName, @NonNull AppCompatImageView aliasIcon,
      @NonNull TextView aliasDescription, @NonNull OcAliasOptionButton thirdOption,
      @NonNull Group optionsGroup) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.deleteOption = deleteOption;
    this.separator = separator;
    this.aliasName = aliasName;
    this.aliasIcon = aliasIcon;
    this.aliasDescription = aliasDescription;
    this.thirdOption = thirdOption;
    this.optionsGroup = optionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikOcAliasDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikOcAliasDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so `bind` receives the layout root.
    View root = inflater.inflate(LayoutIds.fragmentBlikOcAliasDetails, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true throws a `NullPointerException` here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikOcAliasDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups go first, second and delete option, then separator, name, icon and description, then
    // third option and group. With the first and third options both absent, only
    // `firstAliasOption` is reported, since it is checked earlier.
    missingId: {
      id = ViewIds.firstAliasOption;
      OcAliasOptionButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = ViewIds.secondAliasOption;
      OcAliasOptionButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = ViewIds.aliasDeleteButton;
      OcAliasOptionButton deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = ViewIds.aliasDetailsSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.aliasDetailsName;
      TextView aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }

      id = ViewIds.aliasDetailsIcon;
      AppCompatImageView aliasIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliasIcon == null) {
        break missingId;
      }

      id = ViewIds.aliasDetailsDescription;
      TextView aliasDescription = ViewBindings.findChildViewById(rootView, id);
      if (aliasDescription == null) {
        break missingId;
      }

      // The third option is checked after the alias texts, not beside the other two options, which
      // decides which id is named when several are missing.
      id = ViewIds.thirdAliasOption;
      OcAliasOptionButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = ViewIds.aliasOptionsGroup;
      // Found by id like any child, so the `Group` must be declared in this layout, or `bind`
      // fails here.
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentBlikOcAliasDetailsBinding((ConstraintLayout) rootView, firstOption,
          secondOption, deleteOption, separator, aliasName, aliasIcon, aliasDescription,
          thirdOption, optionsGroup);
    }
    // Names the failed lookup's resource in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
