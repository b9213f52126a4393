/*
 * Holds one local picture for an image picker: its file path, original id, thumbnail path, album
 * bucket id, and two flags for selected and not-selectable state. The bucketId matches the String
 * bucketId held by AlbumBean by name and type.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 描述：本地图片bean
 */
public class LocalImageBean {
    //图片路径
    private String path;
    //原图的id
    private String id;
    //缩略图路径
    private String thumbnailPath;
    //图片所属相册的id
    private String bucketId;
    //是否被选中
    private boolean isSelect;
    //是否可选
    private boolean unSelectAble;

    /**
     * bucketId has the same name and type as AlbumBean's bucketId.
     */
    public String getBucketId() {
        return bucketId;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    /**
     * Both flags default to false, so a new instance starts unselected and not marked
     * unselectable.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public boolean isUnSelectAble() {
        return unSelectAble;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes isSelect without checking unSelectAble, so an item marked unselectable can still be
     * set to selected; callers must check isUnSelectAble first.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setUnSelectAble(boolean unSelectAble) {
        this.unSelectAble = unSelectAble;
    }
}
