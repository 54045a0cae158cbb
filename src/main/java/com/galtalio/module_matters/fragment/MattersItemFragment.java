/*
 * Shows one page of matters, chosen by the index argument, in a RecyclerView and keeps it in step
 * with the database. Loading, toggling and deleting each call MattersManager on an IO thread and
 * pass the returned list to the adapter's setData on the main thread, so the list is replaced as a
 * whole. The fragment registers with EventBus in initView, unregisters in onDestroyView, and
 * reloads when a SAVE_MATTERS event arrives. The adapter's update callback toggles completion, and
 * its delete callback asks for confirmation first.
 */
package com.galtalio.module_matters.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.jtkj.common.MyDb.constant.MyEventBusConstants;
import com.jtkj.common.MyDb.database.manager.MattersManager;
import com.jtkj.common.MyDb.entity.db.MattersDbEntity;
import com.jtkj.common.dialogfragment.MessageDialogFragment;
import com.jtkj.common.mvvm.base.OtherBaseFragment;
import com.galtalio.module_matters.R;
import com.galtalio.module_matters.adapter.MattersItemAdapter;
import com.galtalio.module_matters.databinding.FragmentMattersItemBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MattersItemFragment extends OtherBaseFragment  {

    private MattersItemAdapter adapter;
    /**
     * Page selector passed to getMattersData; it becomes 1 when the bundle lacks the key and stays
     * 0 when there are no arguments at all.
     */
    private int index;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_matters_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; without it, saves made in the add dialog would
        // not refresh this list.
        EventBus.getDefault().register(this);
        FragmentMattersItemBinding binding = FragmentMattersItemBinding.bind(getContentView());
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index", 1);
        }
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MattersItemAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MattersItemAdapter.OnItemClickListener() {
            @Override
            public void onUpdate(MattersDbEntity mattersDbEntity) {
                updateMatters(mattersDbEntity);
            }

            @Override
            public void onDelete(MattersDbEntity mattersDbEntity) {
                // The item is deleted only from the confirmation dialog's right-hand button; the
                // left button does nothing and leaves the item in place.
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                messageDialogFragment.setMessageContent("确认删除此事项?");
                messageDialogFragment.setMessageDialogListener(new MessageDialogFragment.MessageDialogListener() {
                    @Override
                    public void onRightClick() {
                        deleteMatters(mattersDbEntity);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                messageDialogFragment.show(getChildFragmentManager());
            }
        });
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Deletes on an IO thread and shows the list MattersManager returns. A null result leaves the
     * current list on screen, and onError does nothing visible.
     */
    private void deleteMatters(MattersDbEntity item) {
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> emitter) throws Exception {
                emitter.onNext(MattersManager.getInstance().deleteMattersDbEntity(item));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<MattersDbEntity> entities) {
                if (entities != null) {
                    adapter.setData(entities);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateMatters(MattersDbEntity mattersDbEntity) {
        // The completion flag is flipped on the adapter's object before the write, then the whole
        // entity is saved; for example, an open item becomes complete, and a second update turns
        // it back.
        mattersDbEntity.setIs_complete(!mattersDbEntity.getIs_complete());
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> emitter) throws Exception {
                emitter.onNext(MattersManager.getInstance().updateMattersDbEntity(mattersDbEntity));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<MattersDbEntity> entities) {
                if (entities != null) {
                    adapter.setData(entities);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reloads the list for index; it is called once from initView and again on each SAVE_MATTERS
     * event.
     */
    private void setData() {
        Observable.create(new ObservableOnSubscribe<List<MattersDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MattersDbEntity>> emitter) throws Exception {
                emitter.onNext(MattersManager.getInstance().getMattersData(index));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<MattersDbEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<MattersDbEntity> entities) {
                if (entities != null) {
                    adapter.setData(entities);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it; event codes
     * other than SAVE_MATTERS are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == MyEventBusConstants.SAVE_MATTERS) {
            setData();
        }
    }
}
