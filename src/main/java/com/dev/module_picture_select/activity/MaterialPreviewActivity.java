/*
 * Pages horizontally through one shared media list with a ViewPager2 and lets the user tick or
 * untick the item on screen. The list is chosen in onCreate from the intent extras. It is either
 * one of the static lists in MediaSelectDataUtils or a category list from materialLibMap, and the
 * screen closes when no usable list is found. initAdapter wires the page callbacks, which keep
 * currentPosition, the "n/total" counter and the checkbox in step with the visible page. It also
 * wires the select toggle, which changes the entity's checked flag and
 * MediaSelectDataUtils.alreadySelectMediaEntityList together. The static choiceMaterialListener is
 * notified on every page selection and cleared in onDestroy.
 */
package com.dev.module_picture_select.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.dev.module_picture_select.R;
import com.dev.module_picture_select.adapter.PreviewMaterialAdapter;
import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;
import com.dev.module_picture_select.utils.QuickClickUtils;

import java.util.List;

/**
 * 多素材预览播放界面
 */
public class MaterialPreviewActivity extends BaseSelectActivity {


    /**
     * Called from checkIsSelected on every page selection, not only when a tick actually changes.
     */
    public interface ChoiceMaterialListener {
        void onChoiceChange();
    }

    /**
     * Static, so a caller can set it before start(); onDestroy nulls it so the static reference
     * does not outlive this screen.
     */
    public static ChoiceMaterialListener choiceMaterialListener;
    // 预览播放的数据类型
    private int type = -1;

    // 当前位置
    private int currentPosition = 0;
    //素材分类
    private  int categoryId = -1;
    //当前数据
    private List<SelectMediaEntity> currentDataList;

