package unnamed;

import android.os.Bundle;

import com.dorrebex.datatypes.SecureCharSequence;
import com.dorrebex.modules.authentication.model.authorization.Authorization;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationDataSet;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;
import com.dorrebex.modules.authentication.model.authorization.summary.AuthorizationSummaryDataSet;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsHeader;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsItem;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.model.data.BankingPackage;

import pl.britero.britero24.authorization.AuthPostInfo;

/**
 * The presenter of an operation's summary window: the operation's summary (SU: header and rows)
 * and the authorization the controller asks for (AT: the authorization and its options), as the
 * controller last sent them. The window sends the authorization (AUTH: the operation, the code
 * entered, the authorization's data digest and additional parameters); an answer that asks for
 * another authorization shows it, any other answer means the operation is authorized. A cancelled
 * summary closes when the controller answers. The countdown of the authorization is kept here, so
 * the window's rebuilds find it running.
 */
public class SummaryFormModel extends BasePresenter {

	public static final String REPOSITORY_TAG = "SUMMARY_REPOSITORY";

	@RepositoryInstance(tag = REPOSITORY_TAG)
	DynamicRepository repository;

	private final AuthorizationTimer authorizationTimer = new AuthorizationTimer();
	private AuthorizationSummaryDataSet summary;
	private AuthorizationDataSet authorization;
	private boolean cancelled;
	private boolean authorized;

	public SummaryFormModel(Bundle parameters) {
		summary = (AuthorizationSummaryDataSet) SettingsRegistry.getInstance().get(AuthorizationSummaryDataSet.NAME);
		authorization = (AuthorizationDataSet) SettingsRegistry.getInstance().get(AuthorizationDataSet.NAME);
	}

	/**
	 * The summary's title (its first header); null when there is none.
	 */
	public String getSummaryTitle() {
		if (summary == null || summary.getDynamicDetailsHeaderTable().isEmpty()) {
			return null;
		}
		return ((DynamicDetailsHeader) summary.getDynamicDetailsHeaderTable().first()).getLabel();
	}

	public List<DynamicDetailsItem> getSummaryRows() {
		List<DynamicDetailsItem> rows = new ArrayList<>();
		if (summary != null) {
			for (Object row : summary.getDynamicDetailsItemTable()) {
				rows.add((DynamicDetailsItem) row);
			}
		}
		return rows;
	}

	/**
	 * The authorization asked for; null when none was sent.
	 */
	public Authorization getAuthorization() {
		if (authorization == null || authorization.getAuthorizationTable().isEmpty()) {
			return null;
		}
		return (Authorization) authorization.getAuthorizationTable().first();
	}

	public List<AuthorizationOptions> getAuthorizationOptions() {
		List<AuthorizationOptions> options = new ArrayList<>();
		if (authorization != null) {
			for (Object option : authorization.getAuthorizationOptionsTable()) {
				options.add((AuthorizationOptions) option);
			}
		}
		return options;
	}

	/**
	 * Sends the authorization with the code entered (null when the authorization asks for none).
	 */
	public void authorize(SecureCharSequence code) {
		Authorization current = getAuthorization();
		AuthPostInfo postInfo = new AuthPostInfo()
				.setOperationId(current.getObjID())
				.setOperationCode(code)
				.setDataShortcut(current.getDataDigest())
				.setAdditionalData(current.getAdditionalParameters());
		repository.load(new PostQuery(postInfo), RepositoryLoadMode.REFRESH);
	}

	@RepositoryUpdate(tag = REPOSITORY_TAG)
	void update(PackageContainer packages) {
		if (cancelled) {
			close(eActivity.eCloseReason.Back_Button_Clicked);
			return;
		}
		AuthorizationDataSet next = null;
		for (BankingPackage received : packages.getPackages()) {
			if (received instanceof AuthorizationDataSet) {
				next = (AuthorizationDataSet) received;
			} else if (received instanceof AuthorizationSummaryDataSet) {
				summary = (AuthorizationSummaryDataSet) received;
			}
		}
		if (next != null) {
			authorization = next;
		} else {
			authorized = true;
			authorizationTimer.stop();
		}
		dataChanged();
	}

	/**
	 * The window's requests go through this repository; their answers come to this presenter.
	 */
	public DynamicRepository getEventDispatcher() {
		return repository;
	}

	public boolean isAuthorized() {
		return authorized;
	}

	/**
	 * The user gave up the authorization.
	 */
	public void cancel() {
		cancelled = true;
		authorizationTimer.stop();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public AuthorizationTimer getAuthorizationTimer() {
		return authorizationTimer;
	}

	/**
	 * The authorization with these options begins: they are not finished (yet).
	 */
	public void startAuthorization(AuthorizationOptions options) {
		options.setFinished(false);
	}

	public void dispatch(CloseEvent event) {
		close(event.getReason());
	}
}
