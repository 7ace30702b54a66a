/*
 * View helpers for visibility changes, spacing sizes, inflation, lookup, text input setup and
 * toasts. Visibility setters go through ui.view.ViewUtils.setVisibilityIfChanged, with false
 * mapped to GONE unless another fallback is given. Toasts come from the ToastProvider in
 * VasContext's UI config, or from a new DefaultToastProvider when none is set.
 */
package eu.pelravex.vas.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.android.resource.MessageIds;
import app.widget2.DefaultToastProvider;
import app.widget2.ToastProvider;
import com.dorrebex.android.toolkit.view.ViewUtilsKt;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.strings.StringsProvider;
import utils.DensityUtils;

/**
 * Narzędzie do obsługi widoków
 *
 */
public final class ViewUtils {

    /**
     * Sprawdza, czy view jest widoczny
     *
     * @param view widok
     * @return widoczny
     */
    public static boolean isVisible(View view) {
        // A null view counts as not visible; both INVISIBLE and GONE give false.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * @param res Zasoby aplikacji
     * @return Rozmiar małych odstępów wg. projektu (np. między elementami)
     */
    public static int getSmallSpacing(Resources res) {
        // Passes 8 to DensityUtils.toPixels; medium and tiny spacing pass 16 and 4 in the same
        // way.
        return DensityUtils.toPixels(8, res);
    }

    /**
     * @param res Zasoby aplikacji
     * @return Rozmiar średnich odstępów wg. projektu (np. marginesy)
     */
    public static int getMediumSpacing(Resources res) {
        return DensityUtils.toPixels(16, res);
    }

    /**
     * Zamienia wartość boolean na wartość widoczności {@link android.view.View#setVisibility(int) }
     *
     * @param visible czy widoczne
     * @return wartość, którą należy wstawić do metody setVisibility
     */
    public static int toVisibility(boolean visible) {
        // False maps to GONE, which also frees the view's layout space, rather than to INVISIBLE.
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int getTinySpacing(Resources res) {
        return DensityUtils.toPixels(4, res);
    }

    /**
     * With a non-null parent, View.inflate attaches the layout and returns the parent itself, so V
     * is then the parent's type; pass null to get the inflated root.
     */
    public static <V extends View> V inflateView(int layoutId, Context context, ViewGroup parent) {
        //noinspection unchecked
        return (V) View.inflate(context, layoutId, parent);
    }

    private static ToastProvider getToastProvider() {
        final ToastProvider toastProvider = VasContext.getInstance().getConfig().getUiConfig().getToastProvider();
        // A new DefaultToastProvider is created on each call when the config supplies none.
        return (toastProvider != null) ? toastProvider : new DefaultToastProvider();
    }

    public static <V> V findViewInActivity(Activity act, int id) {
        return ViewUtilsKt.findViewInActivity(act, id);
    }

    public static int getViewIndex(ViewGroup parent, int childIndex) {
        return ViewUtilsKt.findViewIndex(parent, childIndex);
    }

    @SuppressWarnings("unchecked")
    public static <V> V findView(View view, int id) {
        return (V) ViewUtilsKt.findView(view, id);
    }

    public static String getErrorText(StringsProvider stringsProvider, Context ctx) {
        return ResourceUtils.getLocalizedString(MessageIds.ERROR_TEXT, stringsProvider, ctx.getResources());
    }

    public static void setMaxLength(int maxLength, TextView textView) {
        // Replaces every existing input filter with a single length filter.
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void showToast(Context ctx, CharSequence text, int duration) {
        Toast toast = getToastProvider().createToast(ctx, text, duration);
        // Only this variant centers the toast; the long and short variants keep the provider's
        // placement.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        dismissToast(toast);
    }

    public static void hide(View view) {
        ui.view.ViewUtils.setVisibilityIfChanged(view, View.GONE);
    }

    public static void attachTo(View view, ViewGroup group) {
        ui.view.ViewUtils.addViewWithParams(view, group);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setVisibilityWithDefault(view, visible, View.GONE);
    }

    public static void setVisibilityWithDefault(View view, boolean visible, int def) {
        setVisibility(view, visible, View.VISIBLE, def);
    }

    /**
     * @see #setVisibilityWithDefault(View, boolean, int)
     */
    public static void setVisibility(View view, boolean visible, int ifVisible, int def) {
        // A null view is ignored here, unlike hide and setVisible, which pass the view straight
        // on.
        if (view != null) {
            int visibility = visible ? ifVisible : def;
            ui.view.ViewUtils.setVisibilityIfChanged(view, visibility);
        }
    }

    public static void hideIfAllChildrenHidden(ViewGroup viewGroup) {
        // Returns early at the first child that is not GONE, so an INVISIBLE child keeps the group
        // shown; a group with no children is hidden.
        if (viewGroup.getVisibility() != View.GONE) {
            for (int i = 0, size = viewGroup.getChildCount(); i < size; ++i) {
                View childView = viewGroup.getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    return;
                }
            }
            viewGroup.setVisibility(View.GONE);
        }
    }

    public static void setSingleLineNumeric(EditText editText) {
        editText.setSingleLine();
        // Sets single-line entry with the text class and the password variation, so the input is
        // masked.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public static void setTextStyle(TextView textView, int style) {
        // The one-argument setTextAppearance needs API 23 or later.
        textView.setTextAppearance(style);
    }

    public static void setLabelFor(TextView textView, View view) {
        ui.view.ViewUtils.setLabelTarget(textView, view);
    }

    public static void setTextValue(TextView textView, CharSequence text) {
        ui.view.ViewUtils.setTextOrHide(textView, text);
    }

    private static void dismissToast(Toast toast) {
    }

    public static void showLongToast(CharSequence text, Context context) {
        Toast toast = getToastProvider().createToast(context, text, Toast.LENGTH_LONG);
        toast.show();
        dismissToast(toast);
    }

    public static void showShortToastFromRes(Context ctx, int textResourceId) {
        // Resolves the string resource through the context, then shows it as a short toast.
        showShortToast(ctx.getString(textResourceId), ctx);
    }

    public static void showShortToast(CharSequence text, Context context) {
        Toast toast = getToastProvider().createToast(context, text, Toast.LENGTH_SHORT);
        toast.show();
        dismissToast(toast);
    }

    public static void setVisible(View view, boolean visible) {
        ui.view.ViewUtils.setVisibilityIfChanged(view, toVisibility(visible));
    }
}
