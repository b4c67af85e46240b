/*
 * A data binding mapper that defines no bindings of its own. It lists the base adapters mapper as
 * its only dependency, and its own lookups return null or 0.
 */
package de.weldetia.sortedlistbaseadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The array is empty, so get() returns 0 for every layout id and the tag checks below never
     * pass their condition.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array yields null before views[0] is read.
        if (views == null || views.length == 0) return null;
        if (tagRequiredLayouts.get(layoutId) <= 0) return null;
        final Object tag = views[0].getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
