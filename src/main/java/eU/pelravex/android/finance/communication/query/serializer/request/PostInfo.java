package eu.pelravex.android.finance.communication.query.serializer.request;

import unnamed.QueryElement;

/**
 * Written as a "post" element: the form's name ("id") and its parameters.
 */
public interface PostInfo extends QueryElement {

	String getName();
}
