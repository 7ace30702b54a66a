/*
 * Target exposing the recipient address and subject an e-mail action needs.
 */
package eu.pelravex.vas.contact;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface EmailData extends ParcelableTarget {
  String getEmailSendTo();

  String getEmailSubject();
}
