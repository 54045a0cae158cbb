/*
 * Lets the user pick local photos, videos or both, according to the mode in the PhotoConfig
 * singleton, and hands the picks to the result listener stored there. onCreate asks for the read
 * permissions that fit the API level and mode. When they are granted, loadMedia runs on an io
 * thread: it resets the static lists in MediaSelectDataUtils and loads and filters the media.
 * initData then builds one pager page for the mode on the main thread. The picks live in
 * MediaSelectDataUtils.alreadySelectMediaEntityList, which the pages, the bottom strip and the
 * preview screen all share, and the refresh methods and setStatus redraw from it. The next button
 * checks the minimum count and may ask for a ratio; deliverResult then passes a copy of the picks,
 * with the files first copied to app storage on Android Q and later when configured, and closes
 * the screen.
 */
package com.dev.module_picture_select.activity;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dev.module_picture_select.R;
import com.dev.module_picture_select.adapter.AlbumAdapter;
import com.dev.module_picture_select.adapter.PictureBottomPreviewItemAdapter;
import com.dev.module_picture_select.adapter.PicturePagerAdapter;
import com.dev.module_picture_select.config.PhotoConfig;
import com.dev.module_picture_select.constants.MediaType;
import com.dev.module_picture_select.dialog.HandlerVideoDialog;
import com.dev.module_picture_select.dialog.SelectRatioDialog;
import com.dev.module_picture_select.entity.AlbumEntity;
import com.dev.module_picture_select.entity.SelectMediaEntity;
import com.dev.module_picture_select.fragment.LocalMediaContainerFragment;
import com.dev.module_picture_select.fragment.SelectAllFragment;
import com.dev.module_picture_select.fragment.SelectNetPicFragment;
import com.dev.module_picture_select.fragment.SelectPhotoFragment;
import com.dev.module_picture_select.fragment.SelectVideoFragment;
import com.dev.module_picture_select.interfaces.OnListItemListener;
import com.dev.module_picture_select.interfaces.OnRatioListener;
import com.dev.module_picture_select.interfaces.OnRatioResultListener;
import com.dev.module_picture_select.utils.FileQUtils;
import com.dev.module_picture_select.utils.HorizontalItemDecoration;
import com.dev.module_picture_select.utils.LoadThumbnailUtils;
import com.dev.module_picture_select.utils.MediaLoadManager;
import com.dev.module_picture_select.utils.MediaSelectDataUtils;
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ChoiceMaterialListener so the preview screen opened by goPreview or
 * goMaterialLibPreview can call onChoiceChange on this instance when the picks change there.
 */
public class PictureSelectActivity extends BaseSelectActivity implements MaterialPreviewActivity.ChoiceMaterialListener {

    private ViewPager viewPager;
    /**
     * Pager pages; initData clears this list and then adds exactly one fragment, chosen by the
     * configured mode.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private PicturePagerAdapter picturePagerAdapter;
    /**
     * Only the field for the mode's page is assigned; the others stay null, which is why each
     * refresh method checks its fragment before calling it.
     */
    private SelectAllFragment selectAllFragment;
    private SelectPhotoFragment selectPhotoFragment;
    private SelectNetPicFragment selectNetPicFragment;
    private SelectVideoFragment selectVideoFragment;
    private LocalMediaContainerFragment localMediaContainerFragment;
    private TextView tvCountTips;
    private TextView tvCanSelectCount;
    private RecyclerView bottomRecyclerView;
    private TextView tvGoNext;
    private ImageView ivClose;
    private TextView tvAlbumName;
    private TextView tvSingleSelectName;
    private RecyclerView rvAlbumView;
    private AlbumAdapter albumAdapter;
    private PictureBottomPreviewItemAdapter pictureBottomPreviewItemAdapter;


