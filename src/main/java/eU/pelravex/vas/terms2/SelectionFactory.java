/*
 * Builds a CheckBoxWithLinksBinder whose selection changes are written directly into the given
 * SelectionStore. The converter is passed on unchanged.
 */
package eu.pelravex.vas.terms2;

import androidx.annotation.NonNull;

import app.collect.Converter;

import selection.SelectionStore;

import eu.pelravex.vas.terms.TermsAcceptance;

public final class SelectionFactory {
    @NonNull
    public static final CheckBoxWithLinksBinder createSelectionHandler(
        SelectionStore<TermsAcceptance, Long> es,
        Converter<TermsAcceptance, ? extends CharSequence> converter
    ) {
        // Forwards each item and its state, unchanged, to es.setSelected.
        final ItemSelectionListener isl = new ItemSelectionListener() {
            @Override
            public void onSelectionChanged(TermsAcceptance item, boolean selected) {
                es.setSelected(item, selected);
            }
        };
        return new CheckBoxWithLinksBinder(isl, converter);
    }
}
