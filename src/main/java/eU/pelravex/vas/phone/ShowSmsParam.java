/*
 * A phone-number action that also carries message action parameters, used for SMS.
 */
package eu.pelravex.vas.phone;

import unnamed.MessageActionParam;

public interface ShowSmsParam extends PhoneNumber, MessageActionParam {

}
