package eu.pelravex.vas.messages;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.dialog2.MessageType;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

/**
 * The message box action ("messageBoxAction" in action3.ActionType): a dialog with an optional
 * title, a message of a given type and its buttons (declared nowhere; written from
 * invoices.ResultMapper, which builds one from a payment result; the parked
 * impl.messagebox.SimpleMessageBoxParam carries the same four values).
 */
@Json
public class MessageBox extends TypedJsonModel {

    public static final Parcelable.Creator<MessageBox> CREATOR = new ParcelCreator<>(MessageBox.class);

    private String title;
    private List<TypedMessage> buttons;
    private String message;
    private MessageType messageType;

    public MessageBox(String title, List<TypedMessage> buttons, String message, MessageType type) {
        super(ActionType.MESSAGE_BOX);
        this.title = title;
        this.buttons = buttons;
        this.message = message;
        this.messageType = type;
    }

    /**
     * Reads the action type first (the superclass part), then the fields in writeToParcel's order.
     */
    protected MessageBox(Parcel in) {
        super(in);
        title = in.readString();
        buttons = ParcelUtils.readTypedList(in, TypedMessage.CREATOR);
        message = in.readString();
        messageType = ParcelUtils.readEnum(in, MessageType.class);
    }

    /** May be null: the box then has no title. */
    public String getTitle() {
        return title;
    }

    public List<TypedMessage> getButtons() {
        return buttons;
    }

    public String getMessage() {
        return message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeTypedList(buttons);
        dest.writeString(message);
        ParcelUtils.writeEnum(dest, messageType);
    }
}
