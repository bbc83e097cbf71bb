/*
 * Shows a web page whose address arrives as the url extra. initData first builds an AgentWeb view
 * inside the layout's container, loads the resolved address and then adjusts the WebView settings.
 * The back button and onDestroy both rely on the agentWeb field that this step sets. Page titles
 * are copied into the binding, and a back press steps through the page history before the activity
 * closes.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.ApiConfig;
import cn.obdavo.blecutter.databinding.LayoutActivityWebBinding;
import cn.obdavo.blecutter.test.R;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class WebActivity extends BaseDataBindingActivity<LayoutActivityWebBinding> {
    public AgentWeb agentWeb;
    public String url;


    /**
     * 启动当前Activity
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * WebView 的后退功能
     */
    private void onBackClick(View view) {
        MApp.getInstance().performClickFeedback();
        // back() is true when AgentWeb could move back in the page history; the activity closes
        // only when it could not.
        if (agentWeb.back()) {
            return;
        } else {
            finish();
        }
    }

    /**
     * 配置WebView设置
     */
    public final void configureWebSettings() {
        // The settings are reached through AgentWeb's creator, so this must run after
        // createAgentWeb in initWeb.
        WebSettings settings = agentWeb.getWebCreator().getWebView().getSettings();
        //支持viewport
        settings.setUseWideViewPort(true);
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        //支持JavaScript弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // setMixedContentMode exists from Lollipop on; the setting blocks http content inside
        // https pages.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * 初始化Web页面加载功能，并使用模块化的方式设置配置功能
     */
    public void initWeb() {
        // 从传参中获取待加载的url值
        url = ApiConfig.resolve(getIntent().getStringExtra("url"));
        //模块化的使用方式
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getBinding().containerLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//设置网页跳转方式
                .setWebChromeClient(new WebChromeClient() {
                    // Each page title received replaces the title shown in the binding, which sits
                    // in a container sized MATCH_PARENT (-1) in both directions.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        getBinding().setTitle(title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels the load instead of proceeding.
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        //初始化WebView配置
        configureWebSettings();
    }

    @Override
    public void onDestroy() {
        // AgentWeb is told about the destroy before the base class runs its own teardown.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    // ------------------------------------
    // 基类的实现
    // ------------------------------------

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_web;
    }

    @Override
    public void initData() {
        // initWeb must come first because the back listener uses agentWeb.
        initWeb();
        getBinding().getRoot().findViewById(R.id.ib_back).setOnClickListener(this::onBackClick);
    }
}
