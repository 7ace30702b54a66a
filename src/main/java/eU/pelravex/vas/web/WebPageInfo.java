/*
 * Parcelable navigation target that carries only a url.
 */
package eu.pelravex.vas.web;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface WebPageInfo extends ParcelableTarget {
  String getUrl();
}
