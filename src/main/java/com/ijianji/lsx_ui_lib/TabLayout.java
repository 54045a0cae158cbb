package com.ijianji.lsx_ui_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The UI library's tab strip: Material's TabLayout under the library's name.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    /**
     * The constructor that XML inflation calls. There is no context-only constructor, so this view
     * is made from layouts.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
