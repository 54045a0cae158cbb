/*
 * Splits the shared full media list into video and image lists, then shows three pages (all,
 * video, photo) in a ViewPager under a tab indicator. onViewCreated finds the pager and indicator
 * and only then calls initData, which wires adapters into both. The split happens in place, before
 * the pager gets its adapter, so the child pages build their grids over lists that are already
 * filled. refreshAllPosition lets the host ask every created page to redraw from the shared lists
 * after a selection changes.
 */
package com.dev.module_picture_select.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dev.module_picture_select.R;
import com.dev.module_picture_select.adapter.PicturePagerAdapter;
import com.dev.module_picture_select.adapter.SelectMediaTabAdapter;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.jetbrains.annotations.NotNull;

public class LocalMediaContainerFragment extends Fragment {

    private MagicIndicator localTabView;
    private ViewPager localViewPager;
    private List<String> tabTitleList;
    /**
     * Pages in tab order; the same list object is cleared in initData, so a recreated view doesn't
     * append a second set of pages.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private SelectAllFragment selectAllFragment;
    private SelectVideoFragment selectVideoFragment;
    private SelectPhotoFragment selectPhotoFragment;
    private SelectMediaTabAdapter selectMediaTabAdapter;
    private PicturePagerAdapter picturePagerAdapter;

    public static LocalMediaContainerFragment newInstance() {
        return new LocalMediaContainerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_media_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localViewPager = view.findViewById(R.id.localViewPager);
        localTabView = view.findViewById(R.id.localTabView);

        initData();
    }

    private void initData() {
        // The shared video and image lists are cleared first, so a view created again (the
        // fragment kept) splits the full list into them only once.
        MediaSelectDataUtils.videoSelectMediaEntityList.clear();
        MediaSelectDataUtils.imageSelectMediaEntityList.clear();
        for (SelectMediaEntity selectMediaEntity : MediaSelectDataUtils.allSelectMediaEntityList) {
            if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                MediaSelectDataUtils.videoSelectMediaEntityList.add(selectMediaEntity);
            } else {
                MediaSelectDataUtils.imageSelectMediaEntityList.add(selectMediaEntity);
            }
        }

        // Titles must index-match fragmentList (0 all, 1 video, 2 photo); if the two orders
        // differ, a tab selects the wrong page.
        tabTitleList = new ArrayList<>();
        tabTitleList.add(getString(R.string.select_tab_all));
        tabTitleList.add(getString(R.string.select_tab_video));
        tabTitleList.add(getString(R.string.select_tab_photo));

        // The photo page is created before the video page, but what matters is the order they are
        // added to fragmentList below.
        selectAllFragment = SelectAllFragment.newInstance();
        selectPhotoFragment = SelectPhotoFragment.newInstance();
        selectVideoFragment = SelectVideoFragment.newInstance();

        fragmentList.clear();
        fragmentList.add(selectAllFragment);
        fragmentList.add(selectVideoFragment);
        fragmentList.add(selectPhotoFragment);

        selectMediaTabAdapter = new SelectMediaTabAdapter(tabTitleList);
        selectMediaTabAdapter.setViewPager(localViewPager);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(selectMediaTabAdapter);
        // Adjust mode spreads the three tabs evenly over the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        localTabView.setNavigator(commonNavigator);

        // With three pages, no page is ever more than two away from the current one, so a limit of
        // 3 keeps all three pages created and their adapters alive for refreshAllPosition.
        localViewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the pages to this fragment's lifecycle; with this
        // behavior only the visible page is resumed and the others stop at started.
        picturePagerAdapter = new PicturePagerAdapter(getChildFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        localViewPager.setAdapter(picturePagerAdapter);

        // Binding forwards pager scrolls and page selection to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(localTabView, localViewPager);
    }

    /**
     * Each page is null-checked because the fields stay null until initData runs; a page whose
     * view isn't built yet also ignores the call, since its adapter is still null.
     */
    public void refreshAllPosition(){
        if(selectAllFragment!=null){
            selectAllFragment.refreshPosition();
        }

        if(selectPhotoFragment!=null){
            selectPhotoFragment.refreshPosition();
        }

        if(selectVideoFragment!=null){
            selectVideoFragment.refreshPosition();
        }
    }
}
