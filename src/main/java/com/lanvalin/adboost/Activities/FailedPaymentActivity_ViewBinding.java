/*
 * Wires FailedPaymentActivity's views and click handlers from an inflated view tree. The
 * constructor looks up each id under source, casts the found view to the field's widget type and
 * stores it on the target. For buttons it also installs a ClickListener whose doClick calls the
 * matching method on the target. All of this happens once, in the constructor, so it must run
 * after the layout holding these ids is present under source.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class FailedPaymentActivity_ViewBinding implements Unbinder {
	/**
	 * target is final so the anonymous listeners below can capture it, and every handler acts on
	 * the same activity instance that received the fields.
	 */
	public FailedPaymentActivity_ViewBinding(final FailedPaymentActivity target, View source) {
		// Each lookup passes the id twice plus a label naming the field, such as "field
		// 'main_layout'", so the found view and its cast are both tied to that one field.
		target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
		target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", LinearLayout.class);
		target.plan_name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.plan_name, "field 'plan_name'"), R.id.plan_name, "field 'plan_name'", TextView.class);
		target.billing_cycle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.billing_cycle, "field 'billing_cycle'"), R.id.billing_cycle, "field 'billing_cycle'", TextView.class);
		target.explain_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.explain_text, "field 'explain_text'"), R.id.explain_text, "field 'explain_text'", TextView.class);
		target.next_attempt_cycle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.next_attempt_cycle, "field 'next_attempt_cycle'"), R.id.next_attempt_cycle, "field 'next_attempt_cycle'", TextView.class);

		// view holds the raw found view, so a single lookup serves both the field assignment and
		// the listener registration for each button.
		View view;
		// For buttons the label names both the field and the handler method, because this one
		// lookup feeds both the stored reference and the click wiring.
		view = BindingUtils.findRequiredView(source, R.id.what_do_this_mean_button, "field 'what_do_this_mean_button' and method 'setWhat_do_this_mean_button'");
		target.what_do_this_mean_button = BindingUtils.castView(view, R.id.what_do_this_mean_button, "field 'what_do_this_mean_button'", Button.class);
		// The listener is set on the uncast view, which is the same object just stored in
		// what_do_this_mean_button, so either reference reaches the same button.
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked View v is ignored, because the handler takes no arguments and must
				// read any state it needs from the target's fields.
				target.setWhat_do_this_mean_button();
			}
		});

		view = BindingUtils.findRequiredView(source, R.id.withdraw_button, "field 'withdraw_button' and method 'setWithdraw_button'");
		target.withdraw_button = BindingUtils.castView(view, R.id.withdraw_button, "field 'withdraw_button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setWithdraw_button();
			}
		});

		view = BindingUtils.findRequiredView(source, R.id.update_method_button, "field 'update_method_button' and method 'setUpdate_method_button'");
		target.update_method_button = BindingUtils.castView(view, R.id.update_method_button, "field 'update_method_button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setUpdate_method_button();
			}
		});

		view = BindingUtils.findRequiredView(source, R.id.complete_payment_button, "field 'complete_payment_button' and method 'setComplete_payment_button'");
		target.complete_payment_button = BindingUtils.castView(view, R.id.complete_payment_button, "field 'complete_payment_button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setComplete_payment_button();
			}
		});

		// Layouts and text views that have no handler use the one-step form, nesting the lookup
		// inside the cast without keeping a reference in view.
		target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
		target.update_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout, "field 'update_layout'", LinearLayout.class);

		view = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
		target.update_button = BindingUtils.castView(view, R.id.update_button, "field 'update_button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setUpdate_button();
			}
		});

		view = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
		target.later_button = BindingUtils.castView(view, R.id.later_button, "field 'later_button'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setLater_button();
			}
		});

		target.update_message = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message, "field 'update_message'", TextView.class);

		view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
		target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View v) {
				target.setRefresh_button_offline();
			}
		});

		// This is the last binding, and the cast requests LottieAnimationView, so the element with
		// this id in the layout has to be an animation view rather than a plain widget.
		target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
	}

	public void unbind() {
	}
}
