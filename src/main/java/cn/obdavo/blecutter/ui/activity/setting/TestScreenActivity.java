/*
 * Runs a screen color test. Each tap on colorImage moves colorIndex one step through green, blue,
 * white and black, and the tap after black closes the activity.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityTestScreenBinding;
import cn.obdavo.blecutter.test.R;

public class TestScreenActivity extends BaseDataBindingActivity<LayoutActivityTestScreenBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, TestScreenActivity.class);
        context.startActivity(starter);
    }

    //1:green 2:blue 3:white 4:black
    public int colorIndex=0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_test_screen;
    }

    @Override
    public void initData() {
        getBinding().colorImage.setOnClickListener(v->onScreenClick(v));
    }

    private void onScreenClick(View v) {
        MApp.getInstance().refreshFloat();
        // colorIndex 0 means no color has been shown yet, so the first tap shows green and sets
        // the index to 1.
        if(colorIndex==0){
            colorIndex=1;
            getBinding().colorImage.setBackgroundColor(Color.GREEN);
        }else if(colorIndex==1){
            colorIndex=2;
            getBinding().colorImage.setBackgroundColor(Color.BLUE);
        }else if(colorIndex==2){
            colorIndex=3;
            getBinding().colorImage.setBackgroundColor(Color.WHITE);
        }else if(colorIndex==3){
            colorIndex=4;
            getBinding().colorImage.setBackgroundColor(Color.BLACK);
        }else if(colorIndex==4){
            finish();
        }
    }
}
