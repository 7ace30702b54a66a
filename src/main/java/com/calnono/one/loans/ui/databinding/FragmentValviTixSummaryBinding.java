/*
 * Binds a summary view tree rooted at a ScrollView holding seven children: titleText and
 * subtitleText, an OperativeSummaryButtons, a HorizontalOptionsButtonList, an ImageView, a
 * SummaryDetailView and a footer TextView. The inflate overloads inflate the layout held in
 * StringIds.valviTixSummary and pass the root to bind. bind looks the children up in that order
 * and constructs the object only when all seven are found, otherwise throwing with the first
 * missing id.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;
import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentValviTixSummaryBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final OperativeSummaryButtons operativeButtons;

    @NonNull
    public final HorizontalOptionsButtonList optionsList;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SummaryDetailView summaryDetail;

    @NonNull
    public final TextView footerText;

    @NonNull
    public static FragmentValviTixSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params and attaches afterwards with addView,
     * so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentValviTixSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.valviTixSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three parameters are TextView, so the argument order in bind is the only thing tying each
     * text view to its field; a swap compiles and binds the wrong view.
     */
    private FragmentValviTixSummaryBinding(
            @NonNull ScrollView rootScroll,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull OperativeSummaryButtons operativeButtons,
            @NonNull HorizontalOptionsButtonList optionsList,
            @NonNull ImageView iconImage,
            @NonNull SummaryDetailView summaryDetail,
            @NonNull TextView footerText
    ) {
        this.rootScroll = rootScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.operativeButtons = operativeButtons;
        this.optionsList = optionsList;
        this.iconImage = iconImage;
        this.summaryDetail = summaryDetail;
        this.footerText = footerText;
    }

    /**
     * Each cast assumes the id is declared with that class in the layout; a different class throws
     * ClassCastException, while an absent id leads to the NullPointerException at the end.
     */
    @NonNull
    public static FragmentValviTixSummaryBinding bind(@NonNull View root) {
        // Updated before every lookup so the exception can name the id that failed.
        int id;
        id = ViewIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = ViewIds.operativeButtons;
                OperativeSummaryButtons operativeButtons = (OperativeSummaryButtons) ViewBindings.findChildViewById(root, id);
                if (operativeButtons != null) {
                    id = ViewIds.optionsList;
                    HorizontalOptionsButtonList optionsList = (HorizontalOptionsButtonList) ViewBindings.findChildViewById(root, id);
                    if (optionsList != null) {
                        id = ViewIds.iconImage;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (iconImage != null) {
                            // summaryDetail is found under ViewIds.linkedAccountSummaryDetail, not
                            // an id named summaryDetail; the field name and the resource id
                            // differ.
                            id = ViewIds.linkedAccountSummaryDetail;
                            SummaryDetailView summaryDetail = (SummaryDetailView) ViewBindings.findChildViewById(root, id);
                            if (summaryDetail != null) {
                                id = ViewIds.footerText;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (footerText != null) {
                                    // Reached only when all seven lookups succeeded; the root is
                                    // cast to ScrollView here, last.
                                    return new FragmentValviTixSummaryBinding(
                                            (ScrollView) root,
                                            titleText,
                                            subtitleText,
                                            operativeButtons,
                                            optionsList,
                                            iconImage,
                                            summaryDetail,
                                            footerText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the title and subtitle exist but operativeButtons does not, id equals
        // ViewIds.operativeButtons and the message names that resource; the later ids are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, typed as ScrollView through the covariant return.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }
}
