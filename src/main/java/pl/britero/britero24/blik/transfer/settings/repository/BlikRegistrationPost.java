/*
 * Request body for the BLIK registration action, sent under the PERFORM action name. It serializes
 * a fixed context tag as p0 and a dictionary holding the chosen account id as p1.
 */
package pl.britero.britero24.blik.transfer.settings.repository;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

public class BlikRegistrationPost extends PostInfoImpl
{
  /**
   * Same tag the registration form uses to load its texts.
   */
  private static final String changesTag = "BlikTransferRegistrationChanges";
  private static final String accountIdKey = "AccountId";
  private static final String performAction = "PERFORM";

  @Element(name = "p0", required = false)
  private String context = changesTag;
  @Element(name = "p1", required = false)
  private Dictionary dictionary = new Dictionary();

  public BlikRegistrationPost()
  {
    super(performAction);
  }

  public void setAccountId(String accountId)
  {
    // The id is stored under the AccountId key of the p1 dictionary.
    dictionary.put(accountIdKey, accountId);
  }
}
