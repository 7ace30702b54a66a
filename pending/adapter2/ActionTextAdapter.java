package adapter2;

import android.view.View;

import app.collect.Converter;
import app.events.filter.Predicates;
import app.image.UrlBinder;
import app.view2.ActionFactory;
import app.view2.ResourceIdViewAction;

import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreatorExtensionsKt;

import eu.pelravex.vas.functional.Functions;

/**
 * A two text binder that also binds an action to one of the item views.
 * In addition, the second text field is bound according to text provided in the constructor.
 *
 * @param <T> item type
 */
public final class ActionTextAdapter<T> extends TwoTextArrayAdapter<T> {

    /**
     * The url binder; the local variable of the same name in bind is the combined action creator.
     */
    private final UrlBinder actionCreator;
    private final int viewId;
    private final int actionCode;
    private final Converter<? super T, String> labelProvider;

    /**
     * Constructs a binder supporting an action bound to the view with the given id.
     */
    public ActionTextAdapter(
            int viewId,
            Converter<? super T, ? extends CharSequence> text1,
            Converter<? super T, ? extends CharSequence> text2,
            Converter<? super T, String> labelProvider,
            UrlBinder actionCreator,
            int actionCode
    ) {
        super(text1, text2);
        this.viewId = viewId;
        this.labelProvider = labelProvider;
        this.actionCreator = actionCreator;
        this.actionCode = actionCode;
    }

    @Override
    public void bind(View view, T input) {
        super.bind(view, input);
        setTextInView(android.R.id.text2, secondaryText(input), view);
        // Built on every bind call. It joins the url binder action for actionCode, with the item
        // itself as input, and a filter made from the non-null tester.
        final ViewActionCreator<T> actionCreator = new MultiViewActionCreator.Builder<T>()
                .add(new ResourceIdViewAction<T>(actionCode, this.actionCreator, Functions.identity()))
                .add(ActionFactory.<T>filteredBy(Predicates.<T>nonNullTester()))
                .build();
        // The combined action is labelled by labelProvider, attached to the view with id viewId
        // inside the row, and run with the bound item.
        ActionFactory.forViewId(viewId, ViewActionCreatorExtensionsKt._with(actionCreator, labelProvider))
                .createViewAction(view)
                .execute(input);
    }
}
