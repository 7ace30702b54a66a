/*
 * Carries one hyperlink item, made of a name, a link, a file size and a parent id, on top of the
 * maker-checker file info it extends.
 */
package com.zennotor.vcc.android.rest;

public class HyperLinkWithImageDTO extends MakerCheckerFileInfoDTO {

    /**
     * The boxed Integer and Long fields stay null when unset, so callers must check them before
     * unboxing to int or long, since unboxing null throws NullPointerException.
     */
    private Integer FileSize;

    private String HyperLinkName;

    private String Link;

    private Long ParentId;

    public Integer getFileSize() {
        return FileSize;
    }

    public String getHyperLinkName() {
        return HyperLinkName;
    }

    public String getLink() {
        return Link;
    }

    public Long getParentId() {
        return ParentId;
    }

    public void setFileSize(Integer fileSize) {
        FileSize = fileSize;
    }

    public void setHyperLinkName(String hyperLinkName) {
        HyperLinkName = hyperLinkName;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setParentId(Long parentId) {
        ParentId = parentId;
    }

    @Override
    public String toString() {
        return "HyperLinkWithImageDTO: [Link: " + Link + ", HyperLinkName: " + HyperLinkName + ", FileSize: " + FileSize
                + ", ParentId: " + ParentId + ", [" + super.toString() + "]]";
    }

}
