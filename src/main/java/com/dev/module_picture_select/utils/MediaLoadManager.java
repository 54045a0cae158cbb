/*
 * Queries the device's external MediaStore files table for images and videos and turns each row
 * into a SelectMediaEntity. A PhotoConfig.Mode picks both the SQL selection and its matching
 * argument array, and a flag decides whether the mixed mode admits GIFs. loadAllMediaData then
 * runs one query, reads each row by column indices resolved before the loop, and builds a content
 * Uri from the row id under the video or image collection. The class holds no state; all members
 * are static and each call returns a fresh list.
 */
package com.dev.module_picture_select.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoadManager {
    /**
     * Used on Android 10 and above, it adds RELATIVE_PATH at index 12, which PROJECTION lacks.
     * Indices 0 to 11 must stay in step with PROJECTION because loadAllMediaData reads columns by
     * position.
     */
    private static final String[] Q_PROJECTION = {
            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH, MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.RELATIVE_PATH
    };
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH, MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
    };
    /**
     * Each array holds one value per '?' in the selection it is paired with in getSelectionArgs:
     * the mixed selection has two placeholders, image first and then video, and the single-mode
     * selections have one.
     */
    private static final String[] SELECTION_ALL_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
    };
    private static final String[] SELECTION_VIDEO_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
    };
    private static final String[] SELECTION_IMAGE_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
    };

    private static String getSelectionForAllMediaCondition(PhotoConfig.Mode mode) {
        if (mode == PhotoConfig.Mode.PHOTO) {
            return "(media_type=? AND mime_type!='image/gif' AND mime_type!='image/*') AND _size>0";
        } else if (mode == PhotoConfig.Mode.GIF) {
            // GIF mode still filters on the image media type, which is why getSelectionArgs gives
            // it the image argument.
            return "(media_type=? AND mime_type==" + "'image/gif') AND _size>0";
        } else if (mode == PhotoConfig.Mode.VIDEO) {
            return "(media_type=? AND duration>=500 ) "
                    + " AND _size>0";
        }
        // Default for any other mode, including null: images without GIFs, or videos of at least
        // 500 ms. This clause needs two arguments.
        return "((media_type=? AND mime_type!='image/gif' AND mime_type!='image/*') OR "
                + " (media_type=? AND duration>=500 ) ) AND _size>0";
    }

    /**
     * 不包含gif的条件.
     */
    private static final String NOT_GIF = "!='image/gif' AND mime_type!='image/*'";
    private static final String NOT_GIF_UNKNOWN = "!='image/*'";
    private static final String GIF_SEL = "mime_type=='image/gif'";
    private static final String HAVE_GIF = "mime_type!='image/*'";

    /**
     * Same shape as getSelectionForAllMediaCondition, except that the default (mixed) mode
     * also admits GIFs.
     */
    private static String getSelectionForAllMediaConditionContainsGif(PhotoConfig.Mode mode) {
        if (mode == PhotoConfig.Mode.PHOTO) {
            return "(media_type=? AND mime_type" + NOT_GIF + ") AND _size>0";
        } else if (mode == PhotoConfig.Mode.GIF) {
            return "(media_type=? AND " + GIF_SEL + ") AND _size>0";
        } else if (mode == PhotoConfig.Mode.VIDEO) {
            return "(media_type=? AND duration>=500 ) "
                    + " AND _size>0";
        }
        return "((media_type=? AND mime_type" + NOT_GIF_UNKNOWN + ") OR "
                + " (media_type=? AND duration>=500 ) ) AND _size>0";
    }

    /**
     * Must return as many values as the chosen selection has placeholders. PHOTO and GIF both bind
     * the image type, VIDEO binds the video type, and anything else binds both, in image then
     * video order.
     */
    private static String[] getSelectionArgs(PhotoConfig.Mode mode) {
        if (mode == PhotoConfig.Mode.PHOTO) {
            return SELECTION_IMAGE_ARGS;
        } else if (mode == PhotoConfig.Mode.GIF) {
            return SELECTION_IMAGE_ARGS;
        } else if (mode == PhotoConfig.Mode.VIDEO) {
            return SELECTION_VIDEO_ARGS;
        }
        return SELECTION_ALL_ARGS;
    }

    //判断sdk版本是否为Android 10（Q）及以上
    private static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 查询出所有媒体数据，image、video
     * 不包括gif，需要过滤.
     */
    public static List<SelectMediaEntity> loadAllMediaData(Context context, PhotoConfig.Mode mode) {
        return loadAllMediaData(context, false, mode);
    }

    /**
     * Returns an empty list rather than null when the query yields no cursor or throws. A row that
     * fails to read is logged and skipped so the rest still load, and the cursor is closed in the
     * finally block whenever it was opened.
     */
    public static List<SelectMediaEntity> loadAllMediaData(Context context, boolean isContainGif, PhotoConfig.Mode mode) {
        Cursor cursor = null;
        List<SelectMediaEntity> mediaList = new ArrayList<>();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "";
            if (isContainGif) {
                selection = getSelectionForAllMediaConditionContainsGif(mode);
            } else {
                selection = getSelectionForAllMediaCondition(mode);
            }
            // Sorting by _ID descending puts the most recently inserted rows first.
            cursor = contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    (isAndroidQ()) ? Q_PROJECTION : PROJECTION,
                    selection,
                    getSelectionArgs(mode),
                    MediaStore.Files.FileColumns._ID + " DESC");

            if (cursor != null) {
                // Column indices are resolved once before the loop; getColumnIndexOrThrow makes a
                // missing column abort the whole scan into the outer catch, which returns whatever
                // was collected so far.
                int pathCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[0] : PROJECTION[0]);
                int durationCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[1] : PROJECTION[1]);
                int displayNameCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[2] : PROJECTION[2]);
                int mimeCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[3] : PROJECTION[3]);
                int widthCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[4] : PROJECTION[4]);
                int heightCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[5] : PROJECTION[5]);
                int sizeCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[6] : PROJECTION[6]);
                int idCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[7] : PROJECTION[7]);
                int dateAddedCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[8] : PROJECTION[8]);
                int dateModifiedCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[9] : PROJECTION[9]);
                int bucketIdCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[10] : PROJECTION[10]);
                int albumNameCol = cursor.getColumnIndexOrThrow((isAndroidQ()) ? Q_PROJECTION[11] : PROJECTION[11]);
                // -1 marks that no relative path column was queried, which is the case below
                // Android 10.
                int relativePathCol = -1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    relativePathCol = cursor.getColumnIndexOrThrow(Q_PROJECTION[12]);
                }
                while (cursor.moveToNext()) {
                    try {
                        String path = cursor.getString(pathCol);
                        String name = cursor.getString(displayNameCol);
                        long duration = cursor.getLong(durationCol);
                        String realPath = path;
                        // On Android 10 and above, realPath becomes RELATIVE_PATH, the folder
                        // relative to the storage volume root, while path keeps the DATA column
                        // value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && relativePathCol != -1) {
                            realPath = cursor.getString(relativePathCol);
                        }
                        String mime = cursor.getString(mimeCol);
                        int width = cursor.getInt(widthCol);
                        int height = cursor.getInt(heightCol);
                        long size = cursor.getLong(sizeCol);
                        int id = cursor.getInt(idCol);
                        long addTime = cursor.getLong(dateAddedCol);
                        long modifyTime = cursor.getLong(dateModifiedCol);
                        // Rows whose album name is null or empty are grouped under this fallback
                        // label.
                        String albumName = "未知";
                        if (albumNameCol != -1) {
                            albumName = cursor.getString(albumNameCol);
                            if (TextUtils.isEmpty(albumName)) {
                                albumName = "未知";
                            }
                        }

                        SelectMediaEntity model;
                        // -9999 stands in for the bucket id when no bucket column index is known.
                        int bucketId = bucketIdCol != -1 ? cursor.getInt(bucketIdCol) : -9999;
                        // The MIME type decides the collection. For example, 'video/mp4' with id
                        // 42 gives the video external content Uri ending in /42, while any other
                        // type, GIFs included, uses the images collection. A null MIME type throws
                        // here, and the inner catch skips that row.
                        if (mime.startsWith("video")) {
                            Uri contentUri = ContentUris.withAppendedId(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            model = new SelectMediaEntity(contentUri.toString(), realPath, path, mime, duration, name, size, width, height);
                            model.setType(MediaType.Type.VIDEO);
                        } else {
                            Uri contentUri = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            model = new SelectMediaEntity(contentUri.toString(), realPath, path, mime, duration, name, size, width, height);
                            model.setType(MediaType.Type.IMAGE);
                        }
                        model.setBucketId(bucketId);
                        model.setAlbumName(albumName);
                        model.setAddTime(addTime);
                        model.setModifyTime(modifyTime);
                        mediaList.add(model);
                    } catch (Exception e) {
                        LogUtils.e("读取cursor失败：" + e.toString());
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("扫描异常：" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaList;
    }
}
