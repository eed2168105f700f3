/*
 * Binds the five view fields of the dictionary row holder to views found by id in the inflated
 * row, and clears them again on unbind. The constructor runs on the UI thread once per holder.
 * Each lookup is required, so a missing id, or a view of the wrong class, fails with an exception
 * that names the field. unbind nulls its own reference first and then every field, so it works
 * only once per binding.
 */
package ru.veltelor.lang2.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

import ru.veltelor.lang2.R;

public class AdapterDIctionary$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDIctionary.ViewHolder target;

  @UiThread
  public AdapterDIctionary$ViewHolder_ViewBinding(AdapterDIctionary.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDictionaryTitle = Utils.findRequiredViewAsType(source, R.id.item_dictionary_title, "field 'itemDictionaryTitle'", TextView.class);
    target.itemDictionaryImage = Utils.findRequiredViewAsType(source, R.id.item_dictionary_image, "field 'itemDictionaryImage'", ImageView.class);
    target.itemDictionaryBody = Utils.findRequiredViewAsType(source, R.id.item_dictionary_body, "field 'itemDictionaryBody'", FlowLayout.class);
    target.itemDictionaryLayout = Utils.findRequiredViewAsType(source, R.id.item_dictionary_layout, "field 'itemDictionaryLayout'", LinearLayout.class);
    // imageLayout is declared as a plain View, so it is looked up without a type check.
    target.imageLayout = Utils.findRequiredView(source, R.id.item_dictionary_image_layout, "field 'imageLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDIctionary.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDictionaryTitle = null;
    target.itemDictionaryImage = null;
    target.itemDictionaryBody = null;
    target.itemDictionaryLayout = null;
    target.imageLayout = null;
  }
}