    /**
     * type picks the shared list to preview (0 all, 1 video, 2 image); position is the page opened
     * first.
     */
    public static void start(Context context, int type, int currentPosition) {
        Intent intent = new Intent(context, MaterialPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", currentPosition);
        context.startActivity(intent);
    }

    /**
     * Fixes type at 3, which onCreate resolves through materialLibMap using categoryId as the key.
     */
    public static void startForMaterial(Context context, int currentPosition, int categoryId) {
        Intent intent = new Intent(context, MaterialPreviewActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("position", currentPosition);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }


    private ViewPager2 materialPreviewContainer;
    private ConstraintLayout selectContainer;
    private CheckBox checkbox;
    private TextView tvPosition;
    private ImageView ivClosePreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_preview);
        materialPreviewContainer = findViewById(R.id.materialPreviewContainer);
        selectContainer = findViewById(R.id.selectContainer);
        checkbox = findViewById(R.id.checkbox);
        tvPosition = findViewById(R.id.tvPosition);
        ivClosePreview = findViewById(R.id.ivClosePreview);
        // Reads the extras written by start or startForMaterial; an absent or unknown type reaches
        // the final else and finishes.
        type = getIntent().getIntExtra("type", -1);
        currentPosition = getIntent().getIntExtra("position", 0);
        categoryId =  getIntent().getIntExtra("categoryId", 0);
        if (type == 0) {
            initAdapter(MediaSelectDataUtils.allSelectMediaEntityList);
        } else if (type == 1) {
            initAdapter(MediaSelectDataUtils.videoSelectMediaEntityList);
        } else if (type == 2) {
            initAdapter(MediaSelectDataUtils.imageSelectMediaEntityList);
        }else if (type == 3) {
            // Type 3 needs a category that has a list in materialLibMap; otherwise the screen
            // closes at once.
            if (categoryId != -1){
                List<SelectMediaEntity> materialList = MediaSelectDataUtils.materialLibMap.get(categoryId);
                if (materialList != null){
                    initAdapter(materialList);
                } else {
                    finish();
                }
            } else{
                finish();
            }

        } else {
            finish();
        }
        ivClosePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private PreviewMaterialAdapter previewMaterialAdapter;

    /**
     * A null or empty list finishes the screen. Otherwise the list is stored for the select
     * toggle, then the pager, page callbacks, initial page and toggle are set up in that order.
     */
    private void initAdapter(List<SelectMediaEntity> selectMediaEntityList) {
        if (selectMediaEntityList != null && selectMediaEntityList.size() > 0) {
            currentDataList = selectMediaEntityList;
            previewMaterialAdapter = new PreviewMaterialAdapter(this, selectMediaEntityList);
            materialPreviewContainer.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            materialPreviewContainer.setAdapter(previewMaterialAdapter);
            materialPreviewContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The select toggle acts on currentPosition, so it must follow the visible
                    // page. The counter is 1-based: page 0 of a 5-item list shows 1/5.
                    currentPosition = position;
                    tvPosition.setText((position + 1) + "/" + selectMediaEntityList.size());
                    checkIsSelected(position);
                    // Neighbour rebinds are posted so they run after the current page-change
                    // dispatch, not inside it. Selecting page 4 refreshes pages 3 and 5, and each
                    // side is bounds-checked.
                    materialPreviewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            // 动态更新前后各一个
                            if (position - 1 >= 0) {
                                previewMaterialAdapter.notifyItemChanged(position - 1);
                            }
                            if (position + 1 < selectMediaEntityList.size()) {
                                previewMaterialAdapter.notifyItemChanged(position + 1);
                            }
                        }
                    });

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // Any scroll state change, idle included, stops playback on every page.
                    previewMaterialAdapter.stopAllPlay();
                }
            });
            // The callback is registered before this jump, which has no animation, so a page
            // selection it causes also updates the counter and checkbox.
            materialPreviewContainer.setCurrentItem(currentPosition, false);
            // Also set directly, so the counter shows even when no page-selected event arrives for
            // the first page.
            tvPosition.setText((currentPosition + 1) + "/" + selectMediaEntityList.size());
            selectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap that follows the previous one too quickly, so a double tap
                    // does not toggle twice.
                    if (QuickClickUtils.isFastClick()) {
                        return;
                    }
                    if (currentPosition >= 0 && currentPosition < currentDataList.size()) {
                        SelectMediaEntity selectMediaEntity = currentDataList.get(currentPosition);
                        // 如果是未选中
                        if (!selectMediaEntity.isChecked()) {
                            //如果超过选择的最大值，提示已超过
                            if (MediaSelectDataUtils.alreadySelectMediaEntityList.size() == PhotoConfig.getInstance().getMaxCount()) {
                                ToastUtils.showShort(getString(R.string.max_count_tips));
                                return;
                            }
                            // The checkbox, the entity flag and the shared
                            // alreadySelectMediaEntityList are changed together, so other screens
                            // reading the shared list see the same selection.
                            checkbox.setChecked(true);
                            selectMediaEntity.setChecked(true);
                            MediaSelectDataUtils.alreadySelectMediaEntityList.add(selectMediaEntity);
                        } else {
                            checkbox.setChecked(false);
                            selectMediaEntity.setChecked(false);
                            MediaSelectDataUtils.alreadySelectMediaEntityList.remove(selectMediaEntity);
                        }
                    }

                }
            });
        } else {
            finish();
        }
    }

    /**
     * Copies the entity's stored checked flag to the checkbox and then notifies the listener; a
     * position outside the list does nothing.
     */
    private void checkIsSelected(int currentPosition) {
        if (currentPosition >= 0 && currentPosition < currentDataList.size()) {
            SelectMediaEntity selectMediaEntity = currentDataList.get(currentPosition);
            checkbox.setChecked(selectMediaEntity.isChecked());
            if (choiceMaterialListener != null) {
                choiceMaterialListener.onChoiceChange();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initAdapter never built the adapter, for example when the screen finished on
        // an empty list.
        if (previewMaterialAdapter != null) {
            previewMaterialAdapter.stopAllPlay();
        }
        choiceMaterialListener = null;
    }
}
