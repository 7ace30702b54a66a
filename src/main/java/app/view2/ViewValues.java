package app.view2;

import app.collect.IdentityConverter;

import android.view.View;
import android.widget.TextView;

import adapter2.SpinnerValueProvider;
import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.view.ViewValueProvidersKt;
import eu.pelravex.form.labeled.LabeledInputText;
import kotlin.jvm.functions.Function0;

/**
 * Provides gate to values found in {@link View}s - such as user input.
 */
public final class ViewValues {
    /**
     * Tells whether the view with given id is checked.
     */
    public static ValueGetter<Boolean> checkedState(int viewId, Function0<? extends View> provider) {
        // Reads the checked state of the view with viewId inside the view returned by provider.
        return ViewValueProvidersKt.isChecked(identifiedView(viewId, provider));
    }

    /**
     * No-nonsense retrieval of text from a {@link TextView}.
     */
    public static ValueGetter<String> textOf(Function0<? extends TextView> view) {
        return ViewValueProvidersKt.text(view);
    }

    @SuppressWarnings("unchecked")
    private static <T, R> R applyMapper(Converter<? super T, ? extends R> mapper, Function0<T> provider) {
        // The parent is passed to the mapper as it is. A null parent reaches the mapper.
        return mapper.convert(provider.invoke());
    }

    private static <V> Function0<V> identifiedView(final int viewId, final Function0<? extends View> provider) {
        return ViewProviders.identifiedProvider(viewId, provider);
    }

    /**
     * Same as {@link #trimmedTextOfView(int, Function0)}, but doesn't require {@link View} search.
     */
    public static ValueGetter<String> trimmedTextOf(Function0<? extends TextView> view) {
        return ViewValueProvidersKt.trimmedText(view);
    }

    /**
     * Provides values from a child View present in current hierarchy.
     *
     * @see #nestedView
     */
    public static <V> ValueGetter<V> nestedValue(final int id, Function0<? extends View> container) {
        // IdentityConverter hands the nested view itself to SpinnerValueProvider as the value
        // source.
        return new SpinnerValueProvider<>(nestedView(id, container, new IdentityConverter<>()));
    }

    /**
     * Provider of the {@link LabeledTextMapper value} within a {@code LabeledInputText}.
     *
     * @see #nestedView
     */
    public static ValueGetter<String> labeledText(final int labelId, Function0<? extends View> ancestor) {
        // The explicit type arguments fix the parent type as LabeledInputText, so
        // LabeledTextMapper can return its edit text.
        return textOf(ViewValues.<TextView, LabeledInputText>nestedView(labelId, ancestor, LabeledTextMapper.INSTANCE));
    }

    /**
     * Performs nested access to {@link View#findViewById(int)} by providing appropriate mapper
     * (to the cost of being unchecked at right places - but declaration is ensured!).
     */
    public static <NestedView, ParentView> Function0<NestedView> nestedView(int viewId,
                                                                            Function0<? extends View> ancestorProvider,
                                                                            Converter<? super ParentView, ? extends NestedView> mapper) {
        // Both the parent lookup and the mapping run again on each invoke of the returned
        // function, not once here.
        final Function0<ParentView> parent = identifiedView(viewId, ancestorProvider);
        // The mapper's parameter type is not checked against the found view, so a view of the
        // wrong type fails inside the mapper.
        return () -> applyMapper(mapper, parent);
    }

    /**
     * Trimmed text of the {@link TextView} with given id found in the ancestor view.
     */
    public static ValueGetter<String> trimmedTextOfView(final int viewId, final Function0<? extends View> ancestorProvider) {
        // Same as trimmedTextOf, but the TextView is first found by viewId in the ancestor view.
        return trimmedTextOf(ViewProviders.identifiedProvider(viewId, ancestorProvider));
    }
}
