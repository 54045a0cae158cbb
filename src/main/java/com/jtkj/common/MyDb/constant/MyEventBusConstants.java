package com.jtkj.common.MyDb.constant;

/**
 * Codes of the EventBus events the modules post.
 */
public class MyEventBusConstants {
    /** A matter was saved: the matters lists reload. */
    public static final int SAVE_MATTERS = 1;
}
