/*
 * Fluent builder that writes one selection request into the shared PhotoConfig and then opens
 * PictureSelectActivity from the builder's activity. Creating it resets the shared config and sets
 * the mode; the chained setters each change one option and return this; listener() is the final
 * call that checks the mode, stores the result callback and starts the screen.
 */
package com.dev.module_picture_select.config;

import android.content.Intent;

import com.dev.module_picture_select.PhotoSelectorBuilder;
import com.dev.module_picture_select.activity.PictureSelectActivity;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnSelectResultListener;

import java.util.List;

public class PhotoSelectMode {

    /**
     * Field initializers run before the constructor body, so the reset happens first and setMode
     * below is not undone; each new PhotoSelectMode discards options set through an earlier one.
     */
    private final PhotoConfig photoConfig = PhotoConfig.getInstance(true);

    private final PhotoSelectorBuilder photoSelectorBuilder;

    public PhotoSelectMode(PhotoConfig.Mode mode, PhotoSelectorBuilder photoSelectorBuilder) {
        photoConfig.setMode(mode);
        this.photoSelectorBuilder = photoSelectorBuilder;
    }

    /**
     * 最大选择数
     */
    public PhotoSelectMode maxCount(int maxCount) {
        photoConfig.setMaxCount(maxCount);
        return this;
    }

    /**
     * 最小选择数
     */
    public PhotoSelectMode minCount(int minCount) {
        photoConfig.setMinCount(minCount);
        return this;
    }

    /**
     * 是否自动裁剪空白
     */
    public PhotoSelectMode isAutoSideScrap(boolean isOpen, OnSelectResultListener<Boolean> onAutoSideScrapListener) {
        photoConfig.setAutoSideScrap(isOpen);
        photoConfig.setAutoSideScrapListener(onAutoSideScrapListener);
        return this;
    }

    /**
     * 是否拷贝文件到private目录下
     */
    public PhotoSelectMode isCopyToPrivate(boolean isCopy) {
        photoConfig.setCopyToPrivate(isCopy);
        return this;
    }

    /**
     * 是否显示选择比例选项
     */
    public PhotoSelectMode isShowSelectRatio(boolean isShow) {
        photoConfig.setShowSelectRatio(isShow);
        return this;
    }

    /**
     * 过滤颇图片的绝对路径集合
     */
    public PhotoSelectMode setFilterList(List<String> filterMediaList) {
        photoConfig.setFilterMediaList(filterMediaList);
        return this;
    }

    /**
     * 结果回调
     */
    public void listener(OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener) {

        // Runs before the callback is stored or the activity started, so a missing data source
        // fails at once with IllegalArgumentException and nothing is launched.
        if (photoConfig.getMode() == PhotoConfig.Mode.NET_PIC) {
            if (photoConfig.getNetDataStore() == null) {
                throw new IllegalArgumentException("当前模式是NET_PIC,需要设置PhotoConfig.DataStore对象自行获取网络数据");
            }
        }

        photoConfig.setOnSelectResultListener(onSelectResultListener);

        // The builder's activity serves as the Context that launches the selection screen.
        Intent intent = new Intent(photoSelectorBuilder.getActivity(), PictureSelectActivity.class);
        photoSelectorBuilder.getActivity().startActivity(intent);
    }

    /**
     * 如果选择的是网图模式，需要设置网络获取数据的实现工具
     */
    public PhotoSelectMode setDataStore(PhotoConfig.NetDataStore dataStore) {
        photoConfig.setNetDataStore(dataStore);
        return this;
    }
}
