/*
 * Lets the user pick one of five aspect ratios in a full-width dialog and reports the choice as an
 * int code to an OnRatioListener. Tapping a ratio row records its code in currentRatio and redraws
 * the five check icons so that only that row's icon is selected. Determine passes currentRatio to
 * the listener and dismisses, while Cancel only dismisses. The listener comes from the
 * constructor, and the views are wired in onCreate.
 */
package com.dev.module_picture_select.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.interfaces.OnRatioListener;

public class SelectRatioDialog extends Dialog implements View.OnClickListener {
    /**
     * The codes are distinct powers of two, and each is the value onRatio receives; they are not
     * in ratio order, since 4:3 is 16 and 3:4 is 8.
     */
    private static final int RATIO_16_9 = 1;
    private static final int RATIO_1_1 = 2;
    private static final int RATIO_9_16 = 4;
    private static final int RATIO_4_3 = 16;
    private static final int RATIO_3_4 = 8;

    /**
     * Defaults to 9:16, so confirming without tapping a row reports 4. Cancel does not reset it,
     * so if the same instance is shown again, the last tapped code is still held.
     */
    private int currentRatio = RATIO_9_16;
    private LinearLayout ratio_16v9_ll, ratio_9v16_ll, ratio_1v1_ll, ratio_4v3_ll, ratio_3v4_ll;
    private ImageView ivCheck169, ivCheck916, ivCheck11, ivCheck43, ivCheck34;
    private TextView tvCancel, tvDetermine;
    /**
     * May be null; Determine then only dismisses.
     */
    private OnRatioListener onRatioListener;

    public SelectRatioDialog(Context context, OnRatioListener onRatioListener) {
        super(context, R.style.StyleBaseDialog);
        this.onRatioListener = onRatioListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_select_ratio);
        ratio_16v9_ll = findViewById(R.id.ratio_16v9_ll);
        ratio_9v16_ll = findViewById(R.id.ratio_9v16_ll);
        ratio_1v1_ll = findViewById(R.id.ratio_1v1_ll);
        ratio_4v3_ll = findViewById(R.id.ratio_4v3_ll);
        ratio_3v4_ll = findViewById(R.id.ratio_3v4_ll);
        ivCheck169 = findViewById(R.id.ivCheck169);
        ivCheck916 = findViewById(R.id.ivCheck916);
        ivCheck11 = findViewById(R.id.ivCheck11);
        ivCheck43 = findViewById(R.id.ivCheck43);
        ivCheck34 = findViewById(R.id.ivCheck34);
        tvCancel = findViewById(R.id.tvCancel);
        tvDetermine = findViewById(R.id.tvDetermine);

        // The dialog itself handles every click and dispatches on the view id in onClick.
        ratio_16v9_ll.setOnClickListener(this);
        ratio_9v16_ll.setOnClickListener(this);
        ratio_1v1_ll.setOnClickListener(this);
        ratio_4v3_ll.setOnClickListener(this);
        ratio_3v4_ll.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvDetermine.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full screen width with the height taken from the layout, applied after super.show() each
        // time the dialog appears.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the code and then sets all five icons, so exactly one shows as
        // selected; for example, tapping the 4:3 row stores 16 and checks only ivCheck43, and
        // Determine then calls onRatio(16).
        if (v.getId() == R.id.ratio_16v9_ll) {
            currentRatio = RATIO_16_9;
            changeSelectStatus(ivCheck169, true);
            changeSelectStatus(ivCheck916, false);
            changeSelectStatus(ivCheck11, false);
            changeSelectStatus(ivCheck43, false);
            changeSelectStatus(ivCheck34, false);
        } else if (v.getId() == R.id.ratio_9v16_ll) {
            currentRatio = RATIO_9_16;
            changeSelectStatus(ivCheck169, false);
            changeSelectStatus(ivCheck916, true);
            changeSelectStatus(ivCheck11, false);
            changeSelectStatus(ivCheck43, false);
            changeSelectStatus(ivCheck34, false);
        } else if (v.getId() == R.id.ratio_1v1_ll) {
            currentRatio = RATIO_1_1;
            changeSelectStatus(ivCheck169, false);
            changeSelectStatus(ivCheck916, false);
            changeSelectStatus(ivCheck11, true);
            changeSelectStatus(ivCheck43, false);
            changeSelectStatus(ivCheck34, false);
        } else if (v.getId() == R.id.ratio_4v3_ll) {
            currentRatio = RATIO_4_3;
            changeSelectStatus(ivCheck169, false);
            changeSelectStatus(ivCheck916, false);
            changeSelectStatus(ivCheck11, false);
            changeSelectStatus(ivCheck43, true);
            changeSelectStatus(ivCheck34, false);
        } else if (v.getId() == R.id.ratio_3v4_ll) {
            currentRatio = RATIO_3_4;
            changeSelectStatus(ivCheck169, false);
            changeSelectStatus(ivCheck916, false);
            changeSelectStatus(ivCheck11, false);
            changeSelectStatus(ivCheck43, false);
            changeSelectStatus(ivCheck34, true);
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvDetermine) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            if (onRatioListener != null) {
                onRatioListener.onRatio(currentRatio);
            }
            dismiss();
        }
    }

    /**
     * Swaps the icon between the checked and unchecked drawables; the icon view must already be
     * bound by onCreate.
     */
    private void changeSelectStatus(ImageView imageView, boolean isSelect) {
        imageView.setImageResource(isSelect ? R.drawable.icon_checkbox_selection_02 : R.drawable.aa_icon_check_box_01);
    }
}
