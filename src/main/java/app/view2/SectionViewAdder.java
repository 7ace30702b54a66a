/*
 * Inserts a section view into a container, fetched from the supplier on every bind, at an index
 * worked out from the section's model.
 */
package app.view2;

import android.view.View;
import android.view.ViewGroup;

import app.collect.Converter;

import eu.pelravex.vas.functional.ConstantValue;

import kotlin.jvm.functions.Function0;

public class SectionViewAdder<SectionModel> implements ModelViewBinder<SectionModel> {

    private Function0<? extends ViewGroup> container;
    private Converter<? super SectionModel, Integer> indexMapper;

    public SectionViewAdder(Function0<? extends ViewGroup> container, Converter<? super SectionModel, Integer> indexMapper) {
        this.container = container;
        this.indexMapper = indexMapper;
    }

    /**
     * Uses a ConstantValue converter, so every model maps to the same index.
     */
    public static SectionViewAdder<Object> forFixedIndex(Function0<? extends ViewGroup> container, int index) {
        return new SectionViewAdder<>(container, new ConstantValue<>(index));
    }

    @Override
    public void bindModel(SectionModel model, View sectionToAdd) {
        ViewGroup containerGroup = container.invoke();
        // The mapper's Integer is unboxed here, so a null result throws. ViewGroup.addView rejects
        // an index greater than the current child count.
        int indexToAdd = indexMapper.convert(model);
        addViewAt(containerGroup, sectionToAdd, indexToAdd);
    }

    protected void addViewAt(ViewGroup groupToAddTo, View groupViewToAdd, int indexToAdd) {
        groupToAddTo.addView(groupViewToAdd, indexToAdd);
    }
}
