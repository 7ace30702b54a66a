/*
 * Parameter form for products with variants. It adds a second variant form and a favourites
 * checkbox. When a PARAMS attempt policy is supplied, it also runs a purchase countdown with
 * attempt tracking. initialize sets up the timer, the tracker, the purchase block check and the
 * timeout alert; loadData runs the block check, which continues into the base load. When groups
 * load, the timer starts and the checked state turns TRUE; writeQuantityParams stops the timer and
 * either saves a favourite request or forwards the values to the QuantityParamsSink component. The
 * hosting activity calls getCountdownValue, restartCountdown and handleBackPressed directly.
 */
package eu.pelravex.vas.impl.product.options;

import app.dorrerex.OptionSelectionListener;
import app.dorrerex.MultiSelectPresenter;
import app.dorrerex.ParamAction;
import app.dorrerex.QuantityParamsSink;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import resource.QuantityIds;
import app.android.resource.WidgetIds;

import app.favourites.CheckBoxFiller;
import app.favourites.ErrorResultHandler;

import app.collections3.CollectionFunctions;

import app.collect.Converter;

import functional.FunctionMappers;

import grouping.GroupDefaults;

import app.intent.callers.IntentLauncher;

import timing.TimerTicks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.toolkit.actions.CountDownTimerAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreatorsKt;

