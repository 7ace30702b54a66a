package unnamed;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

/**
 * The page client of the account-by-transfer form. The page's files go through the form's
 * uploads (FileUploadHandler, reached by the chrome client and the page's script bridge); pages
 * load as in any web-view form.
 */
public class AccountTransferWebViewClient extends BriteroWebViewClient {

	public AccountTransferWebViewClient(BriteroWebViewFormFragment window, FileUploadHandler uploads) {
		super(window);
	}
}
