package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.ui.widget.spinner.SpinnerLayout;
import eu.pelravex.vas.util.ViewUtils;

/**
 * {@link ViewCreator} used to create labeled containers. This {@link ViewCreator} not only creates the labeled
 * container but sets its label and attaches the content view to it.
 */
public class LabeledViewCreator implements ViewCreator<LabeledContainer> {
    private ViewCreator<? extends LabeledContainer> labeledCreator;
    private ViewCreator<? extends View> contentCreator;
    private CharSequence label;

    public LabeledViewCreator(ViewCreator<? extends LabeledContainer> labeledCreator, ViewCreator<? extends View> contentCreator, CharSequence label) {
        this.labeledCreator = labeledCreator;
        this.contentCreator = contentCreator;
        this.label = label;
    }

    /**
     * For provided content view and labeled container, this method attaches the labeledView's labelView with the first
     * (in depth order) child of contentView that is not a {@link ViewGroup}, or with a {@link SpinnerLayout}.
     */
    private static void attachLabel(View contentView, LabeledContainer labeledView) {
        // Descends through first children until it reaches a non-group view or a SpinnerLayout. A
        // SpinnerLayout is labeled as a whole rather than through its inner views.
        View lastChild = contentView;
        while (lastChild instanceof ViewGroup) {
            if (lastChild instanceof SpinnerLayout) {
                break;
            }
            lastChild = ((ViewGroup) lastChild).getChildAt(0);
        }
        // An empty ViewGroup gives a null first child. In that case the label links to the content
        // view itself.
        if (lastChild == null) {
            lastChild = contentView;
        }
        ViewUtils.setLabelFor(labeledView.getLabelView(), lastChild);
    }

    @Override
    public LabeledContainer createView(Context context) {
        LabeledContainer labeledView = labeledCreator.createView(context);
        labeledView.setLabel(label);

        View contentView = contentCreator.createView(context);

        // If the content view is null, the container is returned with only its label set. Nothing
        // is attached or linked.
        if (contentView != null) {
            attachLabel(contentView, labeledView);
            ViewUtils.attachTo(contentView, labeledView);
        }

        return labeledView;
    }

}
