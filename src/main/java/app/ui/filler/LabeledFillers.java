/*
 * Builds fillers that render a list as vertical rows of LabeledDoubleText views, each row filled
 * from Converter functions of its item. createLabeledCreator pairs a text-view creator with a
 * ViewActionCreator that attaches a filler to each created view. createListFiller hands that pair
 * to a CollectionFiller over a vertical layout.
 */
package app.ui.filler;

import app.collect.Converter;
import app.text10.LabeledDoubleTextCreator;
import app.view2.LinearLayoutCreator;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

import view.creator.ViewCreatorPair;
import view.creator.ViewCreatorSource;

import java.util.List;

public class LabeledFillers {

    private static <P> ViewCreatorSource<? super P, ?> createLabeledCreator (Converter<? super P, ? extends CharSequence> leftLabelSource,
                                                                       Converter<? super P, ? extends CharSequence> rightTextSource,
                                                                       Converter<? super P, ? extends CharSequence> leftTextSource,
                                                                       boolean enableReverse) {
        LabeledDoubleTextCreator textCreator = new LabeledDoubleTextCreator();
        // When enableReverse is true, each view gets a LabeledTextFiller, which sets only the left
        // label and right text and leaves leftTextSource unused. When it is false, each view gets
        // a LeftTextFiller, which also sets the left text.
        ViewActionCreator creator = enableReverse ? new ViewActionCreator<P, LabeledDoubleText>() {
            @Override
            public ValueAction<P> createViewAction(LabeledDoubleText view) {
                return new LabeledTextFiller<>(view, leftLabelSource, rightTextSource);
            }
        } : new ViewActionCreator<P, LabeledDoubleText>() {
            @Override
            public ValueAction<P> createViewAction(LabeledDoubleText view) {
                return new LeftTextFiller<>(view, leftLabelSource, rightTextSource, leftTextSource);
            }
        };
        return new ViewCreatorPair<>(textCreator, creator);
    }

    public static <P> ViewCreatorAndFiller<? super List<P>> createListFiller(Converter<? super P, ? extends CharSequence> leftLabelSource,
                                                          Converter<? super P, ? extends CharSequence> rightTextSource,
                                                          Converter<? super P, ? extends CharSequence> leftTextSource,
                                                          boolean enableReverse) {
        // The pair serves as the CollectionFiller's per-item source, so every list element gets
        // its own row view and its own filler.
        return new CollectionFiller<>(createLabeledCreator(leftLabelSource, rightTextSource, leftTextSource, enableReverse), LinearLayoutCreator.createVertical());
    }

}
