/*
 * View holder that passes its view binding straight to BaseViewHolder and adds nothing of its own.
 */
package app.protection;

public final class ListenerAdapter extends BaseViewHolder {
    public ListenerAdapter(androidx.viewbinding.ViewBinding viewBinding) {
        super(viewBinding);
    }
}
