/*
 * Builds composed view-action creators that bind a value of type T to a row layout with a primary
 * and a secondary text view, found by the two widget ids held below. Every public factory ends in
 * textWithSecondary, textWithStyle or textWithNestedValue. Each of these joins its per-id bindings
 * with commonActions, so any row built here also gets the accessibility changes made by enableView
 * and styleButton.
 */
package app.view2;

import android.view.View;
import android.widget.TextView;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.events.filter.Predicates;
import app.text10.TextBinders;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.accessibility.RoleAction;
import eu.pelravex.vas.role.RoleActionFactory;

public final class TextViewActions {

    /**
     * The primary id is public and the secondary id is private; both are read from WidgetIds when
     * the class loads.
     */
    public static final int primaryTextId = WidgetIds.primaryText;
    private static final int secondaryTextId = WidgetIds.secondaryText;

    /**
     * Wraps the two private view consumers as creators over the whole row view. Each consumer does
     * its own findViewById lookup, so it needs the row root rather than a single child.
     */
    private static <T> ViewActionCreator<T, View> commonActions() {
        return ViewActionCreators.combine(ViewActionCreators.ofConsumer(TextViewActions::enableView), ViewActionCreators.ofConsumer(TextViewActions::styleButton));
    }

    /**
     * Passes Functions.nullFunction() as the secondary converter, so callers give only a primary
     * mapping while the secondary binding stays in the chain.
     */
    public static <T> ViewActionCreator<T, View> textOnly(Converter<? super T, ? extends CharSequence> primaryText) {
        return textPair(primaryText, Functions.<CharSequence>nullFunction());
    }

    public static <T> ViewActionCreator<T, View> textPair(Converter<? super T, ? extends CharSequence> primaryText, Converter<? super T, ? extends CharSequence> secondaryText) {
        return textWithSecondary(primaryText, secondaryText, NoOpViewFiller.getInstance());
    }

    /**
     * The fallback converter fills the secondary text view. styleAction gets the bound value under
     * the secondary id, and the TextView style slot gets the no-op filler.
     */
    public static <T> ViewActionCreator<T, View> textWithFallback(Converter<? super T, ? extends CharSequence> primaryText, Converter<? super T, ? extends CharSequence> fallbackText,
                                                                  final ValueAction<? super T> styleAction) {
        return textWithStyle(primaryText, fallbackText, styleAction, NoOpViewFiller.getInstance());
    }

    /**
     * The fourth argument goes to textWithSecondary and from there into primaryText, so it is
     * attached under primaryTextId. styleAction gets the raw value under secondaryTextId.
     */
    public static <T> ViewActionCreator<T, View> textWithStyle(Converter<? super T, ? extends CharSequence> primaryText, Converter<? super T, ? extends CharSequence> secondaryText,
                                                               final ValueAction<? super T> styleAction, final ValueAction<? super TextView> styleSecondary) {
        return ViewActionCreators.combine(textWithSecondary(primaryText, secondaryText, styleSecondary), ViewActionCreators.forId(secondaryTextId, ViewActionCreators.forValue(styleAction)), commonActions());
    }

    /**
     * Scopes a text binding and a TextView style action to the child with primaryTextId.
     */
    private static <T> ViewActionCreator<T, View> primaryText(Converter<? super T, ? extends CharSequence> primaryText, final ValueAction<? super TextView> styleAction) {
        return ViewActionCreators.forId(primaryTextId, ViewActionCreators.withSource(TextBinders.textView(primaryText), styleAction));
    }

    /**
     * The primary text is bound from T directly, while the secondary view works on A. valueMapper
     * first turns T into A, then nestedMapper sets the text, with a non-null filter placed before
     * nestedAction.
     */
    public static <T, A> ViewActionCreator<T, View> textWithNestedValue(
            Converter<? super T, ? extends CharSequence> primaryTextMapper, ValueAction<? super TextView> primaryStyle,
            Converter<? super A, ? extends CharSequence> nestedMapper, Converter<? super T, ? extends A> valueMapper, ValueAction<? super A> nestedAction) {
        return ViewActionCreators.combine(primaryText(primaryTextMapper, primaryStyle),
                ViewActionCreators.mapSource(ViewActionCreators.forId(WidgetIds.secondaryText, ViewActionCreators.combine(TextBinders.textView(nestedMapper), ViewActionCreators.filterBy(Predicates.nonNullTester()), ViewActionCreators.forValue(nestedAction))), valueMapper),
                commonActions());
    }

    /**
     * A row without a primary text view is skipped by the null check; otherwise that view is
     * marked as an accessibility heading through ViewCompat.
     */
    private static void enableView(View view) {
        View primaryView = view.findViewById(primaryTextId);
        if (primaryView != null) {
            androidx.core.view.ViewCompat.setAccessibilityHeading(primaryView, true);
        }
    }

    public static <T> ViewActionCreator<T, View> textWithSecondary(Converter<? super T, ? extends CharSequence> primaryText, Converter<? super T, ? extends CharSequence> secondaryText, ValueAction<? super TextView> styleAction) {
        return ViewActionCreators.combine(primaryText(primaryText, styleAction), TextBinders.textViewFor(secondaryTextId, secondaryText), TextViewActions.<T>commonActions());
    }

    /**
     * Gives the secondary text view, when the row has one, the BUTTON accessibility role from
     * RoleActionFactory; a row without that id is left unchanged.
     */
    private static void styleButton(View view) {
        View secondaryView = view.findViewById(secondaryTextId);
        if (secondaryView != null) {
            RoleActionFactory.INSTANCE.roleAction(RoleAction.Role.BUTTON).applyTo(secondaryView);
        }
    }

}
