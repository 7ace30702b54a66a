/*
 * Query with no fields of its own, sent as the body when listing event instances.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.entity.QueryRequest;

public class EmptyEventQuery extends QueryRequest {

}
