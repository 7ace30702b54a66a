package pl.britero.britero24.authorization;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.authentication.model.authorization.Authorization;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.ui.login.basewindow.BriteroLoginSecondStepFragment;

import unnamed.AuthStepHandler;
import unnamed.CancelHandler;
import unnamed.ErrorHandler2;
import unnamed.FinishHandler;
import unnamed.LoginRequests;
import unnamed.PinSupport;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.SecondStepInfo;

public class LoginSecondStepAuthTypeForm extends BriteroLoginSecondStepFragment {

	private static final String REPOSITORY_TAG = "LOGIN_SECOND_STEP_AUTH_TYPE_REPOSITORY";
	private PostRepository repository;

	@Parameter(name = LoginAuthTypeActivity.EXTRA_AUTHORIZATION_OBJECT)
	@SaveState(name = LoginAuthTypeActivity.EXTRA_AUTHORIZATION_OBJECT)
	private Authorization authorization;

	public static LoginSecondStepAuthTypeForm newInstance(SecondStepInfo info, Authorization authorization){
		Bundle args = new Bundle();
		args.putSerializable("LoginSecondStepInfo", info);
		args.putSerializable(LoginAuthTypeActivity.EXTRA_AUTHORIZATION_OBJECT, authorization);
		LoginSecondStepAuthTypeForm form = new LoginSecondStepAuthTypeForm();
		form.setArguments(args);
		return form;
	}

	@Override
	public void setupComponents() {
		repository = PostRepositoryFactory.create(this, REPOSITORY_TAG);

		repository.getCache(LoginRequests.StepEvent.class).addHandler(AuthStepHandler.class);
		repository.getCache(LoginRequests.AuthRequestEvent.class).addHandler(ErrorHandler2.class);
		repository.getCache(LoginRequests.ErrorEvent.class).addHandler(CancelHandler.class);
		repository.getCache(LoginRequests.FinishEvent.class).addHandler(FinishHandler.class);
	}

	@Override
	public void onLoginReady() {
		//we init progress manager in this step
		DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
		repository.setResultListener(progressManager);
	}


	@Override
	public void submitMobileLogin() {
		Dictionary dict = new Dictionary();
		dict.put(LoginAuthTypeActivity.EXTRA_LOGIN, getUserId());
		dict.put(LoginAuthTypeActivity.EXTRA_PASSWORD, getPinText());

		if(PinSupport.isEnabled()) {
			dict.put(LoginAuthTypeActivity.EXTRA_PIN, Boolean.valueOf(true));
		}

		AuthPostInfo postInfo = new AuthPostInfo();
		postInfo.setOperationId(authorization.getObjID());
		postInfo.setAdditionalData(dict);

		repository.requestLoad(postInfo, RepositoryLoadMode.DEFAULT);
	}

	@Override
	public void submitStandardLogin() {
		Dictionary additionalData = new Dictionary();
		additionalData.put(LoginAuthTypeActivity.EXTRA_LOGIN, getUserId());
		additionalData.put(LoginAuthTypeActivity.EXTRA_PASSWORD, getPasswordText());
		if(PinSupport.isEnabled()) {
			additionalData.put(LoginAuthTypeActivity.EXTRA_PIN, Boolean.valueOf(false));
		}

		AuthPostInfo postInfo = new AuthPostInfo();
		postInfo.setOperationId(authorization.getObjID());
		postInfo.setAdditionalData(additionalData);
		repository.requestLoad(postInfo, RepositoryLoadMode.DEFAULT);
	}


	@Override
	public void setupUserIdEditing() {
		//nope, we do not edit user id here
	}

	@Override
	public void initLoginData()
	{
		String additionalInformation = authorization.getMessage();
		if (!TextUtils.isEmpty(additionalInformation)) {
			additionalDescription.setText(additionalInformation);
			additionalDescription.setVisibility(View.VISIBLE);
		}
	}


}
