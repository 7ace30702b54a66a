/*
 * RecyclerView holder that forwards clicks to a settable listener but drops further clicks for a
 * delay after each accepted one. An accepted click turns isClickEnabled off before calling the
 * listener, and a Timer task turns it back on after clickTimes milliseconds.
 */
package ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

public abstract class ClickDelayViewHolder
extends RecyclerView.ViewHolder
implements View.OnClickListener {
    private final int clickDelayMs = 1000;
    private View.OnClickListener clickListener;
    private int clickTimes;
    private boolean isClickEnabled;

    protected ClickDelayViewHolder(ViewGroup viewGroup, int layoutId) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
        // -1 marks that no listener has been set yet; the first non-null listener sets the delay
        // to 1000 ms.
        this.clickTimes = -1;
        this.isClickEnabled = false;
    }

    protected ClickDelayViewHolder(View view) {
        super(view);
        this.clickTimes = -1;
        this.isClickEnabled = false;
    }

    static void setClickEnabled(ClickDelayViewHolder holder, boolean value) {
        holder.isClickEnabled = value;
    }

    private void scheduleReenable() {
        // Each accepted click creates a new Timer, whose task runs on that timer's own background
        // thread.
        new Timer().schedule(new TimerTask(){

            @Override
            public void run() {
                ClickDelayViewHolder.setClickEnabled(ClickDelayViewHolder.this,true);
            }
        }, clickTimes);
    }

    public void setClickListener(View.OnClickListener listener) {
        if (listener == null) {
            // A null listener only disables clicks; the previous listener stays stored.
            this.isClickEnabled = false;
            return;
        }
        this.clickListener = listener;
        this.isClickEnabled = true;
        if (this.clickTimes != -1) return;
        this.clickTimes = 1000;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            View.OnClickListener current = this.clickListener;
            // further clicks are ignored until the delay has passed
            if (current != null && this.isClickEnabled) {
                this.isClickEnabled = false;
                current.onClick(view);
                this.scheduleReenable();
            }
        } finally {
            // The finally block makes the exit callback run even when the listener throws.
            Callback.onClick_EXIT();
        }
    }
}