import app.validation3.ViewEnabler;
import app.validation3.ResultCollector;
import app.validation3.ValidationResult;
import validation3.ValidationSource;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount.AmountHolder;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.amount.Parametrized;
import eu.pelravex.vas.field.ControlFactory;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.amount2.ToggleController;
import eu.pelravex.vas.fraudalerts.FraudChecks;
import eu.pelravex.vas.fraudalerts.TimeoutAlerts;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.fraudcase.AttemptRules;
import eu.pelravex.vas.fraudcase.AttemptTracker;
import eu.pelravex.vas.fraudcase.FraudCase;
import eu.pelravex.vas.fraudcase.PurchaseBlockCheck;
import eu.pelravex.vas.checkout.TimeoutDialogs;
import eu.pelravex.vas.field.ControlBuilder;
import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.field.FormFiller;
import eu.pelravex.vas.field.QrScanItemFactory;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.field.StrategyRegistry;
import eu.pelravex.vas.field.FilterStateCallback;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.params.ParamsPresenters;
import eu.pelravex.vas.params.TimerViews;
import eu.pelravex.vas.product3.ParamGroupList;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.purchase.BlockedPaymentPresenters;
import eu.pelravex.vas.favourites.ProductRequest;
import eu.pelravex.vas.security.SecureScreens;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.NavigationRouter;
import eu.pelravex.vas.impl.favourites.FavouriteActions;
import eu.pelravex.vas.context.ContextWrapper3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VariantedProductParamsFragment<T extends Parcelable & Identifiable2 & QuantityProvider & QuantityHolder & HasLinkedId & HasFlags & HasAmount & Named>
        extends BaseParamsFragment<T> implements QuantityParamsSink, OptionSelectionListener<ParamGroup, ParamOption> {

    /**
     * Argument key for the AttemptPolicy written by newInstance and read back in initialize.
     */
    private static final String FRAUD_DETECTION_KEY = "VariantedProductParamsFragment.fraud_detection";

    /**
     * Key given to the loader of the variant parameters form.
     */
    private static final String VARIANT_PARAMS_FORM_KEY = "VariantedProductParamsFragment.VARIANT_PARAMS_FORM";

    /**
     * The product must also be Parametrized so that putProductParams can store its parameter
     * values next to it.
     */
    public static <T extends Parcelable & Identifiable2 & QuantityProvider & QuantityHolder & HasLinkedId & HasFlags & Parametrized & HasAmount & Named> VariantedProductParamsFragment<T> newInstance(T parcelable, AttemptPolicy policy) {

        Bundle bundle = new Bundle(3);

        putProductParams(parcelable, bundle);
        bundle.putParcelable(FRAUD_DETECTION_KEY, policy);
        VariantedProductParamsFragment<T> fragment = new VariantedProductParamsFragment<>();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initialize even without a policy, since handleBackPressed passes it to the
     * attempt rules and fraud checks.
     */
    private AttemptTracker attemptTracker;

    /**
     * Only set when a PARAMS policy exists; loadData falls back to the base load when this is
     * null.
     */
    private PurchaseBlockCheck purchaseBlockCheck;

    private DialogActionBuilder.Alert<Object> alert;

    private AttemptPolicy attemptPolicy;

    private DynamicFormFiller<ParamGroupList, ParamGroup> formFiller;

    private ValueAction<? super ProductRequest> requestAction;

    /**
     * The timer, the seconds left and the checked state are created together only when
     * attemptPolicy is non-null, so every use checks them for null.
     */
    private CountDownTimerAction countDownTimer;

    private ValueAccessor<Integer> timeLeft;

    /**
     * Empty until the groups first load, TRUE while a timed attempt runs, and FALSE after a submit
     * or restart; only TRUE makes leaving the screen evaluate the attempt.
     */
    private ValueAccessor<Optional<Boolean>> checkedState;

    private CheckBoxFiller checkBoxFiller;
    private AmountHolder amountHolder;
    private OptionSelectionListener<ParamGroup, ParamOption> selectionListener;
    private ResultCollector collector;

    @Override
    public int getTitleId() {
        return MessageIds.variantedParamsSubmit;
    }

    @Override
    protected void loadData() {
        // With a PARAMS policy the block check runs instead, and it is given loadDataSuper as its
        // callback for carrying on with the base load.
        if (purchaseBlockCheck != null && attemptPolicy != null) {
            purchaseBlockCheck.execute(attemptPolicy);
        } else {
            super.loadData();
        }
    }

    /**
     * Skips the override above, so the block check's callback cannot lead back into another block
     * check.
     */
    private void loadDataSuper() {
        super.loadData();
    }

    private void evaluateAttempt() {
        // Passes the policy, the customer key and the cart router to the tracker's evaluate.
        attemptTracker.evaluate(getAttemptPolicy(), getCustomerInfo().getCustomerKey(), getRequestContext().getCart().getRouter());
    }

    // Returns true when the back press is consumed by showing the timeout alert
    boolean handleBackPressed() {
        FraudCase fraudCase = FraudCase.create(getCustomerInfo().getCustomerKey(), getRequestContext().getCart().getRouter());
        // The timeout alert and the attempt evaluation are reached only when there is no policy,
        // no fraud case, or resignIfAllowed returns false.
        if (getAttemptPolicy() == null || fraudCase == null || !AttemptRules.resignIfAllowed(attemptTracker, getAttemptPolicy(), fraudCase)) {

            if (FraudChecks.isDueSoon(FraudChecks.isCurrentChoice(getAttemptPolicy(), AttemptPolicy.Type.PARAMS), getAttemptPolicy(), attemptTracker, fraudCase)) {
                alert.execute(null);
                return true;
            }

            // Leaving while an attempt is running (checked state TRUE) evaluates it before the
            // back press goes on.
            if (getAttemptPolicy() != null && checkedState != null && checkedState.getValue().orElseDefault(Boolean.FALSE)) {
                evaluateAttempt();
            }
        }
        return false;
    }

    private void registerSink() {
        registerComponent(QuantityParamsSink.class);
    }

    private void resetCheckedState() {
        if (checkedState != null) {
            checkedState.setValue(Optional.of(Boolean.FALSE));
        }
    }

    @Override
    public void writeQuantityParams(Map<String, Object> params, Long id, BigDecimal amount) {
        // Submitting ends the timed attempt: the checked state becomes FALSE, so a later back
        // press or dismissal does not evaluate it, and the timer stops.
        if (countDownTimer != null) {
            resetCheckedState();
            countDownTimer.stop();
        }

        // With the favourites box ticked, a ProductRequest is sent and the sink is written only
        // from its onResult; otherwise the values go straight to the sink.
        if (checkBoxFiller.isChecked()) {
            requestAction.execute(new ProductRequest(getProduct().getId(), id, params, false));
        } else {
            getComponent(QuantityParamsSink.class).writeQuantityParams(params, id, amount);
        }
    }

    @Override
    protected void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        registerSink();

        // A cancelled favourite request restarts the countdown that writeQuantityParams stopped; a
        // successful one sends the returned parameters and linked id, with the current amount, to
        // the sink.
        requestAction = FavouriteActions.createRequestManager(new ErrorResultHandler<ParamEntity>(new ResourceStrings(getResources(), getCustomerInfo()), getContext()) {
            @Override
            public void onCancel(ParamEntity key) {
                super.onCancel(key);
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }

            @Override
            public void onResult(ParamEntity value) {
                super.onResult(value);
                getComponent(QuantityParamsSink.class).writeQuantityParams(value.getParameters(), value.getLinkedId(), amountHolder
                        .getAmount().getValue());
            }
        }, getDialogsManager(), getCustomerInfo(), getRequestContext());
    }

    @Override
    protected int getLayoutId2() {
        return LayoutIds2.variantedProductParams;
    }

    Number getCountdownValue() {
        // Null when no timer was set up.
        return timeLeft != null ? timeLeft.getValue() : null;
    }

    void restartCountdown() {
        // Resets both the displayed seconds and the timer to the policy's full limit and clears
        // the checked state; for example, a 300-second policy counts from 300 again.
        if (attemptPolicy != null && timeLeft != null && countDownTimer != null) {
            resetCheckedState();
            timeLeft.setValue(attemptPolicy.getMaxPurchaseTimeInSeconds());
            countDownTimer.restart(attemptPolicy.getMaxPurchaseTimeInSeconds());
        }
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        attemptPolicy = getArguments().getParcelable(FRAUD_DETECTION_KEY);
        // Only a PARAMS policy is kept; a policy of any other type is treated as none, which
        // leaves the timer and the block check unset.
        attemptPolicy = attemptPolicy != null && attemptPolicy.getType() == AttemptPolicy.Type.PARAMS ? attemptPolicy : null;
        attemptTracker = new AttemptTracker(getAttemptStore());

        if (attemptPolicy != null) {
            // The remaining time is shown in a TextView in the support action bar.
            TextView v = TimerViews.create(getAppCompatActivity().getSupportActionBar());

            registerComponent(NavigationRouter.class);

            int maxSeconds = attemptPolicy.getMaxPurchaseTimeInSeconds();
            timeLeft = createTimeLeftAccessor(maxSeconds);
            checkedState = createCheckedState();

            // The timer gets the limit, the timeLeft accessor, the action bar time display and
            // onTimeout as its end callback, and its ticks are scheduled through TimerTicks.
            countDownTimer = new CountDownTimerAction(maxSeconds, timeLeft, getTimerListener(), createTimeAction(v), () -> onTimeout(), getRequestContext(), TimerTicks::schedule);
            purchaseBlockCheck = new PurchaseBlockCheck(attemptTracker, new ContextWrapper3(this),
                    getRequestContext().getCart(), BlockedPaymentPresenters.createPaymentBlockedPresenter(getRequestContext(), getBlockedSource(), ActionCallbacks.emptyAction(getEmptyAction())), () -> loadDataSuper());
        }

        // The alert reads the policy lazily; when dismissed, it evaluates a running attempt and
        // finishes the host activity.
        alert = TimeoutAlerts.buildAlertFromContext(this, () -> getAttemptPolicyForDialog(), () -> onDismissed(), () -> unitResult());

        // The host activity's window is marked secure.
        SecureScreens.setSecure(getHostActivity());
    }

    private AttemptPolicy getAttemptPolicyForDialog() {
        return attemptPolicy;
    }

    private Unit onDismissed() {
        if (getAttemptPolicy() != null && checkedState != null && checkedState.getValue().orElseDefault(Boolean.FALSE)) {
            evaluateAttempt();
        }
        getHostActivity().finish();
        return Unit.INSTANCE;
    }

    private void onTimeout() {
        // On timeout the attempt is evaluated whatever the checked state, before the timeout
        // dialog is shown.
        evaluateAttempt();
        TimeoutDialogs.showTimeoutDialog((NavigationRouter) getActivity(), TimeoutDialogs.createTimeoutRequest());
    }

    private static Unit unitResult() {
        return Unit.INSTANCE;
    }

    private static void doNothing() {
    }

    private ValueAction<Integer> createTimeAction(TextView v) {
        return asAction(ViewActionCreatorsKt.fill((icon, seconds) -> formatTimeLeft(v, icon, seconds)));
    }

    private Unit formatTimeLeft(TextView v, View icon, Integer seconds) {
        // The polite live region lets screen readers announce the changing time; for 5 seconds the
        // description uses the plural secondsLeft form for 5 and the text reads "5 s".
        ViewCompat.setAccessibilityLiveRegion(v, View.ACCESSIBILITY_LIVE_REGION_POLITE);
        v.setContentDescription(getResources()
                .getQuantityString(QuantityIds.secondsLeft, seconds.intValue(), seconds));
        v.setText(seconds + " s");
        return null;
    }

    private ValueAccessor getTimeLeftAccessor() {
        return timeLeft;
    }

    private AttemptPolicy getAttemptPolicy() {
        return attemptPolicy;
    }

    @Override
    protected void loadGroups(List<ParamGroupList> groupList) {
        super.loadGroups(groupList);
        // The timer starts each time groups load, so the countdown begins only once the parameters
        // are shown.
        startTimer();
    }

    private void startTimer() {
        if (countDownTimer != null) {
            // TRUE is set only on the first load; a FALSE left by a submit or restart is kept.
            if (checkedState != null && !checkedState.getValue().isPresent()) {
                checkedState.setValue(Optional.of(Boolean.TRUE));
            }
            countDownTimer.start();
        }
    }

    @Override
    protected DynamicFormFiller<ParamGroupList, ParamGroup> createLoader(Function0<? extends ViewGroup> viewGroup, FormFiller<ParamGroupList, ParamGroup> callback, Map<String, Object> values, String key) {
        Converter converter = (Converter<Pair, Optional>) pair -> pairToOptional(pair);
        return new MultiSelectPresenter<>(viewGroup, callback, values, this, converter, getRequestContext(), key);
    }

    /**
     * Each pair must hold a String first and a DataCollection second; other types fail these casts
     * with ClassCastException.
     */
    private static Optional pairToOptional(Pair pair) {

        return (Optional) CollectionFunctions.matchingWrapped(EventFilters.stringValueFilter((String) pair.getFirst()))
                .apply((DataCollection) pair.getSecond());
    }

    @Override
    protected Map<String, Object> getParameterValues() {
        // Variant form values are added after the base values, so the variant value wins on a
        // duplicate key; for example, base {color=red} with variant {color=blue} gives
        // {color=blue}.
        Map<String, Object> values = super.getParameterValues();
        Map<String, Object> loadedValues = formFiller.getValue();
        Map<String, Object> merged = new HashMap<>(values.size() + loadedValues.size());
        merged.putAll(values);
        merged.putAll(loadedValues);
        return merged;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        checkBoxFiller = FavouriteActions.bindCheckBox(v, getCustomerInfo());
        // The favourites box starts unticked, so submissions go to the sink unless the user ticks
        // it.
        checkBoxFiller.execute(Boolean.FALSE);
    }

    protected Pair<ParamAction, OptionSelectionListener<ParamGroup, ParamOption>> createFormPair(Function0<ViewGroup> viewGroupSupplier, ControlFactory factory) {
        Function0 amountViewSupplier = getViewSupplier(WidgetIds.amountContainer);

        // formFiller is built here, during createParamAction in initialize, and getParameterValues
        // relies on it being set.
        formFiller = createLoader(getViewSupplier(WidgetIds.variantParamsContainer), new ControlBuilder<>(createDefaultCallback()), readArgumentValues(), VARIANT_PARAMS_FORM_KEY);
        formFiller.setEventRegistry(getEvents());

        // Validation covers both the base loader and the variant form through this collector,
        // which getLoaderResult returns.
        collector = new ResultCollector();
        collector.add(getLoader());
        collector.add(formFiller);

        // Returns the load action paired with the selection listener; createParamAction splits the
        // pair.
        return ParamsPresenters.createPresenter(getProduct(), this, getCustomerInfo(), getRequestContext(),
                createResultListener(), amountViewSupplier, viewGroupSupplier,
                getAmountHolder(), factory, getContentOperationFactoryRef(), getContext(), getEventBus(), this, FunctionMappers.mapFunction(new FilterStateCallback<>(formFiller), GroupDefaults.defaultGroup()), getRequestsManager(), getBlockedSource());
    }

    @Override
    protected ValidationSource<ValidationResult> getLoaderResult() {
        return collector;
    }

    @Override
    protected ParamAction createParamAction() {
        Function0 paramsViewSupplier = getViewSupplier(WidgetIds.paramsFormContainer);
        // amountHolder must exist before createFormPair, which hands it to the presenter through
        // getAmountHolder.
        amountHolder = new AmountHolder(getProduct().getQuantity(), getProduct().getConfig(), getRequestContext());
        Pair<ParamAction, OptionSelectionListener<ParamGroup, ParamOption>> pair = createFormPair(paramsViewSupplier, new ToggleController(new ViewEnabler(this::getSubmitButton)) {
            @Override
            public void enable() {
                // The submit button is enabled only for a positive amount
                if (amountHolder.getAmount() != null && amountHolder.getAmount().compareTo(Quantity.ZERO) > 0) {
                    super.enable();
                }
            }
        });
        // Kept for onOptionsSelected, which forwards selections to it.
        selectionListener = pair.getSecond();
        return pair.getFirst();
    }

    @Override
    public void onOptionsSelected(ParamGroup key, Set<ParamOption> value) {
        // Copied to a local so the null check and the call use the same reference; selections that
        // arrive before createParamAction has run are ignored.
        OptionSelectionListener<ParamGroup, ParamOption> selectionListener = this.selectionListener;
        if (selectionListener != null) {
            selectionListener.onOptionsSelected(key, value);
        }
    }

    protected AmountHolder getAmountHolder() {
        return amountHolder;
    }

    @Override
    protected ViewStrategy<? super ParamGroup> createCallback(IntentLauncher launcher, Context context, DialogsRequestsManager manager) {
        // The message mapper returns the text unchanged, and the OK button does nothing.
        DialogActionBuilder.Alert dialog = getDialogBuilder().withMessage((Function1<String, String>) s -> s).withPositiveButton(MessageIds.ok, () -> doNothing());

        ViewStrategy<? super ParamGroup> baseStrategy = super.createCallback(launcher, context, manager);
        StrategyRegistry<ParamGroup> result = new StrategyRegistry<>(baseStrategy);
        // Groups of type QR_CODE get a QR scan item factory that wraps the base strategy and reads
        // the attempt policy and the time left lazily; the registry is built on the base strategy
        // for the rest.
        result.addStrategy("QR_CODE", new QrScanItemFactory(baseStrategy, launcher, () -> getAttemptPolicy(), () -> getTimeLeftAccessor(), requireContext(), dialog));
        return result;
    }
}
