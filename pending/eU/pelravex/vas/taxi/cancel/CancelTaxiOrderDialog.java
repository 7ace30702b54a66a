/*
 * Shows a dialog that asks the user why they are cancelling a taxi order, then sends that reason
 * as a cancel request for the order id stored in the fragment arguments. onComponentReady builds
 * the cancel action and onContentViewCreated finds the reason field, so both must have run before
 * the positive button is pressed. The positive button checks the reason and runs the action. The
 * outcome comes back through onResult, which either tracks the event, removes the notification and
 * closes as positive, or shows an error toast and closes as negative.
 */
package eu.pelravex.vas.taxi.cancel;

import operation.binding.Operation;
import operation.binding.ResultListener;

import res.IntegerIds;
import res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.text10.TextViewActions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.RefreshOnEventHandler;
import eu.pelravex.vas.checkout2.OrderRequest;
import eu.pelravex.vas.checkout2.OrderStatusResult;
import eu.pelravex.vas.dialog4.DynamicDialogFragment;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.notificationui.NotificationFactory;
import eu.pelravex.vas.notificationui.NotificationId;
import eu.pelravex.vas.notificationui.NotificationRemovingIntentManipulator;
import eu.pelravex.vas.checkout.CancelOrderActions;
import eu.pelravex.vas.property.SimpleProperty;
import eu.pelravex.vas.util.ViewUtils;

import order.ResultState;

import java.util.Collections;

import fragments.FragmentArguments;

import arguments.OrderIdArgument;

public class CancelTaxiOrderDialog extends DynamicDialogFragment implements ResultListener<ResultState> {
    /**
     * Stores the order id and the notification id in the arguments bundle. onCancelClicked reads
     * the order id back and cancelOrder reads the notification id, so both entries must stay in
     * this builder.
     */
    public static CancelTaxiOrderDialog newInstance(long orderId, NotificationId notificationId) {
        return (CancelTaxiOrderDialog) FragmentArguments.of(new CancelTaxiOrderDialog()).add(new OrderIdArgument(orderId)).add(new NotificationRemovingIntentManipulator(notificationId)).build();
    }

    /**
     * Removes the notification whose id newInstance stored. It sends no request of its own and is
     * called only from the success branch of onResult.
     */
    private void cancelOrder() {
        NotificationFactory.createRemover(getContext()).execute(NotificationRemovingIntentManipulator.fromBundle(getArguments()));
    }

    /**
     * Assigned in onComponentReady and unset before then.
     */
    private ValueAction<OrderRequest> cancelAction;
    /**
     * Assigned in onContentViewCreated and read by onCancelClicked.
     */
    private EditText reasonField;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.dialog_taxi_cancel_reason;
    }

    @Override
    protected void configureDialog(AlertDialog.Builder builder, View content, Bundle savedInstanceState) {
        builder.setTitle(StringIds.taxi_cancel_title);
        builder.setNegativeButton(StringIds.general_cancel, getCancelListener());
        DialogInterface.OnClickListener listener = createCancelListener();
        // The same listener instance is registered with the base class for BUTTON_POSITIVE and
        // also handed to the builder.
        registerButtonListener(listener, AlertDialog.BUTTON_POSITIVE);
        builder.setPositiveButton(getString(StringIds.taxi_cancel_ok), listener);
    }

    private DialogInterface.OnClickListener createCancelListener() {
        CancelTaxiOrderDialog self = this;
        return (dialog, which) -> self.onCancelClicked(dialog, which);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        String reason = CancelTaxiOrderDialog.this.reasonField.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a reason made only of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(reason)) {
            ViewUtils.showToast(getContext(), getString(StringIds.taxi_cancel_empty_error), Toast.LENGTH_SHORT);
        } else {
            long orderId = OrderIdArgument.fromBundle(getArguments());
            // The reason travels as a single property keyed "cancel_order_reason" inside a
            // one-element list.
            SimpleProperty<String> property = new SimpleProperty<>("cancel_order_reason", "", reason);
            cancelAction.execute(new OrderRequest(orderId, Collections.singletonList(property)));
        }
    }

    @Override
    protected void onDialogCreated(AlertDialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // Keeps the soft keyboard open so the reason can be typed at once; this is skipped
            // when the dialog has no window.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void onComponentReady(Bundle savedInstanceState) {
        super.onComponentReady(savedInstanceState);
        // The status query refreshes on component events while showing the progress holder. This
        // dialog is passed as the listener, so onResult receives the cancel outcome.
        Operation<OrderStatusResult> query = EventBinder.forQuery(getComponent(), getOperationFactory().create(OrderStatusResult.class), new RefreshOnEventHandler(getProgressHolder()));
        cancelAction = CancelOrderActions.createCancelOrderRequest(getComponent(), query, this);
    }

    @Override
    public void onResult(ResultState result) {
        // Both branches close the dialog, so a failed cancel does not leave it open for another
        // try.
        if (result.isSuccess()) {
            getComponent().getEventTracker().send("CancelTaxiOrder").execute();
            cancelOrder();
            confirmDialogSelection(new ButtonClickedEvent(AlertDialog.BUTTON_POSITIVE));
        } else {
            ViewUtils.showToast(getContext(), getString(StringIds.taxi_cancel_error), Toast.LENGTH_LONG);
            confirmDialogSelection(new ButtonClickedEvent(AlertDialog.BUTTON_NEGATIVE));
        }
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        TextView hintView = (TextView) contentView.findViewById(ViewIds.taxi_cancel_reason_hint);
        // One integer resource feeds both the hint text and the field setup, so the limit shown
        // and the limit applied stay equal.
        int maxLength = getResources().getInteger(IntegerIds.taxi_cancel_reason_size);
        hintView.setText(getString(StringIds.taxi_cancel_reason_hint, String.valueOf(maxLength)));

        reasonField = (EditText) contentView.findViewById(ViewIds.taxi_cancel_reason);
        TextViewActions.textAppearance(maxLength).execute(reasonField);
    }

    /**
     * Left empty, because the operation is built in onComponentReady instead.
     */
    @Override
    protected void onOperationCreated(ScreenInitializer initializer, Bundle savedInstanceState) {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
