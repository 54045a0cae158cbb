/*
 * Loads picture categories, then each category's pictures, from the configured network data store
 * on background threads, and shows them as a category row above a three-column grid. onCreateView
 * builds both adapters empty and starts getCategoryData. When the categories arrive on the UI
 * thread, the first category's pictures are requested, and tapping a category requests that
 * category's pictures. getPicData posts each result to the UI thread, where only the most recently
 * started load is applied to MediaSelectDataUtils.imageSelectMediaEntityList and the grid.
 * Selection and preview taps go to the hosting PictureSelectActivity as on the local pages.
 */
package com.dev.module_picture_select.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dev.module_picture_select.R;
import com.dev.module_picture_select.activity.PictureSelectActivity;
import com.dev.module_picture_select.adapter.PictureCategoryAdapter;
import com.dev.module_picture_select.adapter.PictureSelectItemAdapter;
import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.entity.CategoryUseCase;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.utils.GridSpacingItemDecoration;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载网络图
 */
public class SelectNetPicFragment extends Fragment {
    private static String TAG = "SelectNetPicFragment";
    private View contentView;
    private RecyclerView recyclerView;
    private PictureSelectItemAdapter pictureSelectItemAdapter;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rvCategoryView;
    private PictureCategoryAdapter categoryAdapter;
    /**
     * Current category load; each new call interrupts the previous thread before replacing this
     * reference.
     */
    private Thread categoryThread;
    /**
     * Latest picture load; the posted UI block compares against it so that results from replaced
     * threads are dropped.
     */
    private Thread picThread;

    public static SelectNetPicFragment newInstance() {
        SelectNetPicFragment fragment = new SelectNetPicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ==========>");
        contentView = inflater.inflate(R.layout.fragment_select_net_pic, container, false);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // Starts empty; it fills only when a getPicData result is posted.
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), new ArrayList<>());
        pictureSelectItemAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PictureSelectActivity) getActivity()).refreshAllItem();
            }
        });
        // Passes 2, the same first argument the photo page passes; after a load, the shared image
        // list holds this grid's pictures.
        pictureSelectItemAdapter.setPreviewListener(new OnListItemListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity data) {
                ((PictureSelectActivity) getActivity()).goPreview(2, position);
            }
        });
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14f), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);

        rvCategoryView = contentView.findViewById(R.id.rvCategoryView);
        // Starts empty; a tap hands back a subject id, which getPicData loads.
        categoryAdapter = new PictureCategoryAdapter(requireContext(), new ArrayList<>());
        rvCategoryView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new PictureCategoryAdapter.ItemClick() {
            @Override
            public void onClick(String subjectId) {
                getPicData(subjectId);
            }
        });

        // The fetch runs each time the view is built, so coming back to this page after its view
        // was destroyed loads the categories again.
        getCategoryData();
        return contentView;
    }

    private void getCategoryData() {
        // interrupt() only sets a flag unless the thread is blocked in an interruptible call, and
        // the run body never checks it, so an older thread can still finish and post its result.
        if (categoryThread != null && !categoryThread.isInterrupted()) {
            categoryThread.interrupt();
        }
        categoryThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, which keeps a blocking fetch off the UI thread.
                List<CategoryUseCase> list = PhotoConfig.getInstance().getNetDataStore().getCategoryList();
                // A failed fetch (null) leaves the category row empty.
                if (list == null) {
                    return;
                }
                Log.i(TAG, "run: getCategoryData list size = " + list.size());

                // getActivity() returns null once the fragment is detached: a load that finishes
                // after the screen has closed has nothing left to show.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Adapter updates are posted because they must happen on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        categoryAdapter.refreshData(list);

                        // For categories A, B and C, the row shows three entries and A's pictures
                        // are loaded; an empty list shows no categories and the grid stays empty.
                        if (list != null && list.size() > 0) {
                            getPicData(list.get(0).getSubject_id());
                        }
                    }
                });
            }
        });
        categoryThread.start();
    }

    /**
     * Called from a category tap and from the UI-thread block in getCategoryData; each call
     * replaces picThread before the new worker starts.
     */
    private void getPicData(String subjectId) {
        if (picThread != null && !picThread.isInterrupted()) {
            picThread.interrupt();
        }
        picThread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<SelectMediaEntity> list = PhotoConfig.getInstance().getNetDataStore().getNetPicList(subjectId);
                // A failed fetch (null) leaves the grid as it is.
                if (list == null) {
                    return;
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Captured here on the worker, because inside the posted block currentThread()
                // would return the UI thread.
                Thread self = Thread.currentThread();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer category's load has started since: its result is the one shown.
                        if (self != picThread) {
                            return;
                        }
                        // Replaces the shared list reference instead of filling the old list, so
                        // adapters still holding the old list keep its contents until they are
                        // given the new one.
                        MediaSelectDataUtils.imageSelectMediaEntityList = list;
                        pictureSelectItemAdapter.refreshData(list);
                    }
                });
            }
        });
        picThread.start();
    }

    /**
     * Redraws from MediaSelectDataUtils.imageSelectMediaEntityList, which getPicData replaces
     * after each load; before onCreateView the adapter is null and the call does nothing.
     */
    public void refreshPosition() {
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.refreshData(MediaSelectDataUtils.imageSelectMediaEntityList);
        }
    }
}
