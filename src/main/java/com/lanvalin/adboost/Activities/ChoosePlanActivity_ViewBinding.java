/*
 * Connects a ChoosePlanActivity to its inflated layout. The constructor finds each view by
 * resource id under the source view, casts it to the widget type of the matching activity field
 * and stores it there. For interactive views it also registers a click listener that calls one
 * no-argument handler method on the activity. The views form several groups: four tier cards
 * (silver, gold, emerald, ruby), a monthly/yearly choice with detail texts for each tier and
 * period, a coupon label, and separate update and offline panels. unbind leaves every reference
 * and listener in place.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

/**
 * The name is the target class plus the _ViewBinding suffix, which is how ButterKnife.bind finds a
 * binding class for an object. Implementing Unbinder is what lets bind return an instance of it.
 */
public class ChoosePlanActivity_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous listeners below can capture it, and each listener keeps the
     * activity reachable for as long as its view holds the listener. Every lookup goes through
     * findRequiredView, so source must be a root whose descendants include every id used here.
     */
    public ChoosePlanActivity_ViewBinding(final ChoosePlanActivity target, View source) {
        // Reusable holder for the current clickable view. It keeps the view just long enough to
        // cast it and attach its listener, and the next clickable lookup then overwrites it.
        View view;
        // The description string names both the field and the click method for this id and is
        // passed to BindingUtils along with the id. Keep it in step with the activity's member
        // names when renaming either.
        view = BindingUtils.findRequiredView(source, R.id.silver_frame, "field 'silver_frame' and method 'setSilver_frame'");
        // The Class argument has to match the declared type of silver_frame in the activity,
        // because the result is stored in that field. Changing the widget type in the layout means
        // changing both places.
        target.silver_frame = BindingUtils.castView(view, R.id.silver_frame, "field 'silver_frame'", FrameLayout.class);
        // setOnClickListener accepts only a View.OnClickListener, so ClickListener is one. The
        // anonymous subclass supplies only doClick, which receives the tapped view but does not
        // use it.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // A tap on the silver card goes straight to setSilver_frame. The binding adds no
                // extra logic, so any selection behaviour lives in the activity.
                target.setSilver_frame();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.switch_view, "field 'switch_view' and method 'setSwitch_view'");
        // The switch is a Lottie animation view bound both as a field and as a tap target. The
        // activity can therefore drive its animation through the field and react to taps through
        // setSwitch_view.
        target.switch_view = BindingUtils.castView(view, R.id.switch_view, "field 'switch_view'", LottieAnimationView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setSwitch_view();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.monthly, "field 'monthly' and method 'clickMonthly'");
        // monthly and yearly are plain TextViews made clickable here. Each routes to its own
        // handler, clickMonthly or clickYearly, rather than to one shared toggle method.
        target.monthly = BindingUtils.castView(view, R.id.monthly, "field 'monthly'", TextView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMonthly();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.yearly, "field 'yearly' and method 'clickYearly'");
        target.yearly = BindingUtils.castView(view, R.id.yearly, "field 'yearly'", TextView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.clickYearly();
            }
        });
        // plan_select_layout has no handler, so the lookup and cast are done inline and the shared
        // view variable is left untouched.
        target.plan_select_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.plan_select_layout, "field 'plan_select_layout'"), R.id.plan_select_layout, "field 'plan_select_layout'", LinearLayout.class);
        view = BindingUtils.findRequiredView(source, R.id.continue_button, "field 'continue_button' and method 'setContinue_button'");
        // continue_button is bound in the same way as the tier cards: a typed field plus a
        // handler, setContinue_button, taking no arguments.
        target.continue_button = BindingUtils.castView(view, R.id.continue_button, "field 'continue_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setContinue_button();
            }
        });
        // The gold, emerald and ruby cards repeat the silver pattern exactly. Adding another tier
        // would need a matching id, field, handler and description string in the same shape.
        view = BindingUtils.findRequiredView(source, R.id.gold_frame, "field 'gold_frame' and method 'setGold_frame'");
        target.gold_frame = BindingUtils.castView(view, R.id.gold_frame, "field 'gold_frame'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setGold_frame();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.emerald_frame, "field 'emerald_frame' and method 'setEmerald_frame'");
        target.emerald_frame = BindingUtils.castView(view, R.id.emerald_frame, "field 'emerald_frame'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setEmerald_frame();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.ruby_frame, "field 'ruby_frame' and method 'setRuby_frame'");
        target.ruby_frame = BindingUtils.castView(view, R.id.ruby_frame, "field 'ruby_frame'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setRuby_frame();
            }
        });
        // The four *_select ImageViews are bound without listeners. Only the tier frames take
        // taps, so these images are display-only as far as this binding is concerned.
        target.silver_select = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_select, "field 'silver_select'"), R.id.silver_select, "field 'silver_select'", ImageView.class);
        target.gold_select = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_select, "field 'gold_select'"), R.id.gold_select, "field 'gold_select'", ImageView.class);
        target.emerald_select = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_select, "field 'emerald_select'"), R.id.emerald_select, "field 'emerald_select'", ImageView.class);
        target.ruby_select = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_select, "field 'ruby_select'"), R.id.ruby_select, "field 'ruby_select'", ImageView.class);
        // There is one FrameLayout per billing period, followed by one LinearLayout per tier and
        // period, named tier_y_plan or tier_m_plan, bound yearly first and then monthly.
        target.yearly_plan_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.yearly_plan_frame, "field 'yearly_plan_frame'"), R.id.yearly_plan_frame, "field 'yearly_plan_frame'", FrameLayout.class);
        target.monthly_plan_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.monthly_plan_frame, "field 'monthly_plan_frame'"), R.id.monthly_plan_frame, "field 'monthly_plan_frame'", FrameLayout.class);
        target.silver_y_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_plan, "field 'silver_y_plan'"), R.id.silver_y_plan, "field 'silver_y_plan'", LinearLayout.class);
        target.gold_y_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_plan, "field 'gold_y_plan'"), R.id.gold_y_plan, "field 'gold_y_plan'", LinearLayout.class);
        target.emerald_y_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_plan, "field 'emerald_y_plan'"), R.id.emerald_y_plan, "field 'emerald_y_plan'", LinearLayout.class);
        target.ruby_y_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_plan, "field 'ruby_y_plan'"), R.id.ruby_y_plan, "field 'ruby_y_plan'", LinearLayout.class);
        target.silver_m_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_plan, "field 'silver_m_plan'"), R.id.silver_m_plan, "field 'silver_m_plan'", LinearLayout.class);
        target.gold_m_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_plan, "field 'gold_m_plan'"), R.id.gold_m_plan, "field 'gold_m_plan'", LinearLayout.class);
        target.emerald_m_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_plan, "field 'emerald_m_plan'"), R.id.emerald_m_plan, "field 'emerald_m_plan'", LinearLayout.class);
        target.ruby_m_plan = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_plan, "field 'ruby_m_plan'"), R.id.ruby_m_plan, "field 'ruby_m_plan'", LinearLayout.class);
        // The detail texts follow tier_period_suffix naming. Yearly entries pair a price with a
        // save text for each tier, so there are four *_y_save fields and no monthly counterpart.
        target.silver_y_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_price, "field 'silver_y_price'"), R.id.silver_y_price, "field 'silver_y_price'", TextView.class);
        target.silver_y_save = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_save, "field 'silver_y_save'"), R.id.silver_y_save, "field 'silver_y_save'", TextView.class);
        target.gold_y_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_price, "field 'gold_y_price'"), R.id.gold_y_price, "field 'gold_y_price'", TextView.class);
        target.gold_y_save = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_save, "field 'gold_y_save'"), R.id.gold_y_save, "field 'gold_y_save'", TextView.class);
        target.emerald_y_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_price, "field 'emerald_y_price'"), R.id.emerald_y_price, "field 'emerald_y_price'", TextView.class);
        target.emerald_y_save = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_save, "field 'emerald_y_save'"), R.id.emerald_y_save, "field 'emerald_y_save'", TextView.class);
        target.ruby_y_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_price, "field 'ruby_y_price'"), R.id.ruby_y_price, "field 'ruby_y_price'", TextView.class);
        target.ruby_y_save = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_save, "field 'ruby_y_save'"), R.id.ruby_y_save, "field 'ruby_y_save'", TextView.class);
        // The monthly prices come alone, without a save text. This is the only difference in shape
        // between the monthly and yearly text groups.
        target.silver_m_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_price, "field 'silver_m_price'"), R.id.silver_m_price, "field 'silver_m_price'", TextView.class);
        target.gold_m_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_price, "field 'gold_m_price'"), R.id.gold_m_price, "field 'gold_m_price'", TextView.class);
        target.emerald_m_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_price, "field 'emerald_m_price'"), R.id.emerald_m_price, "field 'emerald_m_price'", TextView.class);
        target.ruby_m_price = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_price, "field 'ruby_m_price'"), R.id.ruby_m_price, "field 'ruby_m_price'", TextView.class);
        // The ac, is, sc and lists groups each cover all eight tier and period combinations. Each
        // group binds monthly first, then yearly, always in the order silver, gold, emerald, ruby.
        target.silver_m_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_ac, "field 'silver_m_ac'"), R.id.silver_m_ac, "field 'silver_m_ac'", TextView.class);
        target.gold_m_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_ac, "field 'gold_m_ac'"), R.id.gold_m_ac, "field 'gold_m_ac'", TextView.class);
        target.emerald_m_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_ac, "field 'emerald_m_ac'"), R.id.emerald_m_ac, "field 'emerald_m_ac'", TextView.class);
        target.ruby_m_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_ac, "field 'ruby_m_ac'"), R.id.ruby_m_ac, "field 'ruby_m_ac'", TextView.class);
        target.silver_y_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_ac, "field 'silver_y_ac'"), R.id.silver_y_ac, "field 'silver_y_ac'", TextView.class);
        target.gold_y_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_ac, "field 'gold_y_ac'"), R.id.gold_y_ac, "field 'gold_y_ac'", TextView.class);
        target.emerald_y_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_ac, "field 'emerald_y_ac'"), R.id.emerald_y_ac, "field 'emerald_y_ac'", TextView.class);
        target.ruby_y_ac = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_ac, "field 'ruby_y_ac'"), R.id.ruby_y_ac, "field 'ruby_y_ac'", TextView.class);
        target.silver_m_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_is, "field 'silver_m_is'"), R.id.silver_m_is, "field 'silver_m_is'", TextView.class);
        target.gold_m_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_is, "field 'gold_m_is'"), R.id.gold_m_is, "field 'gold_m_is'", TextView.class);
        target.emerald_m_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_is, "field 'emerald_m_is'"), R.id.emerald_m_is, "field 'emerald_m_is'", TextView.class);
        target.ruby_m_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_is, "field 'ruby_m_is'"), R.id.ruby_m_is, "field 'ruby_m_is'", TextView.class);
        target.silver_y_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_is, "field 'silver_y_is'"), R.id.silver_y_is, "field 'silver_y_is'", TextView.class);
        target.gold_y_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_is, "field 'gold_y_is'"), R.id.gold_y_is, "field 'gold_y_is'", TextView.class);
        target.emerald_y_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_is, "field 'emerald_y_is'"), R.id.emerald_y_is, "field 'emerald_y_is'", TextView.class);
        target.ruby_y_is = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_is, "field 'ruby_y_is'"), R.id.ruby_y_is, "field 'ruby_y_is'", TextView.class);
        target.silver_m_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_sc, "field 'silver_m_sc'"), R.id.silver_m_sc, "field 'silver_m_sc'", TextView.class);
        target.gold_m_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_sc, "field 'gold_m_sc'"), R.id.gold_m_sc, "field 'gold_m_sc'", TextView.class);
        target.emerald_m_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_sc, "field 'emerald_m_sc'"), R.id.emerald_m_sc, "field 'emerald_m_sc'", TextView.class);
        target.ruby_m_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_sc, "field 'ruby_m_sc'"), R.id.ruby_m_sc, "field 'ruby_m_sc'", TextView.class);
        target.silver_y_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_sc, "field 'silver_y_sc'"), R.id.silver_y_sc, "field 'silver_y_sc'", TextView.class);
        target.gold_y_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_sc, "field 'gold_y_sc'"), R.id.gold_y_sc, "field 'gold_y_sc'", TextView.class);
        target.emerald_y_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_sc, "field 'emerald_y_sc'"), R.id.emerald_y_sc, "field 'emerald_y_sc'", TextView.class);
        target.ruby_y_sc = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_sc, "field 'ruby_y_sc'"), R.id.ruby_y_sc, "field 'ruby_y_sc'", TextView.class);
        target.silver_m_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_m_lists, "field 'silver_m_lists'"), R.id.silver_m_lists, "field 'silver_m_lists'", TextView.class);
        target.gold_m_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_m_lists, "field 'gold_m_lists'"), R.id.gold_m_lists, "field 'gold_m_lists'", TextView.class);
        target.emerald_m_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_m_lists, "field 'emerald_m_lists'"), R.id.emerald_m_lists, "field 'emerald_m_lists'", TextView.class);
        target.ruby_m_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_m_lists, "field 'ruby_m_lists'"), R.id.ruby_m_lists, "field 'ruby_m_lists'", TextView.class);
        target.silver_y_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_y_lists, "field 'silver_y_lists'"), R.id.silver_y_lists, "field 'silver_y_lists'", TextView.class);
        target.gold_y_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_y_lists, "field 'gold_y_lists'"), R.id.gold_y_lists, "field 'gold_y_lists'", TextView.class);
        target.emerald_y_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_y_lists, "field 'emerald_y_lists'"), R.id.emerald_y_lists, "field 'emerald_y_lists'", TextView.class);
        target.ruby_y_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_y_lists, "field 'ruby_y_lists'"), R.id.ruby_y_lists, "field 'ruby_y_lists'", TextView.class);
        view = BindingUtils.findRequiredView(source, R.id.coupon_text, "field 'coupon_text' and method 'setCoupon_text'");
        // coupon_text is bound as a TextView, cast to that type, with its own click handler,
        // setCoupon_text.
        target.coupon_text = BindingUtils.castView(view, R.id.coupon_text, "field 'coupon_text'", TextView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setCoupon_text();
            }
        });
        // From here on the binding covers screen-level containers: two RelativeLayouts plus the
        // offline and update LinearLayouts. Only their references are stored; no visibility or
        // state is set here.
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        target.update_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout, "field 'update_layout'", LinearLayout.class);
        view = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
        // update_button, common_feature_button and later_button each get a separate handler. Each
        // tap resolves to exactly one activity method, with no shared dispatch.
        target.update_button = BindingUtils.castView(view, R.id.update_button, "field 'update_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setUpdate_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.common_feature_button, "field 'common_feature_button' and method 'setCommon_feature_button'");
        target.common_feature_button = BindingUtils.castView(view, R.id.common_feature_button, "field 'common_feature_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setCommon_feature_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
        target.later_button = BindingUtils.castView(view, R.id.later_button, "field 'later_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setLater_button();
            }
        });
        // update_message is bound as a TextView with no listener, so its text is only ever set
        // from the activity.
        target.update_message = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message, "field 'update_message'", TextView.class);
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        // refresh_button_offline takes taps through setRefresh_button_offline. The Lottie view
        // bound after it, loading_view_offline, gets no listener.
        target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setRefresh_button_offline();
            }
        });
        // This is the last lookup. An id added to this screen's layout needs both a line here and
        // a field in the activity, because nothing is discovered automatically.
        target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * unbind is empty. Fields keep their view references and listeners stay attached after it is
     * called, so callers cannot rely on it to release the activity's views.
     */
    @Override
    public void unbind() {
    }
}
