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
        // Builds a new config on every call. The single-letter builder setters are used as they
        // stand, and their meaning belongs to the QrConfig builder. The context must resolve the
        // three string resources read here.
        return new QrConfig.Builder()
                .e(context.getString(R.string.u_qr_text_0))
                .t(false)
                .u(true)
                .v(true)
                .s(true)
                .c(Color.WHITE)
                .i(Color.WHITE)
                .j(3000)
                .p(3)
                .q(1)
                .d(25)
                .o(true)
                .m(true)
                .h(true)
                .y(context.getString(R.string.u_qr_text_1))
                .x(Color.BLACK)
                .z(Color.WHITE)
                .w(false)
                .b(false)
                .g(false)
                .r(1)
                .f(true)
                .n(context.getString(R.string.u_qr_text_2))
                .k(false)
                .l(5000)
                .a();
    }
}
