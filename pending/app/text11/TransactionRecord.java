/*
 * Holds a session state and a service holder in two private labeled fields, with no accessors.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class TransactionRecord
{
    @FieldLabel("\uffa3\ufffa\uffa3\uffd9")
    private SessionState cardInfo;
    
    @FieldLabel("\uffb8\uffea\uffb5")
    private ServiceHolder session;
}
