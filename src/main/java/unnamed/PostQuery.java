package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfo;

/**
 * A request that posts one form.
 */
public class PostQuery extends QueryData {

	public PostQuery(PostInfo postInfo) {
		super(postInfo);
	}
}
