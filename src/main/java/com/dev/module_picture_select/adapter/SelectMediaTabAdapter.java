/*
 * Supplies a MagicIndicator CommonNavigator with one colour-transition title per entry in
 * tabTitleList and a white line indicator under the selected tab. Tapping a title jumps the
 * attached ViewPager to that index without animation. setViewPager must be called first, or taps
 * do nothing.
 */
package com.dev.module_picture_select.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelectMediaTabAdapter extends CommonNavigatorAdapter {
    private final List<String> tabTitleList;
    private ViewPager viewPager;

    public SelectMediaTabAdapter(List<String> tabTitleList) {
        this.tabTitleList = tabTitleList;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The tab count follows the list passed in, which is held by reference.
        return tabTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(tabTitleList.get(index));
        // 18dp of horizontal padding on each side, converted to pixels, sets the spacing between
        // tabs.
        colorTransitionPagerTitleView.setPadding(ConvertUtils.dp2px(18), 0, ConvertUtils.dp2px(18), 0);
        // Unselected titles use grey with partial alpha, and the selected title is black.
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#80999999"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of matching the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(ConvertUtils.dp2px(20));
        indicator.setColors(Color.parseColor("#FFFFFF"));

        return indicator;
    }
}
