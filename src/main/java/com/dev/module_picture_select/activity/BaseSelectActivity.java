package com.dev.module_picture_select.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.module_picture_select.R;

/**
 * Base of the picker's screens: a loading dialog and the status bar colour.
 */
public class BaseSelectActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.StyleBaseDialog);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Paints the status bar [color] (a "#rrggbb" string). */
    public void setStatusBarColor(Activity activity, String color) {
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
