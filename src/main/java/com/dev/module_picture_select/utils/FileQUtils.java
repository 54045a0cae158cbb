package com.dev.module_picture_select.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scoped-storage file helpers.
 */
public class FileQUtils {
    /**
     * Copies the media behind [uri] into [dir] under its display name (the picker looks for the
     * copy at dir + mediaName). Returns the copy's path, or "" when it could not be copied.
     */
    public static String moveFileToPrivate(Context context, Uri uri, String dir) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtils.e("读取文件名失败：" + e);
        }
        if (name == null || name.isEmpty()) {
            return "";
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            LogUtils.e("拷贝文件失败：" + e);
            target.delete();
            return "";
        }
        return target.getPath();
    }
}
