/*
 * Holds one media item's metadata for selection: several path and uri forms, mime type, size,
 * dimensions, duration, timestamps, album and a checked flag. It implements Serializable, so every
 * field must stay serializable. Type checks read the mime type prefix, timestamps are stored as
 * given and scaled to milliseconds on read, and getTargetPath picks the path form by the device's
 * API level. cloneThis makes an unchecked copy.
 */
package com.dev.module_picture_select.entity;

import android.os.Build;
import android.text.TextUtils;

import com.dev.module_picture_select.constants.MediaType;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private String uri;
    private String realPath;
    private String path;
    private String mimeType;
    private MediaType.Type type;
    private long duration;
    private String mediaName;
    private long size;
    private int width;
    private int height;
    private boolean isChecked;
    /**
     * Stays -1 until setBucketId is called; neither constructor sets it.
     */
    private int bucketId = -1;
    /**
     * Both times are stored as given, and the getters treat the stored values as seconds.
     */
    private long addTime;
    private long modifyTime;
    private String androidQPath;
    private String albumName;

    public SelectMediaEntity() {
    }

    /**
     * Leaves type, bucketId, androidQPath, the times, albumName and isChecked at their defaults.
     */
    public SelectMediaEntity(String uri, String realPath, String path, String mimeType, long duration, String mediaName, long size, int width, int height) {
        this.realPath = realPath;
        this.uri = uri;
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
        this.mediaName = mediaName;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    /**
     * 获取媒体数据的uri
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getAndroidQPath() {
        return androidQPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public MediaType.Type getType() {
        return type;
    }

    public void setType(MediaType.Type type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    /**
     * 复制一个对象，选中状态重置为未选中
     */
    public SelectMediaEntity cloneThis() {
        // Copies every field from the raw values, so the times are not scaled twice; going through
        // getAddTime or getModifyTime here would multiply them by 1000 again on each copy. The
        // copy is always unchecked, even when this item is checked.
        SelectMediaEntity copyMediaEntity = new SelectMediaEntity();
        copyMediaEntity.setChecked(false);
        copyMediaEntity.setType(type);
        copyMediaEntity.setAndroidQPath(androidQPath);
        copyMediaEntity.setBucketId(bucketId);
        copyMediaEntity.setDuration(duration);
        copyMediaEntity.setHeight(height);
        copyMediaEntity.setMediaName(mediaName);
        copyMediaEntity.setMimeType(mimeType);
        copyMediaEntity.setPath(path);
        copyMediaEntity.setRealPath(realPath);
        copyMediaEntity.setSize(size);
        copyMediaEntity.setUri(uri);
        copyMediaEntity.setWidth(width);
        copyMediaEntity.setAddTime(addTime);
        copyMediaEntity.setModifyTime(modifyTime);
        copyMediaEntity.setAlbumName(albumName);
        return copyMediaEntity;
    }

    /**
     * 获取毫秒数
     */
    public long getAddTime() {
        // Scales the stored value by 1000, e.g. a stored 12 reads as 12000 ms.
        return addTime * 1000L;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getModifyTime() {
        // Same scaling as getAddTime; the setters take the unscaled value, so
        // setModifyTime(getModifyTime()) would make it 1000 times larger.
        return modifyTime * 1000L;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public boolean isImage() {
        // A null or empty mime type counts as neither image, video nor GIF.
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        // The prefix match is case-sensitive, and a GIF also passes, e.g. "image/gif" is true here
        // and in isGif.
        return mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.startsWith("video/");
    }

    public boolean isGif() {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.startsWith("image/gif");
    }

    public String getTargetPath() {
        // On API 29 (Q) and later this returns androidQPath, otherwise path; the chosen field may
        // be null if it was never set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return androidQPath;
        }
        return path;
    }


    @Override
    public String toString() {
        // Prints the raw stored times, not the millisecond values the getters return.
        return "SelectMediaEntity{" +
                "androidQPath='" + androidQPath + '\'' +
                ", realPath='" + realPath + '\'' +
                ", path='" + path + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", type=" + type +
                ", duration=" + duration +
                ", mediaName='" + mediaName + '\'' +
                ", size=" + size +
                ", width=" + width +
                ", height=" + height +
                ", isChecked=" + isChecked +
                ", bucketId=" + bucketId +
                ", uri='" + uri + '\'' +
                ", addTime=" + addTime +
                ", modifyTime=" + modifyTime +
                ", albumName='" + albumName + '\'' +
                '}';
    }
}
