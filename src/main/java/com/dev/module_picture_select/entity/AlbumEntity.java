/*
 * Groups media items under an album identified by a bucket id and a name. Only that pair decides
 * equals and hashCode, so albums built separately for the same bucket and name are treated as one
 * in a set or map, whatever media they hold.
 */
package com.dev.module_picture_select.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumEntity {
    private int bucketId;
    private String albumName;
    /**
     * getSelectMediaEntities returns this list itself, so a caller adding to it changes the album
     * and its count.
     */
    private List<SelectMediaEntity> selectMediaEntities = new ArrayList<>();
    private int count;

    public AlbumEntity(int bucketId, String albumName) {
        this.bucketId = bucketId;
        this.albumName = albumName;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getCount() {
        // Derived from the list size rather than stored, and 0 when the list has been set to null.
        return selectMediaEntities == null ? 0 : selectMediaEntities.size();
    }

    public void addMedia(SelectMediaEntity mediaEntity) {
        selectMediaEntities.add(mediaEntity);
    }

    public List<SelectMediaEntity> getSelectMediaEntities() {
        return selectMediaEntities;
    }

    public void setSelectMediaEntities(List<SelectMediaEntity> selectMediaEntities) {
        this.selectMediaEntities = selectMediaEntities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlbumEntity that = (AlbumEntity) o;
        return bucketId == that.bucketId && Objects.equals(albumName, that.albumName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bucketId, albumName);
    }
}
