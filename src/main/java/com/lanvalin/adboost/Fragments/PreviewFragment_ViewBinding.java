/*
 * Fills PreviewFragment's five @BindView fields from the inflated layout. ButterKnife.bind in the
 * fragment's onCreateView reaches this class by the target's class name plus _ViewBinding.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class PreviewFragment_ViewBinding implements Unbinder {
  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    // Each view is looked up by its id in source and typed to the field's class; the quoted string
    // names the field being bound.
    target.shimmer_loading = BindingUtils.findRequiredViewAsType(source, R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.main_layout = BindingUtils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.layer_empty_art = BindingUtils.findRequiredViewAsType(source, R.id.layer_empty_art, "field 'layer_empty_art'", ImageView.class);
    target.textView = BindingUtils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
