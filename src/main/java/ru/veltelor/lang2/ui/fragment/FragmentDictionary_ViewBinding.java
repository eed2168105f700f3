/*
 * Binds FragmentDictionary's recycler view, search field and search layout to views in the
 * inflated layout, and clears those fields on unbind.
 */
package ru.veltelor.lang2.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.veltelor.lang2.R;

public class FragmentDictionary_ViewBinding implements Unbinder {
    private FragmentDictionary target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the requested
     * type.
     */
    public FragmentDictionary_ViewBinding(FragmentDictionary target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.dictionary_search_edit, "field 'searchEdit'", EditText.class);
        target.searchLayout = Utils.findRequiredView(source, R.id.dictionary_search_edit_layout, "field 'searchLayout'");
    }

    @Override
    public void unbind() {
        FragmentDictionary target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchEdit = null;
        target.searchLayout = null;
    }
}
