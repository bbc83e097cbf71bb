package app.util;

import android.content.Context;
import android.graphics.Color;

import cn.bertsir.zbar.QrConfig;
import cn.obdavo.blecutter.test.R;

/**
 * 二维码配置工厂类
 */
public class QrConfigFactory {
    
    /**
     * 创建二维码扫描配置
     * 
     * @param context 上下文，用于获取字符串资源
     * @return 配置好的QrConfig对象
     */
    public QrConfig createQrConfig(Context context) {
        // Builds a new config on every call. The context must resolve the three string resources
        // read here.
        return new QrConfig.Builder()
                .setDesText(context.getString(R.string.u_qr_text_0))
                .setShowDes(false)
                .setShowLight(true)
                .setShowTitle(true)
                .setShowAlbum(true)
                .setCornerColor(Color.WHITE)
                .setLineColor(Color.WHITE)
                .setLineSpeed(3000)
                .setScanLineStyle(3)
                .setScanType(1)
                .setCustombarcodeformat(25)
                .setPlaySound(true)
                .setNeedCrop(true)
                .setIsOnlyCenter(true)
                .setTitleText(context.getString(R.string.u_qr_text_1))
                .setTitleBackgroudColor(Color.BLACK)
                .setTitleTextColor(Color.WHITE)
                .setShowVibrator(false)
                .setAutoLight(false)
                .setFingerZoom(false)
                .setScanViewType(1)
                .setDoubleEngine(true)
                .setOpenAlbumText(context.getString(R.string.u_qr_text_2))
                .setLooperScan(false)
                .setLooperWaitTime(5000)
                .create();
    }
}
