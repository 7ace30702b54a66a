package unnamed;

/**
 * The first login step as its host sees it: the identifier typed so far, whether this is the first
 * login (the identifier is typed) or a repeat one (it comes from the session), and the content the
 * login was opened for.
 */
public interface LoginFirstStepView {

	void clearUserId();

	String getUserId();

	boolean isFirstLogin();

	int getContentId();

	String getContentParameter();
}
