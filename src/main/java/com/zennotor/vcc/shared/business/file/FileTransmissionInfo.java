/*
 * Mutable metadata record for one transmitted file: identifier, name, extension, chat source,
 * size, path, sending-back flag and creation timestamp. The extension setter normalises its input
 * so the stored value carries a leading dot, and getExtensionWithoutDot strips that dot again, so
 * callers can read either form.
 */
package com.zennotor.vcc.shared.business.file;

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource;

import java.util.Date;

public class FileTransmissionInfo {
    private String fileId;
    private String name;
    private String extension;
    private ChatMessageSource source;
    private int size;
    private int sizeInKb;
    private boolean sendingBack;
    private String path;
    /**
     * Milliseconds since the epoch, boxed, so it becomes null after setTimestamp(null).
     */
    private Long timestamp;

    /**
     * Stamps the current wall-clock time, so a new instance has a non-null timestamp until one is
     * set explicitly.
     */
    public FileTransmissionInfo() {
        timestamp = new Date().getTime();
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Requires a non-null extension, because startsWith is called on it. replaceFirst treats "."
     * as a regex that matches any character, but the string is known to start with a dot, so the
     * first match is that dot: ".pdf" becomes "pdf", and "pdf" is returned unchanged.
     */
    public String getExtensionWithoutDot() {
        String ext = extension;
        if (ext.startsWith(".")){
            ext = ext.replaceFirst(".", "");
        }

        return ext;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public ChatMessageSource getSource() {
        return source;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isSendingBack() {
        return sendingBack;
    }

    /**
     * Null and already-dotted values are stored as given; anything else gets a dot prefixed, so
     * "pdf" is stored as ".pdf".
     */
    public void setExtension(String extension) {
        if (extension == null || extension.startsWith(".")){
            this.extension = extension;
            return;
        }

        this.extension = "." + extension;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSendingBack(boolean sendingBack) {
        this.sendingBack = sendingBack;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(ChatMessageSource source) {
        this.source = source;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FileTransmissionInfo{");
        sb.append("fileId='").append(fileId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", extension='").append(extension).append('\'');
        sb.append(", source=").append(source);
        sb.append(", size=").append(size);
        sb.append(", sizeInKb=").append(sizeInKb);
        sb.append(", sendingBack=").append(sendingBack);
        sb.append(", path='").append(path).append('\'');
        sb.append(", timestamp=").append(timestamp);
        sb.append('}');
        return sb.toString();
    }
}
