/*
 * Project type for OkHttp's Call.Factory contract; it adds no members.
 */
package eu.pelravex.vas.web;

import okhttp3.Call;

public interface HttpCallFactory extends Call.Factory {

}
