package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;

/**
 * What a repository reports of a response beside its packages, with the response's header.
 */
public interface StepResult {

	Header getHeader();
}
