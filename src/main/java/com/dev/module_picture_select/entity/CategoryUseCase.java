package com.dev.module_picture_select.entity;

/**
 * A NET_PIC category, supplied by the caller's NetDataStore: its id for getNetPicList and its
 * cover image URL.
 */
public class CategoryUseCase {
    private String subject_id;
    private String cover;

    public CategoryUseCase(String subject_id, String cover) {
        this.subject_id = subject_id;
        this.cover = cover;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getCover() {
        return cover;
    }
}
