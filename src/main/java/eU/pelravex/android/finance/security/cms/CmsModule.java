/*
 * Two-way CMS transform in which encryptAndSign prepares outgoing bytes and decode reverses that
 * work for the same mode.
 */
package eu.pelravex.android.finance.security.cms;

public interface CmsModule {

  public byte[] encryptAndSign(byte[] data, CryptoQueryMode queryMode);

  public byte[] decode(byte[] data, CryptoQueryMode queryMode) throws Exception;

}
