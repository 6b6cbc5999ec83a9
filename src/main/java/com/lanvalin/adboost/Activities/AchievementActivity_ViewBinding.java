/*
 * Wires AchievementActivity's layout by hand: each id is looked up under the source view, cast to
 * its field's type and stored on the target. The back, share and refresh buttons also get
 * listeners that forward to their handler methods. The four layout and animation fields get no
 * listener, and unbind is empty, so nothing set here is cleared later.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AchievementActivity_ViewBinding implements Unbinder {
    public AchievementActivity_ViewBinding(AchievementActivity target, View source) {

        View view;
        // The same main_layout id is also the target of the screen's container transform.
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
        view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
        target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", Button.class);
        // Each listener captures target, so a tap on the back button calls setBack_button on that
        // activity, which in turn calls onBackPressed.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'setShare_button'");
        target.share_button = BindingUtils.castView(view, R.id.share_button, "field 'share_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShare_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRefresh_button_offline();
            }
        });
        // These views must also exist under source, since updateLayoutForConnectivity and the
        // refresh handler use them after binding.
        target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
        target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", LinearLayout.class);
        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
