/*
 * Holds the picker's media and selection state in static lists shared by every caller.
 * handlerAlbumData groups originAllMediaEntityList into albums by bucket, and clearAll empties
 * every collection, listeners included, so that a later load starts from nothing.
 */
package com.dev.module_picture_select.utils;

import com.blankj.utilcode.util.StringUtils;
import com.dev.module_picture_select.R;
import com.dev.module_picture_select.entity.AlbumEntity;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnRefreshSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据持有类。（用来暂存选择过的文件夹下的所有媒体和已选媒体）
 */
public class MediaSelectDataUtils {

    public static List<SelectMediaEntity> originAllMediaEntityList = new ArrayList<>();

    public static List<SelectMediaEntity> allSelectMediaEntityList = new ArrayList<>();

    public static List<SelectMediaEntity> videoSelectMediaEntityList = new ArrayList<>();
    public static List<SelectMediaEntity> imageSelectMediaEntityList = new ArrayList<>();
    public static List<SelectMediaEntity> alreadySelectMediaEntityList = new ArrayList<>();
    public static List<AlbumEntity> albumEntityList = new ArrayList<>();
    public static List<OnRefreshSelectListener> onRefreshSelectListenerList = new ArrayList<>();

    public static Map<Integer, List<SelectMediaEntity>> materialLibMap = new HashMap<>();

    private static AlbumEntity albumEntity;


    /**
     * Appends to albumEntityList without clearing it, so calling it twice without clearAll adds
     * every item again. Grouping relies on AlbumEntity's equality: each new album is added
     * together with its first item, and later matches go to the existing album.
     */
    public static void handlerAlbumData() {
        for (SelectMediaEntity entity : originAllMediaEntityList) {
            albumEntity = new AlbumEntity(entity.getBucketId(), entity.getAlbumName());

            if (albumEntityList.contains(albumEntity)) {
                int index = albumEntityList.indexOf(albumEntity);
                albumEntityList.get(index).addMedia(entity);
            } else {
                //将视频/图片添加到文件夹中
                albumEntity.addMedia(entity);
                albumEntityList.add(albumEntity);
            }
        }
        // The 'all' album uses id 100000 and receives originAllMediaEntityList as its media. It is
        // inserted at index 0 after the loop so it heads the list.
        albumEntity = new AlbumEntity(100000, StringUtils.getString(R.string.select_tab_all));
        albumEntity.setSelectMediaEntities(originAllMediaEntityList);
        //添加所有相册
        albumEntityList.add(0, albumEntity);
    }

    public static void clearAll() {
        imageSelectMediaEntityList.clear();
        videoSelectMediaEntityList.clear();
        alreadySelectMediaEntityList.clear();

        allSelectMediaEntityList.clear();
        originAllMediaEntityList.clear();
        albumEntityList.clear();
        materialLibMap.clear();
        onRefreshSelectListenerList.clear();
    }

}
