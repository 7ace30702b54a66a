/*
 * Shows a form of parameters for one product. initialize reads the product from the arguments and
 * builds the load action and the route display action. onContentCreated labels the submit button
 * and starts loading. onViewCreated fills the header texts and the route section. Each loaded
 * ParamsResponse reaches loadGroups through the result listener, and submit passes the entered
 * values back into the same load action through fillParams. Subclasses supply the title resource
 * and the ParamAction, and putProductParams prepares the Bundle that initialize later reads the
 * product from.
 */
package eu.pelravex.vas.impl.product.options;

import app.intent.callers.IntentLauncher;

import operation.binding.ResultListener;

import app.dorrerex.ParamAction;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.caching.CachedSources;
import eu.pelravex.vas.dynamicform.AbstractDynamicFormFragment;
import eu.pelravex.vas.dynamicform.SubmitDynamicFormFragment;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.util.StringUtils2;
import eu.pelravex.vas.navigation.Screens;
import eu.pelravex.vas.params.ParamsStrategies;
import eu.pelravex.vas.params.Toggleable;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamGroupList;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.product3.ParamsResponse;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.viewactions.DisplayViews;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import java.util.Map;

public abstract class BaseParamsFragment<T extends Parcelable & Named>
        extends SubmitDynamicFormFragment<ParamGroup, ParamGroupList, ParamOption> {

    /**
     * Bundle key that putProductArgument writes the product under and initialize reads it back
     * from, so both sides must use this constant.
     */
    private static final String PRODUCT = "BaseParamsFragment.PRODUCT";

    @Override
    public String getKey() {
        return Screens.Id.PRODUCT_PARAMS.getKey();
    }

    /**
     * Created by createParamAction inside initialize; loadData and submit both dereference it, so
     * neither may run before initialize.
     */
    private ParamAction loadAction;

    /**
     * Cached display action built in createRouteAction; bindSubmit passes it the cart router to
     * fill the route name and details views.
     */
    private ValueAction<? super LocationBase> routeAction;

    protected abstract int getTitleId();

    /**
     * Stores both the product and its parameter values in the Bundle, so a fragment built from
     * these arguments gets the product and its prefilled values together.
     */
    protected static <T extends Parcelable & Parametrized & Named> void putProductParams(T product,
                                                                                        Bundle target) {
        putProductArgument(product, target);
        AbstractDynamicFormFragment.putParameterValues(product.getParameters(), target);
    }

    /**
     * Route section widget id, used both as the target of the route display action and as the view
     * that bindSubmit hides.
     */
    private static int getStatusId() {
        return WidgetIds.routeSection;
    }

    private void createRouteAction() {
        ViewActionCreator creator = DisplayViews.createDisplayView(WidgetIds.routeName, WidgetIds.routeDetails);

        ResultListener listener = ActionAdapters.fromExecutable(createDisplayAction(getStatusId(), creator));

        // The listener is wrapped in a cached source bound to the request context, so routeAction
        // takes a LocationBase and forwards it to the route section display.
        routeAction = CachedSources.createCachedSource(getRequestContext(), listener);
    }

    /**
     * Listener handed to the load action; each ParamsResponse is passed through onDataLoaded into
     * loadGroups, which subclasses override to act after the groups are shown.
     */
    protected ResultListener<ParamsResponse> createResultListener() {
        return response -> onDataLoaded(response);
    }

    private void onDataLoaded(ParamsResponse response) {
        loadGroups(response.getGroupList());
    }

    /**
     * Null while the Toggleable component is disabled, which bindTexts treats as having no name,
     * so the header can collapse.
     */
    private CharSequence getProductName() {
        return isToggleEnabled() ? product.getName() : null;
    }

    private CharSequence getDescriptionText() {
        return isToggleEnabled() ? getStringById(MessageIds.paramsDescription) : null;
    }

    private boolean isToggleEnabled() {
        return getComponent(Toggleable.class).isEnabled();
    }

    /**
     * Read from the arguments before super.initialize is called, so it is already set while
     * super.initialize runs.
     */
    private T product;

    protected T getProduct() {
        return product;
    }

    protected static <T extends Parcelable> void putProductArgument(T product, Bundle target) {
        target.putParcelable(PRODUCT, product);
    }

    protected void loadData() {
        loadAction.execute();
    }

    @Override
    protected void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        ((TextView) getSubmitButton()).setText(getStringById(getTitleId()));

        // Loading starts only after the submit button label is set; subclasses may override
        // loadData to gate or delay it.
        loadData();
    }

    // Shows the route section only when routing is enabled and the cart has a router
    private void bindSubmit(View view) {
        View submitButton = (View) ViewUtils.findView(view, getStatusId());

        LocationBase router = getRequestContext().getCart().getRouter();
        if (getRouteToggle().isEnabled() && router != null) {
            routeAction.execute(router);
        } else {
            ViewUtils.hide(submitButton);
        }
    }

    private void bindTexts(View view) {
        TextView name = (TextView) ViewUtils.findView(view, WidgetIds.productName);
        CharSequence productName = getProductName();
        ViewUtils.setTextValue(name, productName);

        TextView description = (TextView) ViewUtils.findView(view, WidgetIds.productDescription);
        CharSequence descriptionText = getDescriptionText();
        ViewUtils.setTextValue(description, descriptionText);

        // The header stays visible if either text is non-empty; with the toggle disabled both
        // texts are null, so the header is set to gone.
        boolean visible = !StringUtils2.isNullOrEmpty(productName) || !StringUtils2.isNullOrEmpty(descriptionText);
        ViewUtils.setVisibleOrGone((View) ViewUtils.findView(view, WidgetIds.productHeader), visible);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        product = getArguments().getParcelable(PRODUCT);
        super.initialize(savedInstanceState);

        // Both actions are created here; loadData and submit dereference loadAction and bindSubmit
        // uses routeAction, so all of them depend on this having run.
        loadAction = createParamAction();
        createRouteAction();
    }

    @Override
    protected ViewStrategy<? super ParamGroup> createCallback(IntentLauncher launcher,
                                                              Context context, DialogsRequestsManager manager) {
        // Parameter groups are rendered by the request strategy from ParamsStrategies, which gets
        // the launcher, the dialogs manager, the requests manager and the params source.
        return ParamsStrategies.createRequest(launcher, manager, context, getRequestsManager(), getParamsSource());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindTexts(view);
        bindSubmit(view);
        // Runs last, after the texts and the route section have set their visibility, so the
        // params container is hidden when every child ended up hidden.
        ViewUtils.hideIfAllChildrenHidden((ViewGroup) view.findViewById(WidgetIds.paramsContainer));
    }

    @Override
    protected void submit(Map<String, Object> values) {
        // Submitted values are not sent from here; they are handed to the load action through
        // fillParams.
        loadAction.fillParams(values);
    }

    /**
     * Called once from initialize; loadData later executes the returned action and submit fills it
     * with the entered values.
     */
    protected abstract ParamAction createParamAction();
}
