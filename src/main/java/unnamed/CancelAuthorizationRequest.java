package unnamed;

import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.repository.builder.DynamicRepository;

import pl.britero.britero24.authorization.AuthPostInfo;

/**
 * Withdraws an operation's authorization: the authorization post (AUTH) for the operation with
 * the answer given ("0": declined), sent through the summary window's repository, whose presenter
 * gets the controller's answer.
 */
public class CancelAuthorizationRequest {

	private final String operationId;
	private final String answer;
	private DynamicRepository dispatcher;

	public CancelAuthorizationRequest(String operationId, String answer) {
		this.operationId = operationId;
		this.answer = answer;
	}

	public void setDispatcher(DynamicRepository dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void send() {
		AuthPostInfo postInfo = new AuthPostInfo()
				.setOperationId(operationId)
				.setOperationCode(new SecureCharSequence(answer.toCharArray()));
		dispatcher.load(new PostQuery(postInfo), RepositoryLoadMode.REFRESH);
	}
}
