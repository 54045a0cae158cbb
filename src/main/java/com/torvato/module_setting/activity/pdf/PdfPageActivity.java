/*
 * Screen that shows a PDF bundled in the app's assets and closes when the back icon is tapped.
 * initLayout supplies activity_pdf_page, whose binding provides both views. initView wires the
 * back icon first, then loads yszc.pdf.
 */
package com.torvato.module_setting.activity.pdf;

import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.viewModel.BaseViewModel;
import com.torvato.module_setting.R;
import com.torvato.module_setting.databinding.ActivityPdfPageBinding;

public class PdfPageActivity extends BaseMvvmActivity<ActivityPdfPageBinding, BaseViewModel> {

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pdf_page;
    }

    @Override
    protected void initView() {
        initListener();
        // The load request is built with swipe paging enabled, and load() then starts rendering.
        binding.pdfView.fromAsset("yszc.pdf").enableSwipe(true).load();
    }

    /**
     * The back button closes the policy.
     */
    private void initListener() {
        binding.ivSspdfBack.setOnClickListener(v -> finish());
    }

}
