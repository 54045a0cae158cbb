/*
 * Builds RecyclerView adapters from view bindings. bindAdapter gathers the bind and click
 * callbacks in BindAdapterScope, wraps them in an ItemViewBinder, and hands that binder to a
 * BindViewAdapter set on the list. The binder inflates each row by finding the binding class's
 * static inflate method through reflection, and the adapter calls its onBind for each position.
 * show and hide switch a view between VISIBLE and GONE.
 */
package com.example.module_ui_compose.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Binds one item of type [T] into a view binding of class [bindingClass], which is inflated
 * through its generated static `inflate(LayoutInflater, ViewGroup, boolean)`.
 */
class ItemViewBinder<T, VB : ViewBinding>(
    private val bindingClass: KClass<VB>,
    val onBind: (VB, T, Int) -> Unit,
) {
    var onItemClick: ((View, T, Int) -> Unit)? = null
    var onItemLongClick: ((View, T, Int) -> Unit)? = null

    /**
     * getMethod throws NoSuchMethodException if VB has no public static inflate with exactly these
     * three parameter types; the null receiver marks a static call.
     */
    @Suppress("UNCHECKED_CAST")
    fun inflate(parent: ViewGroup): VB = bindingClass.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
}

class BindViewAdapter<VB : ViewBinding, T>(
    val mContext: Context,
    init: BindViewAdapter<VB, T>.() -> Unit = {},
) : RecyclerView.Adapter<BindViewAdapter.Holder<VB>>() {
    private var items: MutableList<T> = mutableListOf()
    // Because this is lateinit, onCreateViewHolder throws if addItemViewBinder has not been called
    // first.
    private lateinit var binder: ItemViewBinder<T, VB>

    init {
        init()
    }

    fun setItem(items: MutableList<T>) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after the next notify call.
        this.items = items
        notifyDataSetChanged()
    }

    fun addItemViewBinder(binder: ItemViewBinder<T, VB>): BindViewAdapter<VB, T> {
        this.binder = binder
        return this
    }

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(binder.inflate(parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        binder.onBind(holder.binding, item, position)
        // Listeners are set on each bind, so a recycled row reports its current item and position.
        binder.onItemClick?.let { click -> holder.itemView.setOnClickListener { click(it, item, position) } }
        // Returning true marks the long press as handled, so no click follows it.
        binder.onItemLongClick?.let { click -> holder.itemView.setOnLongClickListener { click(it, item, position); true } }
    }
}

/** Collects the callbacks of [bindAdapter]. */
class BindAdapterScope<T, VB : ViewBinding> {
    var bind: (VB, T, Int) -> Unit = { _, _, _ -> }
    var click: ((View, T, Int) -> Unit)? = null
    var longClick: ((View, T, Int) -> Unit)? = null

    fun onBindView(bind: (VB, T, Int) -> Unit) {
        this.bind = bind
    }

    fun onItemClick(click: (View, T, Int) -> Unit) {
        this.click = click
    }

    fun onItemLongClick(longClick: (View, T, Int) -> Unit) {
        this.longClick = longClick
    }
}

/**
 * Shows [items] in this list, vertically unless a layout manager is set, one [VB] per item.
 */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    items: MutableList<T>,
    block: BindAdapterScope<T, VB>.() -> Unit,
): BindViewAdapter<VB, T> {
    val scope = BindAdapterScope<T, VB>().apply(block)
    val binder = ItemViewBinder(VB::class, scope.bind).apply {
        onItemClick = scope.click
        onItemLongClick = scope.longClick
    }
    // An existing layout manager, such as a grid set in XML, is kept.
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    // The init block runs in BindViewAdapter's constructor, so setItem stores the items before the
    // binder is added and before the list asks for rows.
    return BindViewAdapter<VB, T>(context) { setItem(items) }.addItemViewBinder(binder).also { adapter = it }
}
