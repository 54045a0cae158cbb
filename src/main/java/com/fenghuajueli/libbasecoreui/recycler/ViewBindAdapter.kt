/*
 * Builds a RecyclerView adapter around a view binding's inflate function. bindAdapter looks up
 * VB's static inflate through reflection, wraps it as the inflate lambda, lets the block set the
 * bind and click callbacks, and installs the adapter on the list. Rows are inflated once per
 * holder and bound on each onBindViewHolder from the adapter's own item list.
 */
package com.fenghuajueli.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** A list adapter that shows each item of type [T] in a view binding [VB]. */
class ViewBindAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : RecyclerView.Adapter<ViewBindAdapter.Holder<VB>>() {
    private val items = mutableListOf<T>()
    /**
     * The default does nothing, so rows show the bare layout until onBindView is called.
     */
    private var bind: (VB, T, Int) -> Unit = { _, _, _ -> }
    private var click: ((View, T, Int) -> Unit)? = null

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    fun onBindView(bind: (VB, T, Int) -> Unit) {
        this.bind = bind
    }

    fun onItemClick(click: (View, T, Int) -> Unit) {
        this.click = click
    }

    /**
     * Copies the list into the adapter's own list, so later changes to the caller's list do not
     * reach the rows.
     */
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        bind(holder.binding, item, position)
        click?.let { c -> holder.itemView.setOnClickListener { c(it, item, position) } }
    }
}

/** Sets a [ViewBindAdapter] on this list (vertical unless a layout manager is set) and returns it. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(block: ViewBindAdapter<T, VB>.() -> Unit): ViewBindAdapter<T, VB> {
    // The method is looked up once per call, not per row; getMethod throws if VB lacks a public
    // static inflate(LayoutInflater, ViewGroup, boolean).
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    @Suppress("UNCHECKED_CAST")
    val adapter = ViewBindAdapter<T, VB> { inflater, parent, attach -> method.invoke(null, inflater, parent, attach) as VB }.apply(block)
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}
