/*
 * Static helpers convert terms between the Parcelable models and the REST DTOs, in both
 * directions. mapToTermsModel builds a ShowTermsModel from a ShowTermsDto. mapToTermsDto goes the
 * other way and returns a Pair of a terms list DTO and a ShowTermsDto. A null top-level input
 * yields freshly constructed objects with no fields set.
 */
package com.zennotor.vcc.android.activities.model;

import android.util.Pair;

import com.zennotor.vcc.android.rest.ShowTermsDto;
import com.zennotor.vcc.android.rest.SimpleTermItem;
import com.zennotor.vcc.android.rest.TermsItem;
import com.zennotor.vcc.android.rest.TermsResponseListDto;

import java.util.ArrayList;
import java.util.List;

public class TermsMapper {

    private static SimpleTermItem[] createEmptyArray(){
        SimpleTermItem[] emptyArray = new SimpleTermItem[0];
        return emptyArray;
    }

    /**
     * Keeps list order: a model with two terms gives an array of length 2 in the same order. A
     * null terms list makes the for-each throw NullPointerException.
     */
    private static SimpleTermItem[] mapToTermItemArray(ShowTermsModel model) {
        List<SimpleTermItem> termsItems = new ArrayList<>();
        for (SimpleTermModel term : model.getTerms()) {
            termsItems.add(mapToTermsItem(term));
        }
        return termsItems.toArray(new SimpleTermItem[termsItems.size()]);
    }

    /**
     * A null array makes the for-each throw NullPointerException. An empty array gives an empty
     * list.
     */
    private static List<SimpleTermModel> mapToTermList(TermsItem[] terms) {
        List<SimpleTermModel> termModels = new ArrayList<>();
        for (TermsItem term : terms) {
            termModels.add(mapToTermModel(term));
        }
        return termModels;
    }

    /**
     * Only the index and the key (as term text) are copied. A null item gives a model with index
     * 0, null text and all flags false.
     */
    public static SimpleTermModel mapToTermModel(TermsItem termsItem) {
        SimpleTermModel simpleTermModel = new SimpleTermModel();
        if (termsItem != null) {
            simpleTermModel.setIndex(termsItem.getIndex());
            simpleTermModel.setTerm(termsItem.getKey());
        }
        return simpleTermModel;
    }

    /**
     * The reason goes into the ShowTermsDto and the mapped terms go into the list DTO.
     * IsTermsDisabled is not copied.
     */
    public static Pair<TermsResponseListDto, ShowTermsDto> mapToTermsDto(ShowTermsModel model) {
        TermsResponseListDto terms = new TermsResponseListDto();
        ShowTermsDto showTerms = new ShowTermsDto();
        if (model != null) {
            showTerms.setReasonOfRejection(model.getReasonOfRejection());
            terms.setTermsList(mapToTermItemArray(model));
        }
        return new Pair<>(terms, showTerms);
    }

    /**
     * Same as mapToTermsDto, except the list DTO gets a zero-length array whatever terms the model
     * holds.
     */
    public static Pair<TermsResponseListDto, ShowTermsDto> mapToTermsDtoWithEmptyList(ShowTermsModel model) {
        TermsResponseListDto terms = new TermsResponseListDto();
        ShowTermsDto showTerms = new ShowTermsDto();
        if (model != null) {
            showTerms.setReasonOfRejection(model.getReasonOfRejection());
            terms.setTermsList(createEmptyArray());
        }
        return new Pair<>(terms, showTerms);
    }

    /**
     * Only the index and the accepted flag are copied to the item. A null model gives an item with
     * default values.
     */
    public static SimpleTermItem mapToTermsItem(SimpleTermModel termModel) {
        SimpleTermItem simpleTermItem = new SimpleTermItem();
        if (termModel != null) {
            simpleTermItem.setIndex(termModel.getIndex());
            simpleTermItem.setIndex(termModel.getIndex());
            simpleTermItem.setIsAccepted(termModel.getIsAccepted());
        }
        return simpleTermItem;
    }

    /**
     * A null dto gives a model that keeps its initial empty list, null reason and false flag.
     */
    public static ShowTermsModel mapToTermsModel(ShowTermsDto dto) {
        ShowTermsModel model = new ShowTermsModel();
        if (dto != null) {
            model.setIsTermsDisabled(dto.getIsTermsDisabled());
            model.setReasonOfRejection(dto.getReasonOfRejection());
            model.setTerms(mapToTermList(dto.getTerms()));
        }
        return model;
    }
}
