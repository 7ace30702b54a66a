/*
 * Builds view actions that write a keyed value into a label view and a value view. Both public
 * creators combine two text binders. createDisplayView shows the key as the label only when a
 * value exists. createLocationView always shows the key followed by ": " and pairs the value with
 * a bracketed placeholder from string resources. The value side of both uses Functions.fallbackTo
 * with the value getter and a fallback converter.
 */
package eu.pelravex.vas.location2;

import android.view.View;

import app.android.resource.MessageIds;
import app.events.filter.Predicates;
import app.text10.NullableTextConcatenator;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.StringResources;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.CombinedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.matchers.Mappers;

import app.collect.Converter;

public final class LocationViewFactory {

    // Shows the key as label only when a value is present
    private static <T extends HasKey & ValueGetter<? extends String>> Converter<T, CharSequence> createLabelFormatter() {
        return Functions.ifThenElse(
                Predicates.mapNotNullElements(Functions.<CharSequence>valueGetter()),
                Mappers.keyMapper(),
                Functions.<CharSequence>nullFunction());
    }

    /**
     * Its fallback converter is nullFunction, so no placeholder text is supplied for the value.
     */
    public static <T extends ValueGetter<? extends String> & HasKey> ViewActionCreator<T, View> createDisplayView(int lablelId, int valueId) {
        return ActionFactory.combine(
                createTextView(lablelId, LocationViewFactory.<T>createLabelFormatter()),
                LocationViewFactory.<T>createFormattedView(valueId, Functions.<CharSequence>nullFunction()));

    }


    public static <T extends ValueGetter<? extends String> & HasKey> ViewActionCreator<T, View> createLocationView(int lablelId,
                                                                                                                  int valueId, StringResources stringResources) {
        // The placeholder text is read from resources once, when this creator is built, and is
        // then reused as a constant for every binding.
        return ActionFactory.combine(
                createTextView(lablelId, LocationViewFactory.<T>createSeparatorFormatter()),
                LocationViewFactory.<T>createFormattedView(valueId,
                        Functions.constant(

                                "<" + stringResources.getString(MessageIds.labelResource) + ">")));

    }

    private static <T extends HasKey & ValueGetter<? extends String>> ViewActionCreator<T, View> createTextView(int lablelId,
                                                                                                                Converter<? super T, ? extends CharSequence> textCreator) {
        return TextBinders.viewFor(lablelId, textCreator);
    }


    private static <T extends HasKey & ValueGetter<? extends String>> Converter<T, ? extends CharSequence> createSeparatorFormatter() {
        // Joins the key and ": " with NullableTextConcatenator.DEFAULT, so the key "From" gives
        // the label text "From: ".
        return CombinedFunction.of(Mappers.<T>keyMapper(), Functions.constant(": "), NullableTextConcatenator.DEFAULT);
    }

    private static <T extends ValueGetter<? extends String>> ViewActionCreator<T, View> createFormattedView(int valueId,
                                                                                                           Converter<? super T, ? extends CharSequence>
                                                                                                                   concatenator) {
        // The value getter is paired with the given fallback converter.
        return TextBinders.viewFor(valueId,
                Functions.<T, CharSequence>fallbackTo(Functions.<String>valueGetter(), concatenator)
        );
    }


}
