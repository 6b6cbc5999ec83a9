/*
 * Declares the one view field that the ButterKnife binding fills; the field is public so the
 * binding class can assign it directly.
 */
package com.lanvalin.adboost.Utils;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanvalin.adboost.R;

/**
 * The chart dialog as far as its binding goes: ChartDialog_ViewBinding binds main_layout. Nothing
 * in the app opens it.
 */
public class ChartDialog {
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
}
