/*
 * A base fragment that inflates initLayout through DataBindingUtil, ties the binding to the view's
 * lifecycle and hands over to initView. The navigate helpers start activities from the context
 * saved in onAttach. setListItem finds the first RecyclerView in the page and fills it through
 * bindAdapter, or with an EmptyLayoutAdapter when there are no items. firstList and
 * EmptyLayoutAdapter are public because a public inline function may only reference public
 * declarations.
 */
package com.torvato.lib_base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.module_ui_compose.adapter.bindAdapter
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Inflates the layout of [initLayout] through data binding and hands over to [initView].
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    /**
     * Set in onAttach, so it is ready before any view callback; the navigate helpers depend on it.
     */
    lateinit var mContext: Context

    abstract fun initLayout(): Int

    abstract fun initView(rootView: View?, savedInstanceState: Bundle?)

    /** The BR id of the layout's model variable; 0 when the layout has none. */
    abstract fun initBR(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        // The view's lifecycle owner is used rather than the fragment, so LiveData bound in the
        // layout stops updating once the view is destroyed, even while the fragment stays on the
        // back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view is the same object as binding.root.
        initView(view, savedInstanceState)
    }

    fun navigateTo(target: Class<*>) {
        startActivity(Intent(mContext, target))
    }

    /** The bundle's entries become the started activity's extras. */
    fun navigateToWithBundle(target: Class<*>, bundle: Bundle) {
        // putExtras copies the bundle's entries into the intent's extras.
        startActivity(Intent(mContext, target).putExtras(bundle))
    }

    /**
     * Shows [items] in the page's list, one [IB] each, or [emptyLayout] when there are none.
     */
    inline fun <T, reified IB : ViewBinding> setListItem(
        items: MutableList<T>,
        emptyLayout: Int,
        noinline binder: (IB, T, Int) -> Unit,
        noinline itemClick: (View, T, Int) -> Unit,
        noinline itemLongClick: (View, T, Int) -> Unit,
    ) {
        // A page with no RecyclerView anywhere in its layout returns without doing anything.
        val list = firstList(binding.root) ?: return
        // An empty list shows one row of emptyLayout; a later call with items replaces that
        // adapter.
        if (items.isEmpty()) list.adapter = EmptyLayoutAdapter(emptyLayout)
        else list.bindAdapter<T, IB>(items) {
            onBindView(binder)
            onItemClick(itemClick)
            onItemLongClick(itemLongClick)
        }
    }
}

/**
 * Searches depth-first, children in index order, and the first hit wins: a LinearLayout holding a
 * header and then a list returns the list. The search does not look inside a RecyclerView it
 * finds.
 */
fun firstList(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
    else -> null
}

/** One row: the empty-state layout. */
class EmptyLayoutAdapter(private val layout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    /**
     * Always exactly one row, the empty layout, whatever data exists.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
