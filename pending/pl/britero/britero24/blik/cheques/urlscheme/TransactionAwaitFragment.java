/*
 * Shows a waiting screen for a pending transaction. onActivityCreated requests the
 * "BlikApplicationWakeUp" package, and onTimerUpdate reads its "Time" value from the first row and
 * starts a WaitCountDownTimer with a 1000L tick. Status packages arrive in onStatusUpdate, where
 * they are mapped to a status type, and a LOGIN status cancels the running timer. The button and
 * the back press only hide the keyboard, and the back press is always reported as handled.
 */
package pl.britero.britero24.blik.cheques.urlscheme;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.repository.BlikActionPackage;
import pl.britero.britero24.blik.repository.BlikActionStatusType;

import roboguice.inject.InjectView;

import app.ui.lifecycle.BackPressHandler;
import unnamed.BlikActionStatusMapper;
import unnamed.CustomDataRequest;
import app.util.android.KeyboardUtils;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.ViewInjector;
import unnamed.WaitCountDownTimer;

public class TransactionAwaitFragment extends SimpleWindow implements BackPressHandler {

    public static final String WAKE_UP_PACKAGE_NAME = "BlikApplicationWakeUp";
    public static final String TIME_KEY = "Time";

    public static final String AWAIT_REPOSITORY_TAG = "TRANSACTION_AWAIT_REPOSITORY";
    public static final String STATUS_REPOSITORY_TAG = "TRANSACTION_STATUS_REPOSITORY";

    @RepositoryInstance(tag = STATUS_REPOSITORY_TAG)
    private DynamicRepository statusRepository;

    @RepositoryInstance(tag = AWAIT_REPOSITORY_TAG)
    private DynamicRepository timerRepository;

    @InjectView(R.id.progress)
    private ProgressBar progressBar;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    @InjectView(R.id.status_image)
    private ImageView statusImage;

    @InjectView(R.id.status_message)
    private TextView statusMessage;

    private BlikActionStatusMapper statusHelper;
    /**
     * Assigned only in onTimerUpdate. onStatusUpdate calls cancel on it, so it expects the timer
     * update to have come first.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new BlikActionStatusMapper(getWindowHelper(), this, false);
        ViewInjector.inject(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transaction_await_layout, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitle(ResourceStrings.get(R.string.PENDING_TRANSACTION_WINDOW_TITLE));
        confirmButton.setOnClickListener(this::onCancelClicked);

        // Only the timer repository is loaded here, and its result reaches onTimerUpdate through
        // AWAIT_REPOSITORY_TAG.
        CustomDataRequest request = new CustomDataRequest(new PackageInfoImpl("XP", WAKE_UP_PACKAGE_NAME));
        timerRepository.requestLoad(request, RepositoryLoadMode.DEFAULT);
    }


    private void onCancelClicked(View v) {
        // This hides the keyboard only and does not stop the timer or any repository request.
        KeyboardUtils.hideKeyboard(getContext());
    }


    @RepositoryUpdate(tag = AWAIT_REPOSITORY_TAG)
    public void onTimerUpdate(CustomDataPackage customDataPackage) {
        String timerString = (String) ((CustomData) customDataPackage.getCustomDataTable().first()).getData().get(TIME_KEY);
        // A value such as "30" becomes 30 and is passed on unchanged. Text that is not numeric
        // throws NumberFormatException out of the update.
        int time = Integer.parseInt(timerString);

        // Each update replaces the field, so only the most recently started timer can be cancelled
        // later.
        countDownTimer = new WaitCountDownTimer(this, time, 1000L);
        countDownTimer.start();
    }

    @RepositoryUpdate(tag = STATUS_REPOSITORY_TAG)
    public void onStatusUpdate(BlikActionPackage blikActionPackage) {
        BlikActionStatusType status = statusHelper.toStatusType(blikActionPackage);

        // Only LOGIN stops the countdown, and every other status leaves the timer running.
        if (status == BlikActionStatusType.LOGIN) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean handlesBackPress() {
        KeyboardUtils.hideKeyboard(getContext());
        // Returns true on every call after hiding the keyboard.
        return true;
    }
}
