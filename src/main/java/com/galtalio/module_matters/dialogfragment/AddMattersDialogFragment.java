/*
 * Collects a new matter's name, optional description and start and end times in a dialog, then
 * stores it through MattersManager. initView must run first: it builds the time picker and a fresh
 * MattersDbEntity, and both the picker callback and save() write into that entity. Tapping either
 * time field opens the same picker, and the selectingStartTime flag decides which field the picked
 * date fills. The complete button goes through MemberUtils.checkFuncEnableV2, whose callback runs
 * save(). save() validates the input, fills the entity, writes it on an IO thread, then posts
 * SAVE_MATTERS on EventBus and dismisses the dialog on the main thread.
 */
package com.galtalio.module_matters.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.torvato.lib_base.member.MemberUtils;
import com.ijianji.lsx_ui_lib.BaseDialogFragment;
import com.jtkj.common.MyDb.constant.MyEventBusConstants;
import com.jtkj.common.MyDb.database.manager.MattersManager;
import com.jtkj.common.MyDb.entity.db.MattersDbEntity;
import com.galtalio.module_matters.R;
import com.galtalio.module_matters.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog that creates one matter; the record's type comes from setType, or stays 1 if setType is
 * never called.
 */
public class AddMattersDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private EditText etName, etDesc;
    /**
     * One entity is built up across picker selections and completed in save(); its start and end
     * times are compared with 0 to tell whether they were picked.
     */
    private MattersDbEntity mattersDbEntity;
    private TextView tvStartTime, tvEndTime;
    /**
     * Built once in initTimePicker and reused for both time fields.
     */
    TimePickerView timePicker;

    /**
     * Written in onClick and read in onTimeSelect; it defaults to true, so a date picked before
     * any flag change goes to the start time.
     */
    boolean selectingStartTime = true;
    int type = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_add_matters;
    }

    @Override
    public void initView(Context context, View layoutView, AttributeSet attribute) {
        // The picker is built before the entity and views are assigned, but its callback only
        // reads them when the user confirms a date, which is after initView has returned.
        initTimePicker(context);
        mattersDbEntity = new MattersDbEntity();
        tvStartTime = layoutView.findViewById(R.id.tv_start_time);
        tvEndTime = layoutView.findViewById(R.id.tv_end_time);
        etName = layoutView.findViewById(R.id.et_name);
        etDesc = layoutView.findViewById(R.id.et_desc);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        layoutView.findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onClick(View v) {
        // Here the flag is set after show(); this still works because the flag is read only when a
        // date is confirmed, not when the picker opens.
        if (v.getId() == R.id.tv_start_time) {
            timePicker.show();
            selectingStartTime = true;
        } else if (v.getId() == R.id.tv_end_time) {
            selectingStartTime = false;
            timePicker.show();
        } else if (v.getId() == R.id.tv_complete) {
            // save() runs only from this callback, so MemberUtils.checkFuncEnableV2 decides
            // whether and when the matter is stored.
            MemberUtils.checkFuncEnableV2(requireActivity(), "moduleUserFunc1Activity", new MemberUtils.ActionInterface() {
                @Override
                public void actionListener() {
                    save();
                }
            });
        }
    }


    /**
     * Checks four things in order: a non-empty trimmed name, a chosen start, a chosen end, and an
     * end strictly after the start. It shows a toast and returns at the first failure. For
     * example, a start and an end both at 10:00 are rejected because end <= start. If all checks
     * pass, it stamps the creation time and type on the shared entity and saves it off the main
     * thread.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入事项名称");
            return;
        }
        // A value of 0 is taken to mean no start time has been picked.
        if (mattersDbEntity.getStart_time() == 0) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (mattersDbEntity.getEnd_time() == 0) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (mattersDbEntity.getEnd_time() <= mattersDbEntity.getStart_time()) {
            ToastUtils.showShort("请选择正确的开始时间和结束时间!");
            return;
        }
        mattersDbEntity.setCreate_time(System.currentTimeMillis());
        mattersDbEntity.setMatters_name(name);
        // An empty description is not written, so the entity keeps whatever desc it already holds.
        if (!TextUtils.isEmpty(desc)) {
            mattersDbEntity.setDesc(desc);
        }
        mattersDbEntity.setType(type);
        // subscribeOn runs the database write on an IO thread, and observeOn delivers onNext and
        // onError on the main thread, so the toasts and dismiss() run on the UI thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                MattersManager.getInstance().saveMattersDbEntity(mattersDbEntity);
                // One true is emitted after the write; if saveMattersDbEntity throws, create()
                // routes the exception to onError instead.
                emitter.onNext(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean saved) {
                // MattersItemFragment listens for SAVE_MATTERS and reloads its list when it
                // arrives.
                EventBus.getDefault().post(new EventEntity(MyEventBusConstants.SAVE_MATTERS));
                ToastUtils.showShort("添加成功");
                dismiss();

            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.showShort("失败");
                // The dialog closes on failure as well, so the typed input is discarded.
                dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the shared picker with year-to-second columns. It opens at the current time, is
     * bounded by the range below, and takes its cancel and confirm buttons from a custom layout.
     */
    private void initTimePicker(Context context) {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The range runs from 1 January 1900 to 30 December 2099.
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, Calendar.DECEMBER, 30);

        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // One callback serves both fields: the flag picks the target, and the date is
                // stored as epoch milliseconds on the entity and shown as formatted text in the
                // matching view.
                if (selectingStartTime) {
                    mattersDbEntity.setStart_time(date.getTime());
                    tvStartTime.setText(TimeUtils.formatTime(date));
                } else {
                    mattersDbEntity.setEnd_time(date.getTime());
                    tvEndTime.setText(TimeUtils.formatTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePicker.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm calls returnData before dismiss so the selection reaches
                                // onTimeSelect; cancel only dismisses, which leaves the entity
                                // unchanged.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .build();

    }

    /**
     * Takes effect only if called before save(), because the value is copied onto the entity
     * there.
     */
    public void setType(int type) {
        this.type = type;
    }
}
