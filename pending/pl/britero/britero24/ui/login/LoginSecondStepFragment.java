/*
 * Runs the password step of login. It gets SecondStepInfo through its arguments and posts the
 * credentials through an auth repository. setupComponents creates that repository and sends each
 * response event type to its own handler class, so it must run before onLoginReady or either
 * submit. The mobile and standard submits build the same post, differing only in where the secret
 * comes from (PIN text or entered password) and in the login type.
 */
package pl.britero.britero24.ui.login;

import android.os.Bundle;

import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.repository.PostRepository;

import pl.britero.britero24.ui.login.basewindow.BriteroLoginSecondStepFragment;
import pl.britero.britero24.ui.login.login.LoginType;
import pl.britero.britero24.ui.login.loginauth.LoginAuthPostInfo;

import unnamed.AuthStepHandler;
import unnamed.CancelHandler;
import unnamed.ErrorHandler2;
import unnamed.FinishHandler;
import unnamed.LoginRequests;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.SecondStepInfo;

public class LoginSecondStepFragment extends BriteroLoginSecondStepFragment {
    private static final String AUTH_REPOSITORY_TAG = "LOGIN_AUTH_REPOSITORY";
    private PostRepository authRepository;

    /**
     * The step info is stored as a Serializable under the key "LoginSecondStepInfo".
     */
    public static LoginSecondStepFragment newInstance(SecondStepInfo secondStepInfo){
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoginSecondStepInfo", secondStepInfo);
        LoginSecondStepFragment loginSecondStepFragment = new LoginSecondStepFragment();
        loginSecondStepFragment.setArguments(bundle);
        return loginSecondStepFragment;
    }

    @Override
    public void setupComponents() {
        // onLoginReady and both submit methods dereference this field.
        authRepository = PostRepositoryFactory.create(this, AUTH_REPOSITORY_TAG);
        // Step, auth-request, error and finish events each go to a separate handler class.
        authRepository.when(LoginRequests.StepEvent.class).handleWith(AuthStepHandler.class);
        authRepository.when(LoginRequests.AuthRequestEvent.class).handleWith(ErrorHandler2.class);
        authRepository.when(LoginRequests.ErrorEvent.class).handleWith(CancelHandler.class);
        authRepository.when(LoginRequests.FinishEvent.class).handleWith(FinishHandler.class);
    }

    @Override
    public void onLoginReady() {
        DialogProgressManager manager = DialogProgressManager.getInstance(getActivity());
        // Attaches a progress dialog of the host activity to the auth repository.
        authRepository.setProgressManager(manager);
    }

    @Override
    public void submitMobileLogin() {
        // The PIN text is turned into a char array and wrapped in SecureCharSequence for the post.
        String newPassword = getPinText();
        LoginAuthPostInfo postInfo = new LoginAuthPostInfo()
                .setLogin(getLoginSecondStepInfo().getLogin())
                .setPassword(new SecureCharSequence(newPassword.toCharArray()))
                .setFirstLogin(getLoginSecondStepInfo().isFirstLogin())
                .setLoginType(LoginType.MOBILE);
        this.authRepository.load(postInfo, RepositoryLoadMode.INITIAL);
    }

    @Override
    public void submitStandardLogin() {
        String newPassword;
        // Any exception from getEnteredPassword is rethrown as an unchecked IllegalStateException,
        // so no request is sent when it fails.
        try {
            newPassword = getEnteredPassword();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LoginAuthPostInfo postInfo = new LoginAuthPostInfo()
                .setLogin(getLoginSecondStepInfo().getLogin())
                .setPassword(new SecureCharSequence(newPassword.toCharArray()))
                .setFirstLogin(getLoginSecondStepInfo().isFirstLogin())
                .setLoginType(LoginType.STANDARD);
        this.authRepository.load(postInfo, RepositoryLoadMode.INITIAL);
    }


    @Override
    public void initLoginData() {
        
    }


}
