/*
 * Maps layout resource ids and root-view tags to binding objects for this module, and supplies the
 * mappers of the libraries it depends on. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The root view's tag must then match the
 * expected tag string before a binding is built. getLayoutId goes the other way, from tag to
 * layout id, and convertBrIdToString turns variable ids into names. Unknown ids give null or 0.
 */
package com.example.module_ui_compose;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_ui_compose.databinding.IndicatorViewpagerTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must stay above zero, because getDataBinder reads 0 as "layout not registered here".
     */
    private static final int LAYOUT_INDICATORVIEWPAGERTEST = 1;
    /**
     * SparseIntArray.get returns 0 for an absent key, so any unregistered layout id maps to 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indicator_viewpager_test, LAYOUT_INDICATORVIEWPAGERTEST);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For example, R.layout.indicator_viewpager_test maps to 1 and is bound; any other id maps
        // to 0 and the method returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_INDICATORVIEWPAGERTEST: {
                    // Only the "_0" tag variant is accepted; a tagged view with any other tag
                    // throws instead of returning null.
                    if ("layout/indicator_viewpager_test_0".equals(tag)) {
                        return new IndicatorViewpagerTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for indicator_viewpager_test is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // views[0] is the root whose tag is checked, so an empty array cannot be looked up.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so every id falls through to null after the tag check.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/indicator_viewpager_test_0" gives
        // R.layout.indicator_viewpager_test; any other string gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all" and 1 gives "data"; any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.torvato.lib_base.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/indicator_viewpager_test_0", R.layout.indicator_viewpager_test);
        }
    }
}
