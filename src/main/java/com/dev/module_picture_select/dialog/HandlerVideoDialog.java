/*
 * Shows a styled dialog that reports video processing progress with a text line and a progress
 * bar. The views are bound in onCreate, so setProgress skips any view that is not yet bound.
 */
package com.dev.module_picture_select.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dev.module_picture_select.R;

/**
 * desc : 视频处理进度dialog
 *
 */
public class HandlerVideoDialog extends Dialog {
    private TextView tvProgressTips;
    private ProgressBar pbCopyProgress;
    public HandlerVideoDialog(Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handler_video_dialog_layout);
        tvProgressTips = findViewById(R.id.tvProgressTips);
        pbCopyProgress = findViewById(R.id.pbCopyProgress);
        // Starts the tip at a percent of 0, so the text is formatted before the first update
        // arrives.
        tvProgressTips.setText(getContext().getString(R.string.btn_make_video_dialog_tips, 0));
    }

    /**
     * 设置进度数值
     */
    public void setProgress(int progress, int percent) {
        // The bar takes progress and the text takes percent separately, so callers must keep the
        // two consistent with the bar's range.
        if (tvProgressTips != null) {
            tvProgressTips.setText(getContext().getString(R.string.btn_make_video_dialog_tips, percent));
        }
        if (pbCopyProgress != null) {
            pbCopyProgress.setProgress(progress);
        }
    }
}
