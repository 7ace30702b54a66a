package app.protection;

/**
 * Adds nothing beyond passing the binding to the base view holder.
 */
public final class ListenerAdapter extends BaseViewHolder {
    public ListenerAdapter(V1.a_2 viewBinding) {
        super(viewBinding);
    }
}
