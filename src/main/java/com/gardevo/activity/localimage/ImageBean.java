/*
 * Holds one local media file found on the device: where it lives, its type, folder, size, pixel
 * dimensions, a selection flag and a video thumbnail. Equality and hashing both go by path alone,
 * so the two agree and beans work as keys in hash-based collections, while copy() lets one bean
 * take over every value of another.
 */
package com.gardevo.activity.localimage;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One local image or video. A positive duration marks a video. Two beans are equal when they point
 * at the same file, so a bean from one list is found in another.
 */
public class ImageBean implements Serializable {
    private String path;
    private String mime;
    private Integer folderId;
    private String folderName;
    /**视频时长，毫秒；图片为 0*/
    private long duration;
    private long dateToken;
    private int width;
    private int height;
    private long size;
    /**1：已选中*/
    private int status;
    private String videoThumbnail;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateToken() {
        return dateToken;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Takes every value of other, so this bean describes the same file.
     */
    public void copy(ImageBean other) {
        // Fields are assigned one by one, so a field added to the class must also be added here,
        // or copy keeps the old value; a null other throws NullPointerException.
        this.path = other.path;
        this.mime = other.mime;
        this.folderId = other.folderId;
        this.folderName = other.folderName;
        this.duration = other.duration;
        this.dateToken = other.dateToken;
        this.width = other.width;
        this.height = other.height;
        this.size = other.size;
        this.status = other.status;
        this.videoThumbnail = other.videoThumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain ImageBean, even
        // with the same path, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ImageBean that = (ImageBean) o;
        // TextUtils.equals treats two null paths as equal and never throws on null.
        return TextUtils.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, matching equals for null paths; changing path while the bean
        // sits in a HashSet or HashMap leaves it unfindable there.
        return path == null ? 0 : path.hashCode();
    }
}
