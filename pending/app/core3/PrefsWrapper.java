package app.core3;

public final class PrefsWrapper implements PrefsContract {
    private final PrefsHolder holder;

    /**
     * The holder reference is fixed at construction.
     */
    public PrefsWrapper(PrefsHolder holder) {
        this.holder = holder;
    }

}
