package view.creator;

import operation.binding.Loader;

import app.view2.ModelViewBinder;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.query.ActionAdapters;

/**
 * Renders one section each time execute is called. It asks the view source for a
 * creator-and-filler, creates the view in the stored context and binds the parameter to it. Then
 * it passes the filler to the loader, which supplies the value that fills the view.
 */
public class SectionRenderer<SectionParam, Value> implements ValueAction<SectionParam> {
    private final Context context;
    private final ModelViewBinder<? super SectionParam> binder;
    private final Loader<? extends Value, ? super SectionParam> valueSource;
    private final ViewCreatorSource<? super Value, ? super SectionParam> viewCreatorSource;

    public SectionRenderer(Loader<? extends Value, ? super SectionParam> loader,
            ViewCreatorSource<? super Value, ? super SectionParam> viewCreatorSource,
            ModelViewBinder<? super SectionParam> modelViewBinder, Context context) {
        this.valueSource = loader;
        this.viewCreatorSource = viewCreatorSource;
        this.binder = modelViewBinder;
        this.context = context;
    }

    protected ValueAction<? super Value> createFiller(SectionParam sectionParam) {
        ViewCreatorAndFiller<? super Value> filler =
                this.viewCreatorSource.create(sectionParam);
        View view = filler.createView(this.context);
        // A null view skips binding, but the filler is still returned and given to the loader.
        if (view != null) {
            this.binder.bindModel(sectionParam, view);
        }
        return filler;
    }

    @Override
    public void execute(SectionParam sectionParam) {
        // The view is created and bound before loading starts. The filler is adapted with
        // ActionAdapters.fromExecutable so that the loader can deliver the value to it.
        this.valueSource
                .load(ActionAdapters.fromExecutable(createFiller(sectionParam)), sectionParam);
    }
}
