package eu.pelravex.vas.messages;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import dialogs.DialogButton;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.entity.ActionHolder;
import eu.pelravex.vas.feedback.Sentiment;
import eu.pelravex.vas.model.json.Json;

/**
 * A button of a message box: its title, its tone and the action it starts (declared nowhere;
 * written from invoices.ResultMapper, which builds one with an action, a title and a sentiment).
 * Unlike entity.LabeledAction, whose tone is always neutral, the tone is part of the message.
 */
@Json
public class TypedMessage extends ActionHolder implements DialogButton {

    public static final Parcelable.Creator<TypedMessage> CREATOR = new ParcelCreator<>(TypedMessage.class);

    private String title;
    private Sentiment tone;

    public TypedMessage(ParcelableTarget action, String title, Sentiment tone) {
        super(action);
        this.title = title;
        this.tone = tone;
    }

    /**
     * Reads the action first (the superclass part), then title and tone, as writeToParcel writes them.
     */
    protected TypedMessage(Parcel in) {
        super(in);
        title = in.readString();
        tone = ParcelUtils.readEnum(in, Sentiment.class);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Sentiment getTone() {
        return tone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        ParcelUtils.writeEnum(dest, tone);
    }
}
