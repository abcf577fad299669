package com.melretia.yida.ui.activity.my;

import com.melretia.yida.ui.activity.home.BrowserActivity;

/**
 * 关于我们：标题与页面地址由 EXTRA_TITLE、EXTAR_URL 传入，显示方式与 BrowserActivity 相同。
 */
public class AboutUsActviity extends BrowserActivity {
}
