/*
 * Unchecked exception whose three constructors forward a message, a cause, or both to
 * RuntimeException unchanged.
 */
package com.zennotor.vcc.android.helpers.svg;

public class SVGParseException extends RuntimeException
{
  public SVGParseException(String message)
  {
    super(message);
  }

  public SVGParseException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public SVGParseException(Throwable cause)
  {
    super(cause);
  }

}
