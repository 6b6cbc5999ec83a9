/*
 * Connects a StatsBottomSheet to its inflated layout: the constructor looks up each required view
 * by id in the source root, casts it to the field's type and assigns it to the sheet.
 * ButterKnife.bind in the sheet's onCreateView finds this class by its name suffix and runs this
 * constructor. The three info icons also get click listeners that forward to the sheet's matching
 * dialog method. unbind has an empty body, so the fields and listeners stay in place after it is
 * called.
 */
package com.lanvalin.adboost.BottomSheet;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class StatsBottomSheet_ViewBinding implements Unbinder {
    /**
     * t is the sheet being filled and source is the root view that onCreateView inflated. Every
     * field is assigned here, which is why the sheet can use chipGroup right after binding.
     */
    public StatsBottomSheet_ViewBinding(StatsBottomSheet t, View source) {
        // Each line uses the same two steps: findRequiredView locates the view by id, then
        // castView converts it to the field's declared class. The description string passed to
        // both names the field being bound.
        t.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        t.double_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.double_layout, "field 'double_layout'"), R.id.double_layout, "field 'double_layout'", LinearLayout.class);
        t.spend_main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.spend_main_layout, "field 'spend_main_layout'"), R.id.spend_main_layout, "field 'spend_main_layout'", RelativeLayout.class);
        t.loadingView = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LottieAnimationView.class);
        t.reach_value = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.reach_value, "field 'reach_value'"), R.id.reach_value, "field 'reach_value'", TextView.class);
        t.reach_value_big = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.reach_value_big, "field 'reach_value_big'"), R.id.reach_value_big, "field 'reach_value_big'", TextView.class);
        t.active_value = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.active_value, "field 'active_value'"), R.id.active_value, "field 'active_value'", TextView.class);
        t.active_value_big = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.active_value_big, "field 'active_value_big'"), R.id.active_value_big, "field 'active_value_big'", TextView.class);
        t.impression_value_spend = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.impression_value_spend, "field 'impression_value_spend'"), R.id.impression_value_spend, "field 'impression_value_spend'", TextView.class);
        t.reach_value_spend = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.reach_value_spend, "field 'reach_value_spend'"), R.id.reach_value_spend, "field 'reach_value_spend'", TextView.class);
        t.action_value_spend = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.action_value_spend, "field 'action_value_spend'"), R.id.action_value_spend, "field 'action_value_spend'", TextView.class);
        t.chipGroup = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.chipGroup, "field 'chipGroup'"), R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
        t.chip_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.chip_layout, "field 'chip_layout'"), R.id.chip_layout, "field 'chip_layout'", HorizontalScrollView.class);
        t.rectangle1 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rectangle1, "field 'rectangle1'"), R.id.rectangle1, "field 'rectangle1'", RelativeLayout.class);
        t.rectangle2 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rectangle2, "field 'rectangle2'"), R.id.rectangle2, "field 'rectangle2'", RelativeLayout.class);
        t.rectangle3 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.rectangle3, "field 'rectangle3'"), R.id.rectangle3, "field 'rectangle3'", RelativeLayout.class);
        t.unavailable_image = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.unavailable_image, "field 'unavailable_image'"), R.id.unavailable_image, "field 'unavailable_image'", ImageView.class);
        // The icon view is kept in a local variable so that the same view is both stored in
        // reach_info and given the click listener. Its description string also names the handler
        // method.
        View view = BindingUtils.findRequiredView(source, R.id.reach_info, "field 'reach_info' and method 'setReach_info'");
        t.reach_info = BindingUtils.castView(view, R.id.reach_info, "field 'reach_info'", ImageView.class);
        // Each tap is forwarded through ClickListener's doClick to the sheet method named in the
        // @OnClick annotation for this id.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                t.setReach_info();
            }
        });
        // The local variable is reused for the active-users icon, and its click is routed to
        // setActive_info the same way.
        view = BindingUtils.findRequiredView(source, R.id.active_info, "field 'active_info' and method 'setActive_info'");
        t.active_info = BindingUtils.castView(view, R.id.active_info, "field 'active_info'", ImageView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                t.setActive_info();
            }
        });
        // The spend icon is handled last, with taps routed to setSpend_info.
        view = BindingUtils.findRequiredView(source, R.id.spend_info, "field 'spend_info' and method 'setSpend_info'");
        t.spend_info = BindingUtils.castView(view, R.id.spend_info, "field 'spend_info'", ImageView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                t.setSpend_info();
            }
        });
    }

    /**
     * Nothing is released here; the sheet's view fields and the three click listeners are left as
     * they are.
     */
    @Override
    public void unbind() {
    }
}
