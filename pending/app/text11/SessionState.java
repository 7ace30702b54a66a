package app.text11;

import app.ui.annotation.FieldLabel;

public final class SessionState {
    
    /**
     * Label values are escaped character sequences; keep them in escaped form.
     */
    @FieldLabel(value = "\uffaf\ufff0\uffa2\uffd8\ufffa\uffff\uffc9")
    private ConfigStrings profile;
    
    @FieldLabel(value = "\uffa7\ufff1\uffb5")
    private TokenStore2 token;
}
