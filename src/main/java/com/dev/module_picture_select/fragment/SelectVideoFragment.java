/*
 * Shows the video entries that the container split into
 * MediaSelectDataUtils.videoSelectMediaEntityList, in a three-column grid. onCreateView builds the
 * adapter over that shared list and routes taps to the hosting PictureSelectActivity. A selection
 * tap asks the host to refresh all items, and a preview tap opens preview with 1 and the tapped
 * position. refreshPosition hands the adapter the same shared video list again when selections
 * change elsewhere.
 */
package com.dev.module_picture_select.fragment;

import android.os.Bundle;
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
import com.dev.module_picture_select.adapter.PictureSelectItemAdapter;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.utils.GridSpacingItemDecoration;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 加载视频
 */
public class SelectVideoFragment extends Fragment {
    private View contentView;
    private RecyclerView recyclerView;
    private PictureSelectItemAdapter pictureSelectItemAdapter;
    private GridLayoutManager gridLayoutManager;

    public static SelectVideoFragment newInstance() {
        SelectVideoFragment fragment = new SelectVideoFragment();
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
        // Uses the same layout as the all and photo pages; only its recyclerView is looked up.
        contentView = inflater.inflate(R.layout.fragment_select_video, container, false);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The container clears and refills this list in place rather than replacing it, so the
        // adapter and the field keep referring to the same list object.
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), MediaSelectDataUtils.videoSelectMediaEntityList);
        // Casting getActivity() requires the host to be PictureSelectActivity; any other host
        // throws ClassCastException on the first tap.
        pictureSelectItemAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PictureSelectActivity) getActivity()).refreshAllItem();
            }
        });
        // Passes 1, a value no other page passes, so the host can tell that the position belongs
        // to the video grid.
        pictureSelectItemAdapter.setPreviewListener(new OnListItemListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity data) {
                ((PictureSelectActivity) getActivity()).goPreview(1, position);
            }
        });
        // The decoration is given the same span count of 3 so its spacing lines up with the grid's
        // columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(14f), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);

        return contentView;
    }

    /**
     * pictureSelectItemAdapter is null until onCreateView runs, so an early call from the
     * container does nothing.
     */
    public void refreshPosition() {
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.refreshData(MediaSelectDataUtils.videoSelectMediaEntityList);
        }
    }
}
