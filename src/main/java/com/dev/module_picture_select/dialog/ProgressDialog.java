/*
 * Shows a full-screen styled dialog with one text line for either step progress (current of total
 * with a percent) or export progress. The text view is bound in onCreate, so both setters must
 * only be called after the dialog has been created, and they change the text only while it is
 * showing.
 */
package com.dev.module_picture_select.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dev.module_picture_select.R;

/**
 * desc : 进度dialog
 *
 */
public class ProgressDialog extends Dialog {
    private TextView tvCurrentProgress;
    public ProgressDialog(Context context) {
        super(context, R.style.StyleBaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog_layout);
        tvCurrentProgress = findViewById(R.id.tvCurrentProgress);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the full-screen size is applied each time the dialog is
        // shown.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void setProgress(int current, int total, int percent) {
        // The line is revealed on the first update even if the dialog is hidden; only the text
        // update waits for isShowing.
        if (tvCurrentProgress.getVisibility() == View.INVISIBLE) {
            tvCurrentProgress.setVisibility(View.VISIBLE);
        }
        if (isShowing()) {
            tvCurrentProgress.setText(getContext().getString(R.string.video_make_progress, current, total, percent));
        }
    }

    /**
     * 导出进度
     */
    public void setExportProgress(int percent) {
        if (tvCurrentProgress.getVisibility() == View.INVISIBLE) {
            tvCurrentProgress.setVisibility(View.VISIBLE);
        }
        if (isShowing()) {
            // The percent is passed as a string with the sign appended, e.g. 45 becomes "45%".
            tvCurrentProgress.setText(getContext().getString(R.string.video_export_progress, percent+"%"));
        }
    }
}
