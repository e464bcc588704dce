package com.norvetor.zxing.commom;

import com.norvetor.base.BaseInfoActivity;

/**
 * Stand-in for the QR code scanner (a camera device, not rebuilt here): a screen that says the
 * camera is not available.
 */
public class CaptureActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "扫一扫";
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        contentText.setText("此设备没有可用的相机，无法扫码");
    }
}
