/*
 * Holds typed references to the root ConstraintLayout of one inflated layout and to forty-nine
 * views inside it, so screen code can reach them through final fields instead of repeated lookups.
 * Every way of building an instance ends in bind: the one-argument inflate forwards to the
 * three-argument one with no parent, that one inflates the layout resource, optionally adds it to
 * the parent, and passes the root on. bind then looks up each child by id, in a fixed order.
 * Either every lookup succeeds and the private constructor stores the results, or bind throws
 * before any instance exists, so each child field of a built binding is non-null.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.input.select.OneInputSelectView;
import com.calnono.one.lanvodex.ui.RealTimeOfferView;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentSampleLanvoDexBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept under its ConstraintLayout type and handed back by
   * getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * The two floating buttons are looked up first in bind, so when several views are absent, a
   * missing button is the one the error reports.
   */
  public final OneFloatingButton floatingButton1;

  public final OneFloatingButton floatingButton2;

  /**
   * The sixteen sample views are held only as plain View, so callers get no subclass methods from
   * them without a cast.
   */
  public final View sampleView1;

  public final View sampleView2;

  public final View sampleView3;

  public final View sampleView4;

  public final View sampleView5;

  public final View sampleView6;

  public final View sampleView7;

  public final View sampleView8;

  public final View sampleView9;

  public final View sampleView10;

  public final View sampleView11;

  public final View sampleView12;

  public final View sampleView13;

  public final View sampleView14;

  public final View sampleView15;

  public final View sampleView16;

  /**
   * The seven input select views are looked up after all sixteen sample views, in numeric order.
   */
  public final OneInputSelectView inputVagas1;

  public final OneInputSelectView inputVagas2;

  public final OneInputSelectView inputVagas3;

  public final OneInputSelectView inputVagas4;

  public final OneInputSelectView inputVagas5;

  public final OneInputSelectView inputVagas6;

  public final OneInputSelectView inputVagas7;

  /**
   * Offer views and offer containers are declared interleaved, in the same order the constructor
   * takes them and bind passes them, rather than grouped by kind.
   */
  public final RealTimeOfferView offerView1;

  public final ConstraintLayout offerContainer1;

  public final ConstraintLayout offerContainer2;

  public final RealTimeOfferView offerView2;

  public final RealTimeOfferView offerView3;

  public final RealTimeOfferView offerView4;

  public final ConstraintLayout offerContainer3;

  public final RealTimeOfferView offerView5;

  public final ConstraintLayout offerContainer4;

  public final RealTimeOfferView offerView6;

  public final ConstraintLayout offerContainer5;

  public final ConstraintLayout offerContainer6;

  public final RealTimeOfferView offerView7;

  public final ConstraintLayout offerContainer7;

  public final RealTimeOfferView offerView8;

  public final ConstraintLayout offerContainer8;

  /**
   * The eight text views come last in every list here: fields, constructor parameters, lookups and
   * the constructor call.
   */
  public final TextView textvalue1;

  public final TextView textvalue2;

  public final TextView textvalue3;

  public final TextView textvalue4;

  public final TextView textvalue5;

  public final TextView textvalue6;

  public final TextView textvalue7;

  public final TextView textvalue8;

  /**
   * Stores each argument as given, with no checks of its own; it relies on bind having rejected
   * nulls already. Many neighbouring parameters share a type, so an edit that swaps two of them
   * still compiles but wires a field to the wrong view; the order here must match the call in bind
   * exactly.
   */
  private FragmentSampleLanvoDexBinding(ConstraintLayout rootView,
      OneFloatingButton floatingButton1, OneFloatingButton floatingButton2,
      View sampleView1, View sampleView2, View sampleView3,
      View sampleView4, View sampleView5, View sampleView6,
      View sampleView7, View sampleView8, View sampleView9,
      View sampleView10, View sampleView11, View sampleView12,
      View sampleView13, View sampleView14, View sampleView15,
      View sampleView16, OneInputSelectView inputVagas1,
      OneInputSelectView inputVagas2, OneInputSelectView inputVagas3,
      OneInputSelectView inputVagas4, OneInputSelectView inputVagas5,
      OneInputSelectView inputVagas6, OneInputSelectView inputVagas7,
      RealTimeOfferView offerView1, ConstraintLayout offerContainer1,
      ConstraintLayout offerContainer2, RealTimeOfferView offerView2,
      RealTimeOfferView offerView3, RealTimeOfferView offerView4,
      ConstraintLayout offerContainer3, RealTimeOfferView offerView5,
      ConstraintLayout offerContainer4, RealTimeOfferView offerView6,
      ConstraintLayout offerContainer5, ConstraintLayout offerContainer6,
      RealTimeOfferView offerView7, ConstraintLayout offerContainer7,
      RealTimeOfferView offerView8, ConstraintLayout offerContainer8,
      TextView textvalue1, TextView textvalue2, TextView textvalue3,
      TextView textvalue4, TextView textvalue5, TextView textvalue6,
      TextView textvalue7, TextView textvalue8) {
    this.rootView = rootView;
    this.floatingButton1 = floatingButton1;
    this.floatingButton2 = floatingButton2;
    this.sampleView1 = sampleView1;
    this.sampleView2 = sampleView2;
    this.sampleView3 = sampleView3;
    this.sampleView4 = sampleView4;
    this.sampleView5 = sampleView5;
    this.sampleView6 = sampleView6;
    this.sampleView7 = sampleView7;
    this.sampleView8 = sampleView8;
    this.sampleView9 = sampleView9;
    this.sampleView10 = sampleView10;
    this.sampleView11 = sampleView11;
    this.sampleView12 = sampleView12;
    this.sampleView13 = sampleView13;
    this.sampleView14 = sampleView14;
    this.sampleView15 = sampleView15;
    this.sampleView16 = sampleView16;
    this.inputVagas1 = inputVagas1;
    this.inputVagas2 = inputVagas2;
    this.inputVagas3 = inputVagas3;
    this.inputVagas4 = inputVagas4;
    this.inputVagas5 = inputVagas5;
    this.inputVagas6 = inputVagas6;
    this.inputVagas7 = inputVagas7;
    this.offerView1 = offerView1;
    this.offerContainer1 = offerContainer1;
    this.offerContainer2 = offerContainer2;
    this.offerView2 = offerView2;
    this.offerView3 = offerView3;
    this.offerView4 = offerView4;
    this.offerContainer3 = offerContainer3;
    this.offerView5 = offerView5;
    this.offerContainer4 = offerContainer4;
    this.offerView6 = offerView6;
    this.offerContainer5 = offerContainer5;
    this.offerContainer6 = offerContainer6;
    this.offerView7 = offerView7;
    this.offerContainer7 = offerContainer7;
    this.offerView8 = offerView8;
    this.offerContainer8 = offerContainer8;
    this.textvalue1 = textvalue1;
    this.textvalue2 = textvalue2;
    this.textvalue3 = textvalue3;
    this.textvalue4 = textvalue4;
    this.textvalue5 = textvalue5;
    this.textvalue6 = textvalue6;
    this.textvalue7 = textvalue7;
    this.textvalue8 = textvalue8;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no container to resolve the root's layout
   * parameters against and nothing is attached.
   */
  public static FragmentSampleLanvoDexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSampleLanvoDexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which is
    // what bind needs; a non-null parent is still passed so the root gets layout parameters suited
    // to that container.
    View root = inflater.inflate(ResourceIds.fragmentSampleLanvoDex, parent, false);
    // The root is added by hand instead of by the inflater; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached to parent at this point, so if bind throws, the partly bound
    // view stays in that parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated and does no inflation itself; it returns a complete
   * binding or throws.
   */
  public static FragmentSampleLanvoDexBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // id is declared outside the labelled block and reassigned before each lookup, so after a
    // break it still holds the id of the view that was not found, and the code after the block
    // turns that into the error message.
    missingId: {
      // Only the first missing view is reported: for example, if both floating buttons are found
      // but sampleView1 is not, the break leaves id equal to ViewIds.sampleView1 and no later view
      // is looked up at all.
      id = ViewIds.floatingButton1;
      // findChildViewById returns whatever type the assignment asks for, so a view that has this
      // id but a different class fails with ClassCastException here instead of being treated as
      // missing.
      OneFloatingButton floatingButton1 = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton1 == null) {
        break missingId;
      }

      id = ViewIds.floatingButton2;
      OneFloatingButton floatingButton2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton2 == null) {
        break missingId;
      }

      id = ViewIds.sampleView1;
      View sampleView1 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView1 == null) {
        break missingId;
      }

      id = ViewIds.sampleView2;
      View sampleView2 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView2 == null) {
        break missingId;
      }

      id = ViewIds.sampleView3;
      View sampleView3 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView3 == null) {
        break missingId;
      }

      id = ViewIds.sampleView4;
      View sampleView4 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView4 == null) {
        break missingId;
      }

      id = ViewIds.sampleView5;
      View sampleView5 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView5 == null) {
        break missingId;
      }

      id = ViewIds.sampleView6;
      View sampleView6 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView6 == null) {
        break missingId;
      }

      id = ViewIds.sampleView7;
      View sampleView7 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView7 == null) {
        break missingId;
      }

      id = ViewIds.sampleView8;
      View sampleView8 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView8 == null) {
        break missingId;
      }

      id = ViewIds.sampleView9;
      View sampleView9 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView9 == null) {
        break missingId;
      }

      id = ViewIds.sampleView10;
      View sampleView10 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView10 == null) {
        break missingId;
      }

      id = ViewIds.sampleView11;
      View sampleView11 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView11 == null) {
        break missingId;
      }

      id = ViewIds.sampleView12;
      View sampleView12 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView12 == null) {
        break missingId;
      }

      id = ViewIds.sampleView13;
      View sampleView13 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView13 == null) {
        break missingId;
      }

      id = ViewIds.sampleView14;
      View sampleView14 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView14 == null) {
        break missingId;
      }

      id = ViewIds.sampleView15;
      View sampleView15 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView15 == null) {
        break missingId;
      }

      id = ViewIds.sampleView16;
      View sampleView16 = ViewBindings.findChildViewById(rootView, id);
      if (sampleView16 == null) {
        break missingId;
      }

      // A null result from any lookup, not only the first, leaves the block with id set to that
      // lookup's id.
      id = ViewIds.inputVagas1;
      OneInputSelectView inputVagas1 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas1 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas2;
      OneInputSelectView inputVagas2 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas2 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas3;
      OneInputSelectView inputVagas3 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas3 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas4;
      OneInputSelectView inputVagas4 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas4 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas5;
      OneInputSelectView inputVagas5 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas5 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas6;
      OneInputSelectView inputVagas6 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas6 == null) {
        break missingId;
      }

      id = ViewIds.inputVagas7;
      OneInputSelectView inputVagas7 = ViewBindings.findChildViewById(rootView, id);
      if (inputVagas7 == null) {
        break missingId;
      }

      // From here, offer views and containers are looked up in their interleaved field order, so
      // when several are missing, the one reported is whichever comes first in this sequence, not
      // the lowest-numbered view.
      id = ViewIds.offerView1;
      RealTimeOfferView offerView1 = ViewBindings.findChildViewById(rootView, id);
      if (offerView1 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer1;
      ConstraintLayout offerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer1 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer2;
      ConstraintLayout offerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer2 == null) {
        break missingId;
      }

      id = ViewIds.offerView2;
      RealTimeOfferView offerView2 = ViewBindings.findChildViewById(rootView, id);
      if (offerView2 == null) {
        break missingId;
      }

      id = ViewIds.offerView3;
      RealTimeOfferView offerView3 = ViewBindings.findChildViewById(rootView, id);
      if (offerView3 == null) {
        break missingId;
      }

      id = ViewIds.offerView4;
      RealTimeOfferView offerView4 = ViewBindings.findChildViewById(rootView, id);
      if (offerView4 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer3;
      ConstraintLayout offerContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer3 == null) {
        break missingId;
      }

      id = ViewIds.offerView5;
      RealTimeOfferView offerView5 = ViewBindings.findChildViewById(rootView, id);
      if (offerView5 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer4;
      ConstraintLayout offerContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer4 == null) {
        break missingId;
      }

      id = ViewIds.offerView6;
      RealTimeOfferView offerView6 = ViewBindings.findChildViewById(rootView, id);
      if (offerView6 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer5;
      ConstraintLayout offerContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer5 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer6;
      ConstraintLayout offerContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer6 == null) {
        break missingId;
      }

      id = ViewIds.offerView7;
      RealTimeOfferView offerView7 = ViewBindings.findChildViewById(rootView, id);
      if (offerView7 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer7;
      ConstraintLayout offerContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer7 == null) {
        break missingId;
      }

      id = ViewIds.offerView8;
      RealTimeOfferView offerView8 = ViewBindings.findChildViewById(rootView, id);
      if (offerView8 == null) {
        break missingId;
      }

      id = ViewIds.offerContainer8;
      ConstraintLayout offerContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer8 == null) {
        break missingId;
      }

      id = ViewIds.textvalue1;
      TextView textvalue1 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue1 == null) {
        break missingId;
      }

      id = ViewIds.textvalue2;
      TextView textvalue2 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue2 == null) {
        break missingId;
      }

      id = ViewIds.textvalue3;
      TextView textvalue3 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue3 == null) {
        break missingId;
      }

      id = ViewIds.textvalue4;
      TextView textvalue4 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue4 == null) {
        break missingId;
      }

      id = ViewIds.textvalue5;
      TextView textvalue5 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue5 == null) {
        break missingId;
      }

      id = ViewIds.textvalue6;
      TextView textvalue6 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue6 == null) {
        break missingId;
      }

      id = ViewIds.textvalue7;
      TextView textvalue7 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue7 == null) {
        break missingId;
      }

      // This is the last check; getting past it means all forty-nine lookups found a view.
      id = ViewIds.textvalue8;
      TextView textvalue8 = ViewBindings.findChildViewById(rootView, id);
      if (textvalue8 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a ConstraintLayout is
      // detected only after every child has been found, and it fails with ClassCastException
      // rather than the message below.
      return new FragmentSampleLanvoDexBinding((ConstraintLayout) rootView, floatingButton1,
          floatingButton2, sampleView1, sampleView2, sampleView3, sampleView4, sampleView5,
          sampleView6, sampleView7, sampleView8, sampleView9, sampleView10, sampleView11,
          sampleView12, sampleView13, sampleView14, sampleView15, sampleView16, inputVagas1,
          inputVagas2, inputVagas3, inputVagas4, inputVagas5, inputVagas6, inputVagas7, offerView1,
          offerContainer1, offerContainer2, offerView2, offerView3, offerView4, offerContainer3,
          offerView5, offerContainer4, offerView6, offerContainer5, offerContainer6, offerView7,
          offerContainer7, offerView8, offerContainer8, textvalue1, textvalue2, textvalue3,
          textvalue4, textvalue5, textvalue6, textvalue7, textvalue8);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message names the
    // view; for an id the resources do not know, this call itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the message is
    // the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
