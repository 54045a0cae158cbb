/*
 * Base for single-view-type RecyclerView adapters built on view binding. Subclasses supply
 * getViewBinding to inflate a row and bindView to fill it. This class keeps the data list, wraps
 * each binding in a BaseViewHolder, and passes data.get(position) to bindView. The click listener
 * is only stored here for subclasses to call.
 */
package com.dev.module_picture_select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dev.module_picture_select.interfaces.OnListClickListener;

import java.util.List;

public abstract class MyBaseSingleRVAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<MyBaseSingleRVAdapter.BaseViewHolder<V>> {
    protected List<T> data;
    protected Context context;
    protected OnListClickListener<T> onListClickListener;
    public MyBaseSingleRVAdapter(Context context, List<T> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * The holder's root view is the binding's root, and the binding stays public so bindView
     * receives it typed as V.
     */
    public static class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
        public V binding;

        public BaseViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(getViewBinding(viewType, LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        // Fetches the item by position, so the position must be within data.
        bindView(holder.binding, data.get(position), position);
    }
    protected abstract V getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent);
    protected abstract void bindView(V binding, T t, int position);

    //设置点击事件监听器
    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list the adapter holds, so changes made through it appear only after a
     * notify call.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void refreshData(List<T> data){
        this.data=data;
        notifyDataSetChanged();
    }


}
