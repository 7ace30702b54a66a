/*
 * Drives the first login step and the hand-off to the password step. initViews creates the init
 * repository and routes its StepEvent results to the inner NextStepHandler. startLogin then posts
 * the login and first-login flag through that repository, so initViews must run before any login
 * starts. When the step event arrives, the handler builds SecondStepInfo from the event, the
 * default nick and the flag, and swaps the password fragment into the single fragment slot. Result
 * codes reaching the handler decide whether the activity finishes and whether success is returned.
 */
package pl.britero.britero24.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.dorrebex.modules.custom.model.AdditionalData;
import com.dorrebex.modules.custom.model.AdditionalDataDataSet;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.basewindow.BriteroLoginActivity;
import pl.britero.britero24.ui.login.logininit.LoginInitPostInfo;

import unnamed.BaseStepHandler;
import unnamed.LoginRequests;
import unnamed.NextStepListenerFactory;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.SecondStepInfo;
import unnamed.SecondStepInfoBuilder;
import unnamed.SettingsRegistry;
import unnamed.StepResult;
import unnamed.SuccessResult;
import unnamed.WindowModel;

public class LoginActivity extends BriteroLoginActivity {
    /**
     * Tag under which initViews creates the init repository.
     */
    private static final String INIT_REPOSITORY_TAG = "LOGIN_INIT_REPOSITORY";

    private PostRepository initRepository;

