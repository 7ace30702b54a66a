package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Both fields are final and set once, in the constructor.
 */
public final class CredentialPair
{
    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5\uffee\uffc3\uffd3\ufffb")
    private final String token;
    @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
    private final String secret;
    
    public CredentialPair(String token, String secret)
    {
        this.token = token;
        this.secret = secret;
    }
}
