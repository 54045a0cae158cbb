/*
 * Holds one process-wide set of options for the picture selector behind a lazily created singleton
 * that callers such as PhotoSelectMode write to and read from. getInstance() returns the shared
 * object as it is, while getInstance(true) first restores the default mode, counts, flags, filter
 * list and listeners, so every new selection starts from the same baseline. The network data
 * source is not part of that reset, so a NetDataStore set earlier carries over to later
 * selections. Setters store values as given, with no range or null checks.
 */
package com.dev.module_picture_select.config;

import com.dev.module_picture_select.PhotoSelectorBuilder;
import com.dev.module_picture_select.entity.CategoryUseCase;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnSelectResultListener;

import java.util.List;

public class PhotoConfig {

    //default is all
    private Mode mode = Mode.ALL;

    //default is 9
    private int maxCount = 9;
    private int minCount = 1;

    private boolean isCopyToPrivate = false;
    private boolean isShowSelectRatio = false;
    private boolean autoSideScrap = false;

    /**
     * Receives the list of chosen media; PhotoSelectMode.listener stores it here just before it
     * starts PictureSelectActivity.
     */
    private OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener;

    /**
     * Separate listener typed on Boolean that is paired with the autoSideScrap flag through
     * PhotoSelectMode.isAutoSideScrap.
     */
    private OnSelectResultListener<Boolean> onAutoSideScrapListener;

    //需要过滤的本地图片集合
    private List<String> filterMediaList;

    /**
     * Supplies media and categories when the mode is NET_PIC; resumeDefault leaves it in place.
     */
    private NetDataStore netDataStore;

    /**
     * volatile makes a thread that passes the first unlocked null check see a fully constructed
     * object, which double-checked locking depends on.
     */
    private static volatile PhotoConfig instance;

    private PhotoSelectorBuilder photoSelectorBuilder;

    /**
     * 获取config的单例对象
     */
    public static PhotoConfig getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an object.
        if (instance == null) {
            synchronized (PhotoConfig.class) {
                if (instance == null) {
                    instance = new PhotoConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 获取config的单例对象，并恢复默认配置
     */
    public static PhotoConfig getInstance(boolean isResume) {
        if (instance == null) {
            synchronized (PhotoConfig.class) {
                if (instance == null) {
                    instance = new PhotoConfig();
                }
            }
        }

        // Runs on every call, even right after creating the instance, so result and scrap
        // listeners and the filter list from an earlier selection are dropped.
        instance.resumeDefault();

        return instance;
    }

    /**
     * Puts mode back to ALL, the counts back to 9 and 1, the two flags back to false and clears
     * both listeners and the filter list.
     */
    private void resumeDefault() {
        mode = Mode.ALL;
        maxCount = 9;
        minCount = 1;

        onSelectResultListener = null;
        isCopyToPrivate = false;
        isShowSelectRatio = false;
        filterMediaList = null;
        onAutoSideScrapListener = null;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public boolean isCopyToPrivate() {
        return isCopyToPrivate;
    }

    public void setCopyToPrivate(boolean copyToPrivate) {
        isCopyToPrivate = copyToPrivate;
    }

    public void setOnSelectResultListener(OnSelectResultListener<List<SelectMediaEntity>> onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    public OnSelectResultListener<List<SelectMediaEntity>> getOnSelectResultListener() {
        return onSelectResultListener;
    }

    public boolean isShowSelectRatio() {
        return isShowSelectRatio;
    }

    public void setShowSelectRatio(boolean showSelectRatio) {
        isShowSelectRatio = showSelectRatio;
    }

    public List<String> getFilterMediaList() {
        return filterMediaList;
    }

    public void setFilterMediaList(List<String> filterMediaList) {
        this.filterMediaList = filterMediaList;
    }

    public void setNetDataStore(NetDataStore netDataStore) {
        this.netDataStore = netDataStore;
    }

    public NetDataStore getNetDataStore() {
        return netDataStore;
    }

    public boolean isAutoSideScrap() {
        return autoSideScrap;
    }

    public void setAutoSideScrap(boolean autoSideScrap) {
        this.autoSideScrap = autoSideScrap;
    }

    public OnSelectResultListener<Boolean> getAutoSideScrapListener() {
        return onAutoSideScrapListener;
    }

    public void setAutoSideScrapListener(OnSelectResultListener<Boolean> onAutoSideScrapListener) {
        this.onAutoSideScrapListener = onAutoSideScrapListener;
    }

    /**
     * NET_PIC is the one mode that PhotoSelectMode.listener refuses to start without a
     * NetDataStore.
     */
    public enum Mode {
        PHOTO, VIDEO, ALL, GIF, NET_PIC
    }

    /**
     * Subclasses supply remote media lists, looked up by a type string, and the category list for
     * NET_PIC mode.
     */
    public static abstract class NetDataStore {
        /**
         * 获取网络媒体数据接口
         */
        public abstract List<SelectMediaEntity> getNetPicList(String type);

        /**
         * 获取网络媒体类型的分类列表
         */
        public abstract List<CategoryUseCase> getCategoryList();
    }
}