    public static Intent createIntent(Context context, boolean isFirstLogin){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(BriteroLoginFirstStepFragment.ARG_FIRST_LOGIN, isFirstLogin);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.LOGIN_WINDOW_TITLE);
    }

    @Override
    public String getSavedNick() {
        //pobieranie zapamietanego nika
        AdditionalDataDataSet ads = (AdditionalDataDataSet)SettingsRegistry.getInstance().get("XD");
        String userName2 = null;
        if(ads!=null){
            // This assumes the table holds at least one entry whenever the set exists.
            userName2 = (String)((AdditionalData) ads.getAdditionalDataTable().first()).getData().get("EMB_LOGIN_UserLogin");
        }
        return userName2;
    }

    @Override
    public void showSecondStep() {
        // Posts the init request straight away, using the inherited defaultNick and isFirstLogin
        // fields.
        startLogin(defaultNick,isFirstLogin);
    }

    @Override
    public void initViews() {
        // startLogin dereferences this field, so initViews must run before any login request.
        initRepository = PostRepositoryFactory.create(this, INIT_REPOSITORY_TAG);
        // NextStepHandler is an inner class and needs its enclosing LoginActivity, which is passed
        // alongside the handler class.
        initRepository.when(LoginRequests.StepEvent.class).handleWithEnclosing(NextStepHandler.class, this);
        DialogProgressManager manager = DialogProgressManager.getInstance(this);
        initRepository.setProgressManager(manager);
    }

    @Override
    public void startLogin(String usernmae, boolean isFirst) {
        // The username and first-login flag are posted in INITIAL mode; the answer comes back as a
        // StepEvent handled by NextStepHandler.
        LoginInitPostInfo info = new LoginInitPostInfo()
                .setLogin(usernmae)
                .setFirstLogin(isFirst);
        this.initRepository.load(info, RepositoryLoadMode.INITIAL);
    }

    @Override
    public void replaceFragment(FragmentTransaction ft, SecondStepInfo secondStepInfo) {
        // Only fills the caller's transaction and registers the handler; the caller has to commit
        // ft. The "LOGIN_PASSWORD" tag used in the replace is the same tag registered with
        // passwordFragmentHandler.
        LoginSecondStepFragment step = LoginSecondStepFragment.newInstance(secondStepInfo);
        ft.setCustomAnimations(R.anim.test_alpha, R.anim.test_alpha_out)
            .replace(R.id.single_fragment, step, "LOGIN_PASSWORD");
        getWindowHelper().getResultHandlers().registerFragment("LOGIN_PASSWORD", this.helperFragment, step, this.passwordFragmentHandler);
    }

    @Override
    public void showFirstStep() {
        BriteroLoginFirstStepFragment changePassword = BriteroLoginFirstStepFragment.newInstance(isFirstLogin);
        // commitNow adds the fragment synchronously, so it is already attached when the next line
        // registers it under "ENTER_NIK_FRAGMENT".
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.test_alpha, R.anim.test_alpha_out).replace(R.id.single_fragment, changePassword, "ENTER_NIK_FRAGMENT").commitNow();
        getWindowHelper().getResultHandlers().registerFragment("ENTER_NIK_FRAGMENT", this.helperFragment, changePassword, this.nikFragmentHandler);
    }


    /**
     * Handles the init repository's step event and the results that come back to this activity
     * through the listener registered under NEXT_STEP_TAG.
     */
    public class NextStepHandler extends BaseStepHandler {
        public static final String NEXT_STEP_TAG = "LOGIN_NEXT_STEP";
        /**
         * Built from this handler and registered under NEXT_STEP_TAG in registerNextStep.
         */
        private ResultListener nextStepListener = NextStepListenerFactory.create(this);

        @Override
        public void onPostResult(StepResult stepResult) {
            // The cast relies on initViews routing only StepEvent results to this handler.
            proceedToSecondStep((LoginRequests.StepEvent) stepResult);
        }

        @Override
        public void onCreate(ResultCallback callback, WindowModel windowModel) {
            // Both onCreate overloads cast their window argument to SimpleWindow and share
            // registerNextStep.
            registerNextStep(callback, (SimpleWindow) windowModel);
        }

        @Override
        public void onCreate(ResultCallback callback, Object soul) {
            registerNextStep(callback, (SimpleWindow) soul);
        }

        /**
         * Private route for incoming results; outside code reaches it through the static
         * dispatchResult.
         */
        private void forwardResult(int resultCode, Intent intent) {
            handleResult(resultCode, intent);
        }

        protected void handleResult(int resultCode, Intent intent) {
            // RESULT_OK (-1) sets OK, finishes the activity and returns success. RESULT_CANCELED
            // (0) sets cancelled and finishes without returning a result. Code 2 returns success
            // and leaves the activity open. Any other code, such as 5, throws
            // IllegalStateException carrying the code and the intent.
            switch (resultCode){
                case Activity.RESULT_OK:
                    ((SimpleWindow) getContext()).setResultCode(RESULT_OK);
                    LoginActivity.this.finish();
                    returnResult(new SuccessResult());
                    break;
                case Activity.RESULT_CANCELED:
                    ((SimpleWindow) getContext()).setResultCode(RESULT_CANCELED);
                    LoginActivity.this.finish();
                    break;
                case 2:
                    returnResult(new SuccessResult());
                    break;
                default:
                    throw new IllegalStateException(
                            String.format("Ilelgal Result Exception resultCode: %s, intent: %s", resultCode, intent)
                    );
            }
        }

        public void registerNextStep(ResultCallback<SuccessResult> callback, SimpleWindow context) {
            // The base onCreate runs first so that getContext() returns the window before the
            // listener is registered on it.
            super.onCreate(callback, context);
            ((SimpleWindow) getContext()).getWindowHelper().getResultHandlers().registerListener(NEXT_STEP_TAG, nextStepListener);
        }

        public void proceedToSecondStep(LoginRequests.StepEvent stepEvent) {
            // SecondStepInfo combines the server step event with the nick and flag held by the
            // activity. Success is returned before the password fragment is swapped in, and that
            // swap is committed synchronously.
            SecondStepInfo secondStepInfo = new SecondStepInfoBuilder().build(stepEvent,defaultNick,isFirstLogin);
            returnResult(new SuccessResult());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            replaceFragment(ft, secondStepInfo);
            ft.commitNow();
        }

        /**
         * Static entry point that lets outside code deliver a result to the private forwardResult.
         */
        public static void dispatchResult(final LoginActivity.NextStepHandler $this, int resultCode, Intent intent) {
            $this.forwardResult(resultCode, intent);
        }
    }


}
