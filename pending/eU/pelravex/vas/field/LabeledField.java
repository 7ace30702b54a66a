package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.toolkit.view.ViewCreator;

import app.view2.LazyViewCreator;
import app.parse.Parser;
import app.ui.wrapper.ButtonSpec;
import app.validation3.Toggleable;
import app.validation3.UiBindings;
import app.validation3.Validator2;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;

/**
 * A generic field which wraps its widget {@link View} in a labeled container and binds the label view through a
 * {@link Toggleable}.
 */
public abstract class LabeledField<T, V extends View> extends ViewFormField<T, V> {

    private CharSequence label;
    private ViewCreator<? extends LabeledContainer> viewCreator;

    private LazyViewCreator<LabeledContainer> lazyLabeledView;

    /**
     * Constructor.
     * 
     * @param labeledCreator
     *            creates the labeled container that wraps the widget
     * @param label
     *            the {@link CharSequence} object which displays in label view.
     */
    protected LabeledField(Validator2<? super T> primaryValidator, final Validator2<? super T> occasionalValidator,
            Validator2<? super T> tertiaryValidator, ViewCreator<? extends LabeledContainer> labeledCreator, CharSequence label,
            Parser<T> parser, ViewAction viewAction) {
        super(primaryValidator, occasionalValidator, tertiaryValidator, parser, viewAction);
        this.viewCreator = labeledCreator;
        this.label = label;
    }

    @Override
    protected ButtonSpec createSource() {
        // Works only after createContainer has run, because getLabeledView reads the lazy creator
        // that createContainer sets.
        return bindLabel(UiBindings.textBinder(getLabeledView().getLabelView()));
    }

    @Override
    protected View createContainer(Context context, final ViewCreator<V> contentCreator) {
        // Each call replaces the lazy creator. From then on, getLabeledView refers to the
        // container built here.
        lazyLabeledView = new LazyViewCreator<LabeledContainer>(new LabeledViewCreator(viewCreator, contentCreator, label));
        return lazyLabeledView.createView(context);
    }

    /**
     * Returns {@link ButtonSpec} which binds the provided toggleable to {@link #getLabeledView()}.
     */
    protected abstract ButtonSpec bindLabel(Toggleable toggleable);

    protected LabeledContainer getLabeledView() {
        // Fails with a NullPointerException if createContainer has not run yet.
        return lazyLabeledView.invoke();
    }
}
