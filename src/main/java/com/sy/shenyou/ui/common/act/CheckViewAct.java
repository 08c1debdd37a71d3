/*
 * Shows an image preview screen built on GPreviewActivity, using the activity_check_view layout
 * and closing through transformOut when the back area is tapped.
 */
package com.sy.shenyou.ui.common.act;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.previewlibrary.GPreviewActivity;
import com.sy.shenyou.R;

/**
 * CLASS: 查看图片预览
 */
public class CheckViewAct extends GPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_click_back)
    public void onViewClicked() {
        transformOut();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_check_view;
    }
}
