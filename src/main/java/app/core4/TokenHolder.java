package app.core4;

import app.ui.annotation.FieldLabel;

public final class TokenHolder
{
    @FieldLabel("\uffad\uffe8\uffa5")
    private char[] tokenBuffer;
}
