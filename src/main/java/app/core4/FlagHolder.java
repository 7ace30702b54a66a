package app.core4;

public final class FlagHolder {
    /**
     * Being final, the field always holds Boolean.TRUE.
     */
    public static final Boolean enabled = Boolean.TRUE;
}
