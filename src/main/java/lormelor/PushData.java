package lormelor;

import com.sylatix.mpsdk.lormelor.api.json.CmsDSessionData;

/**
 * Interface for PushData operations.
 */
public interface PushData {
  /**
   * getResponseHost method for getting a response host.
   * @return a host string.
   */
  String getResponseHost();

  /**
   * getMobileKeysetId method for getting mobile key set id.
   * @return id as string.
   */
  String getMobileKeysetId();

  /**
   * getSessionData method for getting CmsDSessionData instance.
   * @return a CmsDSessionData instance to work with.
   */
  CmsDSessionData getSessionData();
}
