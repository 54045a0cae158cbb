/*
 * Hosts a two-page ViewPager of MattersItemFragment instances under a tab strip, with a close
 * button and an add button. Each page gets an "index" argument equal to its position plus one. The
 * page change listener keeps currentPosition in step with the shown page, so the add button can
 * open AddMattersDialogFragment with a type equal to that same index. The titles list sets both
 * the page count and the tab labels, so adding a title adds a page and a tab.
 */
package com.galtalio.module_matters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jtkj.common.adapter.MyDefaultViewPagerAdapter;
import com.jtkj.common.mvvm.base.BaseActivity;
import com.galtalio.module_matters.databinding.ActivityMattersBinding;
import com.galtalio.module_matters.dialogfragment.AddMattersDialogFragment;
import com.galtalio.module_matters.fragment.MattersItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 事项
 */
@Route(path = "/matters/route/MATTERS_ACTIVITY")
public class MattersActivity extends BaseActivity {

    /**
     * Zero-based position of the selected page; it starts at 0 to match setCurrentItem(0) and
     * changes only in onPageSelected.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMattersBinding binding = ActivityMattersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMattersDialogFragment addMattersDialogFragment = new AddMattersDialogFragment();
                // Offsets by one so the type equals the visible page's "index" argument: on the
                // second tab currentPosition is 1, so the type is 2, matching the fragment built
                // with i + 1 = 2.
                addMattersDialogFragment.setType(currentPosition + 1);
                addMattersDialogFragment.show(getSupportFragmentManager());
            }
        });

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("工作");
        titles.add("生活");
        for (int i = 0; i < titles.size(); i++) {
            MattersItemFragment fragment = new MattersItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // With this behavior only the current page's fragment moves to the resumed state; the
        // other page stays at most started.
        MyDefaultViewPagerAdapter adapter = new MyDefaultViewPagerAdapter(getSupportFragmentManager(), titles, fragments,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewpager.setAdapter(adapter);
        // 绑定
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < titles.size(); i++) {
            binding.tabLayout.getTabAt(i).setText(titles.get(i));//为tab 填充数据
        }
        binding.viewpager.setCurrentItem(0);//显示第几个界面
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }
}