    /**
     * Ratio chosen in SelectRatioDialog. When the dialog is not shown it stays -1, and an
     * OnRatioResultListener receives that -1.
     */
    private int currentRatio = -1;
    // The load and the copy, disposed at destroy so neither reaches a closed screen.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        initView();
        List<String> permissions = null;
        // From Android 13 (TIRAMISU) media read access is split by type, so only what the mode
        // needs is requested: images for PHOTO and GIF, video for VIDEO, and both for any other
        // mode. Older versions use the single external storage read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            switch (PhotoConfig.getInstance().getMode()) {
                case PHOTO:
                case GIF:
                    permissions = Collections.singletonList(Manifest.permission.READ_MEDIA_IMAGES);
                    break;
                case VIDEO:
                    permissions = Collections.singletonList(Manifest.permission.READ_MEDIA_VIDEO);
                    break;
                default:
                    permissions = Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                    break;
            }
        } else {
            permissions = Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // loadAfterPermission runs only from the grant callback, so no media is queried until the
        // permission has been granted.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(this,
                permissions,
                getLocalClassName(), "请先申请必要权限!", () -> {
                    loadAfterPermission();
                    return null;
                });

    }

    private void loadAfterPermission() {
        showLoadingDialog();
        // The thumbnail loader gets the application before any page that shows media is created.
        LoadThumbnailUtils.getInstance().setApplication(getApplication());
        initAlbumAdapter();
        // post queues loadMedia on the main thread to run after this method returns; by then
        // albumAdapter exists, and initData relies on it.
        rvAlbumView.post(new Runnable() {
            @Override
            public void run() {
                loadMedia();
            }
        });
    }

    /**
     * Set on the io thread in loadMedia and read later by copyToPrivate. It ends with a separator,
     * so album subfolder names can be appended to it directly.
     */
    private String cachePath;
    /**
     * Progress dialog for copyToPrivate; showHandlerDialog and hideHandlerDialog keep at most one
     * instance open.
     */
    private HandlerVideoDialog handlerVideoDialog;

    /**
     * 加载数据
     */
    private void loadMedia() {
        // Runs on the io scheduler because the media query and the directory creation do disk
        // work. Only onNext is ever emitted, so initData runs just once per load. An error
        // closes the loading dialog.
        Observable.create(new ObservableOnSubscribe<List<SelectMediaEntity>>() {

            @Override
            public void subscribe(ObservableEmitter<List<SelectMediaEntity>> emitter) throws Exception {
                //创建缓存路径为了将文件复制到私有空间
                cachePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;
                // getExternalFilesDir is the app's own folder. It needs no storage permission and
                // is deleted together with the app.
                FileUtils.createOrExistsDir(cachePath);
                // These lists are static and outlive a single screen, so they are emptied before
                // every load; otherwise a new opening would start with the previous picks and
                // would add the items a second time.
                MediaSelectDataUtils.alreadySelectMediaEntityList.clear();
                MediaSelectDataUtils.allSelectMediaEntityList.clear();
                MediaSelectDataUtils.imageSelectMediaEntityList.clear();
                MediaSelectDataUtils.videoSelectMediaEntityList.clear();

                //加载媒体数据
                List<SelectMediaEntity> selectMediaEntities = MediaLoadManager.loadAllMediaData(PictureSelectActivity.this, PhotoConfig.getInstance().getMode());
                // Items whose uri equals an entry in getFilterMediaList are dropped; with media A,
                // B and C and a filter of [B], the pages show A and C.
                if (PhotoConfig.getInstance().getFilterMediaList() != null) {//过滤已经选择过的资源
                    Iterator<SelectMediaEntity> iterator = selectMediaEntities.iterator();
                    List<String> filterMediaList = PhotoConfig.getInstance().getFilterMediaList();
                    while (iterator.hasNext()) {
                        SelectMediaEntity next = iterator.next();
                        // The inner loop stops at the first match, so a uri listed twice in the
                        // filter list removes its element only once.
                        for (String s : filterMediaList) {
                            if (TextUtils.equals(next.getUri(), s)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                // The screen closed during the query: the shared lists stay as onDestroy left them.
                if (emitter.isDisposed()) {
                    return;
                }
                //获取到所有数据
                MediaSelectDataUtils.originAllMediaEntityList = selectMediaEntities;
                // originAllMediaEntityList keeps the full filtered result, while
                // allSelectMediaEntityList is the working list that an album click later replaces.
                // handlerAlbumData runs before onNext, so albumEntityList is ready when initData
                // reads it.
                MediaSelectDataUtils.allSelectMediaEntityList.addAll(MediaSelectDataUtils.originAllMediaEntityList);
                MediaSelectDataUtils.handlerAlbumData();
                emitter.onNext(MediaSelectDataUtils.allSelectMediaEntityList);

            }

        }).subscribeOn(Schedulers.io())//后台运行
                .observeOn(AndroidSchedulers.mainThread())//主线程回调
                .subscribe(new Observer<List<SelectMediaEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SelectMediaEntity> selectMediaEntities) {
                        // The emitted list is not used here; initData reads the static lists
                        // directly.
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the page for the mode. VIDEO fills videoSelectMediaEntityList; PHOTO, GIF and NET_PIC
     * fill imageSelectMediaEntityList, each from allSelectMediaEntityList, and show a fixed title.
     * Any other mode gets LocalMediaContainerFragment with a clickable album title. The count
     * texts, pager, bottom strip and loading dialog are handled after that.
     */
    private void initData() {
        fragmentList.clear();
        if (PhotoConfig.getInstance().getMode() == PhotoConfig.Mode.VIDEO) {
            tvAlbumName.setVisibility(View.GONE);
            tvSingleSelectName.setVisibility(View.VISIBLE);
            MediaSelectDataUtils.videoSelectMediaEntityList.addAll(MediaSelectDataUtils.allSelectMediaEntityList);
            tvSingleSelectName.setText(getString(R.string.select_tab_video));
            selectVideoFragment = SelectVideoFragment.newInstance();
            fragmentList.add(selectVideoFragment);
        } else if (PhotoConfig.getInstance().getMode() == PhotoConfig.Mode.GIF || PhotoConfig.getInstance().getMode() == PhotoConfig.Mode.PHOTO) {
            tvAlbumName.setVisibility(View.GONE);
            tvSingleSelectName.setVisibility(View.VISIBLE);
            MediaSelectDataUtils.imageSelectMediaEntityList.addAll(MediaSelectDataUtils.allSelectMediaEntityList);
            tvSingleSelectName.setText(getString(R.string.select_tab_photo));
            selectPhotoFragment = SelectPhotoFragment.newInstance();
            fragmentList.add(selectPhotoFragment);
        } else if (PhotoConfig.getInstance().getMode() == PhotoConfig.Mode.NET_PIC) {
            tvAlbumName.setVisibility(View.GONE);
            tvSingleSelectName.setVisibility(View.VISIBLE);
            MediaSelectDataUtils.imageSelectMediaEntityList.addAll(MediaSelectDataUtils.allSelectMediaEntityList);
            tvSingleSelectName.setText(getString(R.string.select_tab_photo));
            selectNetPicFragment = SelectNetPicFragment.newInstance();
            fragmentList.add(selectNetPicFragment);
        } else {
            tvAlbumName.setVisibility(View.VISIBLE);
            tvSingleSelectName.setVisibility(View.GONE);
            localMediaContainerFragment = LocalMediaContainerFragment.newInstance();
            fragmentList.add(localMediaContainerFragment);
            tvAlbumName.setText(getString(R.string.select_tab_all));
            tvAlbumName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap made while another page is showing only switches back to page 0; a tap
                    // while page 0 is already showing opens or closes the album list.
                    if (currentTabPosition != 0) {
                        currentTabPosition = 0;
                        viewPager.setCurrentItem(0, false);
                        changeAlbumNameColor();
                        return;
                    }
                    if (rvAlbumView.getVisibility() == View.VISIBLE) {
                        rvAlbumView.setVisibility(View.GONE);
                    } else {
                        rvAlbumView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // albumAdapter is created in loadAfterPermission before loadMedia is posted, so by this
            // point it normally holds the album data from handlerAlbumData.
            if (albumAdapter != null) {
                albumAdapter.refreshData(MediaSelectDataUtils.albumEntityList);
            }
        }
        viewPager.setOffscreenPageLimit(3);
        // The tips take the minimum and maximum counts from PhotoConfig as format arguments; for
        // example, a minimum of 1 and a maximum of 9 are placed into the two strings.
        tvCountTips.setText(getString(R.string.select_count_photo_tips, PhotoConfig.getInstance().getMinCount()));
        tvCanSelectCount.setText(getString(R.string.select_can_count_photo_tips, PhotoConfig.getInstance().getMaxCount()));
        // With this behavior only the visible page reaches the resumed state; the other pages stay
        // at started.
        picturePagerAdapter = new PicturePagerAdapter(getSupportFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(picturePagerAdapter);
        // Keeps currentTabPosition in step with the pager; the album title click and
        // changeAlbumNameColor both read it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabPosition = position;
                changeAlbumNameColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        hideLoadingDialog();
        // Runs after the loading dialog closes and after the pages exist, and builds the
        // horizontal strip of picked items.
        initBottomAdapter();
    }

    /**
     * Index of the visible pager page; 0 is the page whose title is tvAlbumName.
     */
    private int currentTabPosition = 0;


    /**
     * Runs before the permission request, so the close and next buttons respond even while the
     * media are not yet loaded.
     */
    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tvGoNext = findViewById(R.id.tvGoNext);
        tvCountTips = findViewById(R.id.tvCountTips);
        tvCanSelectCount = findViewById(R.id.tvCanSelectCount);
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        ivClose = findViewById(R.id.ivClose);
        tvAlbumName = findViewById(R.id.tvAlbumName);
        tvSingleSelectName = findViewById(R.id.tvSingleSelectName);
        rvAlbumView = findViewById(R.id.rvAlbumView);
        tvGoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 500 ms is dropped, so a result is not started twice from a
                // double tap.
                if (isFastClick()) {
                    return;
                }
                // With too few picks, for example 1 picked against a minimum of 2, a toast shows
                // the minimum and nothing is delivered.
                if (MediaSelectDataUtils.alreadySelectMediaEntityList.size() < PhotoConfig.getInstance().getMinCount()) {
                    ToastUtils.showShort(getString(R.string.select_count_small_mincount, PhotoConfig.getInstance().getMinCount()));
                    return;
                }
                // When ratio selection is on, delivery waits for the dialog's onRatio, which
                // stores currentRatio first so the listener receives it.
                if (PhotoConfig.getInstance().isShowSelectRatio()) {
                    showSelectRatioDialog();
                } else {
                    deliverResult();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden when PhotoConfig has no side scrap listener. Its checked state mirrors
        // isAutoSideScrap, and each click flips the stored flag and reports the new value to that
        // listener.
        CheckedTextView btnAutoSideScrap = findViewById(R.id.btnAutoSideScrap);
        if (PhotoConfig.getInstance().getAutoSideScrapListener() == null) {
            btnAutoSideScrap.setVisibility(View.GONE);
        }
        btnAutoSideScrap.setChecked(PhotoConfig.getInstance().isAutoSideScrap());
        btnAutoSideScrap.setOnClickListener(view -> {
            btnAutoSideScrap.setChecked(!PhotoConfig.getInstance().isAutoSideScrap());
            PhotoConfig.getInstance().setAutoSideScrap(btnAutoSideScrap.isChecked());
            PhotoConfig.getInstance().getAutoSideScrapListener().onResult(btnAutoSideScrap.isChecked());
        });
    }

    /**
     * The title is black while page 0 is showing and gray on any other page.
     */
    private void changeAlbumNameColor() {
        if (currentTabPosition == 0) {
            tvAlbumName.setTextColor(Color.parseColor("#000000"));
        } else {
            tvAlbumName.setTextColor(Color.parseColor("#999999"));
        }
    }

    private SelectRatioDialog selectRatioDialog;

    private void showSelectRatioDialog() {
        // Any earlier ratio dialog is dismissed first, so repeated taps never stack two dialogs.
        hideRatioDialog();
        selectRatioDialog = new SelectRatioDialog(this, new OnRatioListener() {
            @Override
            public void onRatio(int ratio) {
                currentRatio = ratio;
                deliverResult();
            }
        });
        selectRatioDialog.show();
    }

    private void hideRatioDialog() {
        if (selectRatioDialog != null) {
            selectRatioDialog.dismiss();
            selectRatioDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list; only the next press leaves the screen.
        if (rvAlbumView != null && rvAlbumView.getVisibility() == View.VISIBLE) {
            rvAlbumView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing when no result listener is set, for example after an earlier delivery has
     * cleared it. The list is copied so that later adds and removes on the shared selection list
     * do not change the list the listener holds. Files are copied to private storage only on
     * Android Q (API 29) or later and only when isCopyToPrivate is set; otherwise the original
     * paths are passed on.
     */
    private void deliverResult() {
        if (PhotoConfig.getInstance().getOnSelectResultListener() != null) {
            List<SelectMediaEntity> resultList = new ArrayList<>(MediaSelectDataUtils.alreadySelectMediaEntityList);
            if (PhotoConfig.getInstance().isCopyToPrivate()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    copyToPrivate(resultList);
                } else {
                    callBack(resultList);
                }
            } else {
                callBack(resultList);
            }
        }
    }

    private void callBack(List<SelectMediaEntity> resultList) {
        // Without a copy, AndroidQPath is set to the item's own path, so the listener finds a
        // value in AndroidQPath on both delivery branches.
        for (SelectMediaEntity selectMediaEntity : resultList) {
            selectMediaEntity.setAndroidQPath(selectMediaEntity.getPath());
        }
        // A listener that also implements OnRatioResultListener gets currentRatio together with
        // the list; a plain listener gets only the list.
        if (PhotoConfig.getInstance().getOnSelectResultListener() instanceof OnRatioResultListener) {
            ((OnRatioResultListener) PhotoConfig.getInstance().getOnSelectResultListener()).onRatioResult(currentRatio, resultList);
        } else {
            PhotoConfig.getInstance().getOnSelectResultListener().onResult(resultList);
        }
        // The listener is cleared before the screen closes, so the static config drops its
        // reference to it and any second delivery finds null and does nothing.
        PhotoConfig.getInstance().setOnSelectResultListener(null);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so back and outside touches cannot close it while the copy
     * runs; any previous instance is dismissed first.
     */
    private void showHandlerDialog() {
        if (handlerVideoDialog != null) {
            handlerVideoDialog.dismiss();
            handlerVideoDialog = null;
        }
        handlerVideoDialog = new HandlerVideoDialog(this);
        handlerVideoDialog.setCancelable(false);
        handlerVideoDialog.show();
    }

    private void hideHandlerDialog() {
        if (handlerVideoDialog != null) {
            handlerVideoDialog.dismiss();
            handlerVideoDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example from the preview screen, so the pages and
        // the bottom strip show the picks made there.
        refreshAllItem();
    }

    /**
     * Each of the three refresh methods updates its page if that page exists and then calls
     * setStatus, so setStatus runs three times per call.
     */
    public void refreshAllItem() {
        if (localMediaContainerFragment != null) {
            localMediaContainerFragment.refreshAllPosition();
        }
        refreshAllPosition();
        refreshPhotoPosition();
        refreshVideoPosition();
    }

    /**
     * Copies each selected item into its album's folder under cachePath before the result is
     * delivered. An existing file is reused only when its length equals getSize(); a shorter or
     * longer file is copied again. The first empty path from moveFileToPrivate stops the loop, and
     * the listener is then not called.
     */
    private void copyToPrivate(List<SelectMediaEntity> resultList) {
        // The dialog is shown on the main thread before the copy starts on the io thread.
        showHandlerDialog();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean isSuccess = true;
                for (int i = 0; i < resultList.size(); i++) {
                    SelectMediaEntity selectMediaEntity = resultList.get(i);
                    // One folder per album, so same-named files from two albums get their own
                    // copies.
                    String dir = cachePath + selectMediaEntity.getBucketId() + File.separator;
                    FileUtils.createOrExistsDir(dir);
                    String saveFilePath = dir + selectMediaEntity.getMediaName();
                    File file = new File(saveFilePath);
                    // The file is missing, so it is copied from the content uri into the album
                    // folder, and the returned path becomes AndroidQPath.
                    if (!file.exists()) {//不存在需要拷贝

                        String path = FileQUtils.moveFileToPrivate(PictureSelectActivity.this, Uri.parse(resultList.get(i).getUri()), dir);
                        if (TextUtils.isEmpty(path)) {
                            isSuccess = false;
                            break;
                        } else {
                            resultList.get(i).setAndroidQPath(path);
                        }

                    } else {
                        //判断幾個文件大小是否相等
                        LogUtils.d("文件大小：" + file.length() + "---->" + selectMediaEntity.getSize());
                        // For example, an existing file of 2048 bytes with a getSize of 2048 is
                        // reused, while 1024 against 2048 leads to a fresh copy.
                        if (file.length() == selectMediaEntity.getSize()) {
                            resultList.get(i).setAndroidQPath(saveFilePath);
                            LogUtils.d("文件已经存在不需要在拷贝-------------》" + selectMediaEntity.getMediaName());
                        } else {
                            String path = FileQUtils.moveFileToPrivate(PictureSelectActivity.this, Uri.parse(resultList.get(i).getUri()), dir);
                            if (TextUtils.isEmpty(path)) {
                                isSuccess = false;
                                break;
                            } else {
                                resultList.get(i).setAndroidQPath(path);
                            }
                            LogUtils.d("文件已经存在但不完整-------------》" + selectMediaEntity.getMediaName());
                        }
                    }
                    // setProgress posts to the UI thread because this loop runs on io. The value
                    // comes from the index before this item counts as done, so with four items the
                    // dialog shows 0, 25, 50 and 75.
                    setProgress((int) (((double) i / resultList.size()) * 100), i);
                }
                // Emitted once with the overall result. After a failure the items before the
                // failing one keep their new AndroidQPath.
                emitter.onNext(isSuccess);
            }


        }).subscribeOn(Schedulers.io())//后台运行
                .observeOn(AndroidSchedulers.mainThread())//主线程回调
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // On success the list, now holding private paths, goes to the listener
                        // just as in callBack, and the screen closes. On failure only a toast
                        // shows, and the screen and the picks stay as they were.
                        if (isSuccess) {
                            hideHandlerDialog();
                            if (PhotoConfig.getInstance().getOnSelectResultListener() instanceof OnRatioResultListener) {
                                ((OnRatioResultListener) PhotoConfig.getInstance().getOnSelectResultListener()).onRatioResult(currentRatio, resultList);
                            } else {
                                PhotoConfig.getInstance().getOnSelectResultListener().onResult(resultList);
                            }
                            PhotoConfig.getInstance().setOnSelectResultListener(null);
                            finish();
                        } else {
                            hideHandlerDialog();
                            ToastUtils.showShort(getString(R.string.material_select_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideHandlerDialog();
                        ToastUtils.showShort(getString(R.string.material_select_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Safe to call from the io thread because the dialog update is posted to the UI thread; it is
     * skipped once the dialog has been dismissed.
     */
    public void setProgress(int progress, int currentPosition) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handlerVideoDialog != null) {
                    handlerVideoDialog.setProgress(progress, progress);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing comes before the static lists are cleared, so a load still running sees
        // isDisposed and does not fill them again afterwards.
        disposables.dispose();
        MediaSelectDataUtils.clearAll();
        LoadThumbnailUtils.getInstance().removeListener();
        hideLoadingDialog();
        hideHandlerDialog();
        hideRatioDialog();
        super.onDestroy();
    }

    private void initBottomAdapter() {
        // The adapter gets the shared selection list and is refreshed from it by setStatus;
        // tapping a strip item refreshes all pages so they match the strip.
        pictureBottomPreviewItemAdapter = new PictureBottomPreviewItemAdapter(this, MediaSelectDataUtils.alreadySelectMediaEntityList);
        pictureBottomPreviewItemAdapter.setOnItemClickListener(new OnListItemListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity data) {
                refreshAllItem();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Adds 12 dp between strip items; dp2px turns that into pixels for the current screen
        // density.
        bottomRecyclerView.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(12)));
        bottomRecyclerView.setLayoutManager(linearLayoutManager);
        bottomRecyclerView.setAdapter(pictureBottomPreviewItemAdapter);
    }

    /**
     * Each refresh method updates its page only if that page was created, then redraws the bottom
     * bar through setStatus.
     */
    public void refreshAllPosition() {
        if (selectAllFragment != null) {
            selectAllFragment.refreshPosition();
        }
        setStatus();
    }

    public void refreshPhotoPosition() {
        if (selectPhotoFragment != null) {
            selectPhotoFragment.refreshPosition();
        }
        setStatus();
    }

    public void refreshNetPicPosition() {
        if (selectNetPicFragment != null) {
            selectNetPicFragment.refreshPosition();
        }
        setStatus();
    }

    public void refreshVideoPosition() {
        if (selectVideoFragment != null) {
            selectVideoFragment.refreshPosition();
        }
        setStatus();
    }

    /**
     * With at least one pick the strip is shown and the next button is selected with white text;
     * with none the strip is hidden and the text turns gray. The adapter refresh is skipped until
     * initBottomAdapter has run.
     */
    private void setStatus() {
        if (MediaSelectDataUtils.alreadySelectMediaEntityList.size() > 0) {
            bottomRecyclerView.setVisibility(View.VISIBLE);
            tvGoNext.setSelected(true);
            tvGoNext.setTextColor(Color.parseColor("#ffffff"));
        } else {
            bottomRecyclerView.setVisibility(View.GONE);
            tvGoNext.setSelected(false);
            tvGoNext.setTextColor(Color.parseColor("#999999"));
        }
        if (pictureBottomPreviewItemAdapter != null) {
            pictureBottomPreviewItemAdapter.refreshData(MediaSelectDataUtils.alreadySelectMediaEntityList);
        }
    }

    /**
     * Static, so the 500 ms window applies across every instance of this screen.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Every call records its time, even a rejected one: a first tap followed by taps 400 ms and
     * 800 ms later returns false, true and true.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public void goPreview(int type, int position) {
        // The listener is stored in a static field of MaterialPreviewActivity before that screen
        // starts, so it can call onChoiceChange on this instance.
        MaterialPreviewActivity.choiceMaterialListener = this;
        MaterialPreviewActivity.start(this, type, position);
    }

    public void goMaterialLibPreview(int position, int categoryId) {
        MaterialPreviewActivity.choiceMaterialListener = this;
        MaterialPreviewActivity.startForMaterial(this, position, categoryId);
    }

    @Override
    public void onChoiceChange() {
        refreshAllItem();
        setStatus();
    }

    /**
     * Starts with an empty list that initData fills. Choosing an album rebuilds the working lists
     * from that album's items: an album with three photos and one video gives four items in all,
     * three in images and one in video. A null item list leaves all three lists empty.
     * alreadySelectMediaEntityList is not touched, so earlier picks survive the album switch.
     */
    private void initAlbumAdapter() {
        rvAlbumView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter(this, new ArrayList<>());
        albumAdapter.setOnItemClickListener(new OnListItemListener<AlbumEntity>() {
            @Override
            public void onItemClick(int position, AlbumEntity data) {
                rvAlbumView.setVisibility(View.GONE);
                MediaSelectDataUtils.videoSelectMediaEntityList.clear();
                MediaSelectDataUtils.imageSelectMediaEntityList.clear();
                MediaSelectDataUtils.allSelectMediaEntityList.clear();
                if (data.getSelectMediaEntities() != null) {
                    MediaSelectDataUtils.allSelectMediaEntityList.addAll(data.getSelectMediaEntities());
                }
                for (SelectMediaEntity selectMediaEntity : MediaSelectDataUtils.allSelectMediaEntityList) {
                    if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                        MediaSelectDataUtils.videoSelectMediaEntityList.add(selectMediaEntity);
                    } else {
                        MediaSelectDataUtils.imageSelectMediaEntityList.add(selectMediaEntity);
                    }
                }
                refreshAllItem();
                tvAlbumName.setText(data.getAlbumName());
            }
        });
        rvAlbumView.setAdapter(albumAdapter);

    }
}
