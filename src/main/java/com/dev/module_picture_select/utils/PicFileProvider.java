package com.dev.module_picture_select.utils;

import androidx.core.content.FileProvider;

/**
 * This subclass adds no behaviour; it gives the module its own provider class to register.
 */
public class PicFileProvider extends FileProvider {

    //FileProvider 是 ContentProvider 的一个子类，它的专长就是进程间文件共享
}
