/*
 * Holds the shared state of one chat-list entry (text, author, time, delivery and read flags,
 * server ids and attachment details), with subclasses supplying only isWelcomeMessage. The static
 * parse methods build ChatMessage instances, either from a server history item or by copying a few
 * core fields from another message. For a history item, the role, the attachment fields and the
 * log-entry property keys together decide the source. Time is shown through per-instance 24- or
 * 12-hour formatters. hasFunctionContent and hasFileContent latch their flags on when they detect
 * content, and equals and hashCode cover the same subset of fields.
 */
package com.zennotor.vcc.android.activities.fragments.chat;

import com.zennotor.vcc.android.rest.ChatHistoryItemDto;
import com.zennotor.vcc.android.rest.ChatHistoryItemType;
import consultant.ConsultantData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public abstract class BaseChatMessage {
    /**
     * Stays null unless one of the long constructors receives a value, and equals and hashCode
     * ignore it.
     */
    public String wcagDescription = null;

    public String author;
    public String partyPublicId;

    public String text;
    protected Date time;
    public boolean messageNotDelivered;
    public boolean previewMessage;
    protected boolean functionMessage;
    public ChatMessageSource source;

    /**
     * Null until setSeparatorCounter is called; nothing in this class reads it.
     */
    private Integer separatorCounter = null;

    /**
     * Field initializers run before any constructor body, so the spannables object receives this
     * message while text, author and time are still null.
     */
    private ChatSpannables spannables = new ChatSpannables(this);

    /**
     * Each message holds its own formatter pair, built with the default locale and time zone; the
     * 12-hour pattern has no AM/PM marker, so 13:05 formats as 1:05.
     */
    private SimpleDateFormat TIME_FORMAT_24H = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat TIME_FORMAT_12H = new SimpleDateFormat("h:mm");

    private boolean seen;
    private boolean encrypted;
    private long unixTimestamp;
    private boolean delivered;
    private boolean isHistorical;
    private boolean isSessionHistorical;
    private long chatMessageId;
    private String externalId;
    private boolean isDeeplink = false;

    private boolean messageHasFileContent;
    private String fileIdServer;
    private String fileName;
    private String fileExtension;
    private int fileSize;
    /**
     * Starts true, and only setFileInfoHistorical or setFileExpired change it; setFileInfo leaves
     * it as it is.
     */
    private boolean fileExpired = true;
    private String linkUrl;
    private boolean fileHistorical;
    private String previewFileName;

    private ConsultantData consultantData = null;

    /**
     * Leaves author, the delivery flags and unixTimestamp at their defaults, so getId returns 0
     * for a message built this way until setUnixTimestamp is called.
     */
    public BaseChatMessage(Date time, ChatMessageSource source, String text) {
        this.time = time;
        this.source = source;
        this.text = text;
    }

    /**
     * Role gives the base source, a file name switches it to an attachment source, and a log entry
     * carrying one of three known property keys is turned into an agent event.
     */
    public static ChatMessage parse(ChatHistoryItemDto chatHistoryItemDto) {
        // Customer maps to Client, SystemInformation to SystemInformation and any other role to
        // Consultant. With a file name present, only Client becomes ClientAttachment, while
        // SystemInformation becomes ConsultantAttachment like Consultant does.
        ChatMessageSource source = ChatMessageSource.parse(chatHistoryItemDto.getRole());

        // message carries an attachment
        if (chatHistoryItemDto.getFileName() != null)
            source = source == ChatMessageSource.Client ? ChatMessageSource.ClientAttachment : ChatMessageSource.ConsultantAttachment;

        // The fourth argument is the literal true for every history item, whatever the server item
        // says.
        ChatMessage entry = new ChatMessage(
                chatHistoryItemDto.getDisplayName(),
                chatHistoryItemDto.getMessage(),
                chatHistoryItemDto.getSentTime(),
                true,
                source,
                chatHistoryItemDto.getIsRead(),
                chatHistoryItemDto.getId(),
                chatHistoryItemDto.getIsHistoric(),
                chatHistoryItemDto.getExternalId(),
                chatHistoryItemDto.getAgentPublicId(),
                chatHistoryItemDto.getWcagDescription()
        );

        // When the source is an attachment kind, the file id, size and extension are copied and
        // text is replaced by the file name, and a missing file id marks the file expired.
        if (entry.source == ChatMessageSource.ConsultantAttachment || entry.source == ChatMessageSource.ClientAttachment)
            entry.setFileInfoHistorical(
                    chatHistoryItemDto.getFileId(),
                    chatHistoryItemDto.getFileName(),
                    chatHistoryItemDto.getFileSize(),
                    chatHistoryItemDto.getExtension(),
                    entry.source
            );

        // This check runs after the attachment step, so a matching key overrides even an
        // attachment source, while the file fields already copied stay in place.
        if (chatHistoryItemDto.getItemType() == ChatHistoryItemType.LogEntry) {
            Boolean messageIdentified = false;
            HashMap<String, String> fields = chatHistoryItemDto.getAdditionalProperties();
            // Keys are tested in this order and the first match wins; the values stored under them
            // are never read.
            if (fields.containsKey("MobileChatAgentLeftSystemMessage")) {
                entry.source = ChatMessageSource.AgentLeft;
                messageIdentified = true;
            } else if (fields.containsKey("MobileChatAgentJoinedSystemMessage")) {
                entry.source = ChatMessageSource.AgentJoined;
                messageIdentified = true;
            } else if (fields.containsKey("MobileChatAgentJoinedAfterTransferSystemMessage")) {
                entry.source = ChatMessageSource.AgentJoinedAfterTransfer;
                messageIdentified = true;
            }

            // Only the display name is kept as consultant data. Log entries with none of the three
            // keys keep their role-based source and get no consultant data.
            if (messageIdentified)
                entry.setConsultantData(new ConsultantData(
                        chatHistoryItemDto.getDisplayName(),
                        null,
                        null));
        }

        return entry;
    }

    /**
     * Defaults to the 24-hour pattern, e.g. 14:30 rather than 2:30.
     */
    public String getTimeAsString() {
        return getTimeAsString(true);
    }

    public void setDelivered() {
        delivered = true;
    }

    /**
     * Returns null instead of formatting when no time is set. The pattern is fetched through the
     * two overridable getters, so a subclass can change the displayed format.
     */
    public String getTimeAsString(boolean format24) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = format24 ? getTime24HFormat() : getTime12HFormat();
        return format.format(time);
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    /**
     * Chains with delivered false and null external id, party id and accessibility description;
     * chatMessageId stays 0 and isHistorical stays false.
     */
    public BaseChatMessage(String author, String text, Date time, boolean messageNotDelivered, ChatMessageSource source) {
        this(author, text, time, messageNotDelivered, source, false, null, null, null);
    }

    /**
     * Delegates first, so time must be non-null here as well, then adds the server id and the
     * historical flag.
     */
    public BaseChatMessage(String author, String text, Date time, boolean messageNotDelivered, ChatMessageSource source, boolean delivered, long chatMessageId, boolean isHistorical, String externalId, String partyPublicId, String wcagDescription) {
        this(author, text, time, messageNotDelivered, source, delivered, externalId, partyPublicId, wcagDescription);
        this.chatMessageId = chatMessageId;
        this.isHistorical = isHistorical;
    }

    /**
     * time must not be null: its millisecond value is copied into unixTimestamp at once, and a
     * null throws NullPointerException. Later setTime calls do not refresh that copy.
     */
    public BaseChatMessage(String author, String text, Date time, boolean messageNotDelivered, ChatMessageSource source, boolean delivered, String externalId, String partyPublicId, String wcagDescription) {
        this.author = author;
        this.text = text;
        this.time = time;
        this.messageNotDelivered = messageNotDelivered;
        this.source = source;
        this.unixTimestamp = time.getTime();
        this.delivered = delivered;
        this.externalId = externalId;
        this.partyPublicId = partyPublicId;
        this.wcagDescription = wcagDescription;
    }

    /**
     * Copies only author, text, time, the not-delivered flag and source; file data, ids, read and
     * delivery state and consultant data are not carried over.
     */
    public static ChatMessage parse(BaseChatMessage baseChatMessage) {
        return new ChatMessage(
                baseChatMessage.author,
                baseChatMessage.text,
                baseChatMessage.time,
                baseChatMessage.messageNotDelivered,
                baseChatMessage.source);
    }

    /**
     * Sets the flag on the given instance and returns that same instance rather than a copy.
     */
    public static ChatMessage functionMessage(ChatMessage chatMessage) {
        chatMessage.functionMessage = true;
        return chatMessage;
    }

    @Override
    public String toString() {
        return "BaseChatMessage{" +
                "author='" + author + '\'' +
                ", text='" + text + '\'' +
                ", time=" + time +
                ", messageNotDelivered=" + messageNotDelivered +
                ", previewMessage=" + previewMessage +
                ", functionMessage=" + functionMessage +
                ", source=" + source +
                ", TIME_FORMAT_24H=" + TIME_FORMAT_24H +
                ", TIME_FORMAT_12H=" + TIME_FORMAT_12H +
                ", seen=" + seen +
                ", encrypted=" + encrypted +
                ", unixTimestamp=" + unixTimestamp +
                ", delivered=" + delivered +
                ", isHistorical=" + isHistorical +
                ", isSessionHistorical=" + isSessionHistorical +
                ", chatMessageId=" + chatMessageId +
                ", externalId='" + externalId + '\'' +
                ", isDeeplink='" + isDeeplink + '\'' +
                ", messageHasFileContent=" + messageHasFileContent +
                ", fileIdServer='" + fileIdServer + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", fileSize=" + fileSize +
                ", fileExpired=" + fileExpired +
                ", linkUrl='" + linkUrl + '\'' +
                ", fileHistorical=" + fileHistorical +
                ", previewFileName='" + previewFileName + '\'' +
                ", partyPublicId='" + partyPublicId + '\'' +
                ", spannables=" + spannables +
                '}';
    }

    /**
     * Requires the exact same runtime class, so two different subclasses never compare equal.
     * wcagDescription, partyPublicId, isDeeplink, consultantData, separatorCounter and spannables
     * are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseChatMessage that = (BaseChatMessage) o;
        return messageNotDelivered == that.messageNotDelivered && previewMessage == that.previewMessage && functionMessage == that.functionMessage && seen == that.seen && encrypted == that.encrypted && unixTimestamp == that.unixTimestamp && delivered == that.delivered && isHistorical == that.isHistorical && isSessionHistorical == that.isSessionHistorical && chatMessageId == that.chatMessageId && messageHasFileContent == that.messageHasFileContent && fileSize == that.fileSize && fileExpired == that.fileExpired && fileHistorical == that.fileHistorical && Objects.equals(author, that.author) && Objects.equals(text, that.text) && Objects.equals(time, that.time) && source == that.source && Objects.equals(externalId, that.externalId) && Objects.equals(fileIdServer, that.fileIdServer) && Objects.equals(fileName, that.fileName) && Objects.equals(fileExtension, that.fileExtension) && Objects.equals(linkUrl, that.linkUrl) && Objects.equals(previewFileName, that.previewFileName);
    }

    /**
     * Hashes exactly the fields equals compares, which keeps the two consistent. Nearly all of
     * them are mutable, so changing one after the message is put in a hash-based collection leaves
     * it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(author, text, time, messageNotDelivered, previewMessage, functionMessage, source, seen, encrypted, unixTimestamp, delivered, isHistorical, isSessionHistorical, chatMessageId, externalId, messageHasFileContent, fileIdServer, fileName, fileExtension, fileSize, fileExpired, linkUrl, fileHistorical, previewFileName);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Recomputed from time in whole seconds, e.g. 90500 ms gives 90, without reading the stored
     * unixTimestamp field. A null time throws here.
     */
    public long getUnixTimestamp() {
        return time.getTime() / 1000;
    }

    public void setSource(ChatMessageSource source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }

    public boolean isMessageNotDelivered() {
        return messageNotDelivered;
    }

    public boolean isPreviewMessage() {
        return previewMessage;
    }

    public boolean isFunctionMessage() {
        return functionMessage;
    }

    public void setFunctionMessage(boolean functionMessage) {
        this.functionMessage = functionMessage;
    }

    public void setPreviewMessage(boolean previewMessage) {
        this.previewMessage = previewMessage;
    }

    /**
     * Latches: once a text starting with ## is seen, the flag stays true even if the text later
     * changes. text must be non-null.
     */
    public boolean hasFunctionContent() {
        if (text.startsWith("##"))
            this.functionMessage = true;

        return this.functionMessage;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * ClientGhost counts as client but ClientAttachment does not, whereas the consultant check
     * below does include ConsultantAttachment.
     */
    public boolean isSourceClient() {
        return source == ChatMessageSource.Client || source == ChatMessageSource.ClientGhost;
    }

    public boolean isSourceConsultant() {
        return source == ChatMessageSource.Consultant || source == ChatMessageSource.ConsultantAttachment;
    }

    public ChatMessageSource getSource() {
        return source;
    }

    public void setMessageNotDelivered(boolean messageNotDelivered) {
        this.messageNotDelivered = messageNotDelivered;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isHistorical() {
        return isHistorical;
    }

    public boolean isSessionHistorical() {
        return isSessionHistorical;
    }

    public void setSessionHistorical(boolean isSessionHistorical) {
        this.isSessionHistorical = isSessionHistorical;
    }

    /**
     * Returns the stored unixTimestamp field (milliseconds when set by the full constructor), not
     * chatMessageId and not the seconds value of getUnixTimestamp.
     */
    public long getId() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public boolean isDelivered() {
        return this.delivered;
    }

    public long getChatMessageId() {
        return chatMessageId;
    }

    public void setChatMessageId(long chatMessageId) {
        this.chatMessageId = chatMessageId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public boolean isDeeplink() {
        return this.isDeeplink;
    }

    public void setDeeplink(boolean isDeeplink) {
        this.isDeeplink = isDeeplink;
    }

    /**
     * Latches like hasFunctionContent: any of name, server id or extension being set turns the
     * flag on, and clearing them later does not turn it off. isMessageHasFileContent reads the
     * flag without this check.
     */
    public boolean hasFileContent() {
        if (fileName != null || fileIdServer != null || fileExtension != null)
            this.messageHasFileContent = true;

        return this.messageHasFileContent;
    }

    public boolean isMessageHasFileContent() {
        return messageHasFileContent;
    }

    public void setMessageHasFileContent(boolean messageHasFileContent) {
        this.messageHasFileContent = messageHasFileContent;
    }

    /**
     * Returns the same field as getFileIdServer.
     */
    public String getFileId() {
        return fileIdServer;
    }

    public String getFileIdServer() {
        return fileIdServer;
    }

    public void setFileIdServer(String fileIdServer) {
        this.fileIdServer = fileIdServer;
    }

    public boolean isFileHistorical() {
        return fileHistorical;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Takes the name before the id, the reverse of setFileInfoHistorical. It also overwrites text
     * with the file name and leaves fileExpired and fileHistorical unchanged.
     */
    public BaseChatMessage setFileInfo(String fileName, String fileId, int fileSize, String fileExtension, ChatMessageSource source) {
        this.source = source;
        this.messageHasFileContent = true;
        this.fileName = fileName;
        this.text = fileName;
        this.fileIdServer = fileId;
        this.fileSize = fileSize;
        this.fileExtension = fileExtension;

        return this;
    }


    /**
     * Marks the file historical, and expired exactly when fileId is null: a history item without
     * an id shows as expired, one with an id does not.
     */
    public BaseChatMessage setFileInfoHistorical(String fileId, String fileName, int fileSize, String fileExtension, ChatMessageSource source) {
        this.source = source;
        this.messageHasFileContent = true;
        this.fileName = fileName;
        this.text = fileName;
        this.fileSize = fileSize;
        this.fileExtension = fileExtension;
        this.fileIdServer = fileId;
        this.fileHistorical = true;
        setFileExpired(fileId == null);
        return this;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFileExpired() {
        return fileExpired;
    }

    public void setFileExpired(boolean fileExpired) {
        this.fileExpired = fileExpired;
    }

    public ChatSpannables getSpannables() {
        return spannables;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The boxed return type lets an implementation return null, so callers unboxing it need to
     * allow for that.
     */
    public abstract Boolean isWelcomeMessage();

    /**
     * getTimeAsString reaches the formatters only through these two getters, so overriding them
     * changes every displayed time.
     */
    protected SimpleDateFormat getTime24HFormat() {
        return TIME_FORMAT_24H;
    }

    protected SimpleDateFormat getTime12HFormat() {
        return TIME_FORMAT_12H;
    }

    public ConsultantData getConsultantData() {
        return consultantData;
    }

    public void setConsultantData(ConsultantData consultantData) {
        this.consultantData = consultantData;
    }

    /**
     * Returns this so the call can be chained after setFileInfo, which also returns the message.
     */
    public BaseChatMessage setPreviewFileName(String previewFileName) {
        this.previewFileName = previewFileName;
        return this;
    }

    public String getPreviewFileName() {
        return previewFileName;
    }

    public Integer getSeparatorCounter() {
        return separatorCounter;
    }

    public void setSeparatorCounter(Integer separatorCounter) {
        this.separatorCounter = separatorCounter;
    }
}
