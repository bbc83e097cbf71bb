/*
 * Turns printer and print job states into the texts the print screen shows, with one switch per
 * enum returning a fixed string for each constant.
 */
package printer;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDevice;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;

/**
 * Chinese texts for the printer and job states (the print screen shows them for zh_CN).
 */
public class StatusFormatter {

    /**
     * Maps a device state to its text. Any DeviceStatus constant without a case here, including
     * one added to the enum later, falls to the default unknown-state text.
     */
    public static String formatDeviceStatus(CanonPrintDevice.DeviceStatus status) {
        // A switch on a null enum throws NullPointerException, so null is handled first and gives
        // an empty string.
        if (status == null) return "";
        switch (status) {
            case Idle: return "待机";
            case Printing: return "打印中";
            case Busy: return "忙碌";
            case FileError: return "文件错误";
            case Disconnected: return "连接已断开";
            case PaperEndError: return "缺纸";
            case NoTrayError: return "未安装纸盒";
            case DifferentTrayError: return "纸盒不匹配";
            case UnknownTrayError: return "无法识别纸盒";
            case PaperAbnormalError: return "纸张异常";
            case InkEndError: return "墨水用尽";
            case NoInkCassetteError: return "未安装墨盒";
            case DifferentInkCassetteError: return "墨盒不匹配";
            case UnknownInkCassetteError: return "无法识别墨盒";
            case NoTrayAndInkCassetteError: return "未安装纸盒和墨盒";
            case DifferentTrayAndInkCassetteError: return "纸盒和墨盒不匹配";
            case IncorrectPairError: return "墨盒与纸盒不配套";
            case LowBatteryError: return "电量低";
            case DecodeError: return "解码错误";
            case InkAbnormalError: return "墨盒异常";
            case CmdError: return "命令错误";
            case PaperJamError: return "卡纸";
            case GeneralError: return "打印机错误";
            default: return "未知状态";
        }
    }

    /**
     * Maps a job state to its text in the same way. All eight PrintJobStatus constants shown have
     * a case, so the default is reached only if the enum gains a constant.
     */
    public static String formatJobStatus(CanonPrintJob.PrintJobStatus status) {
        if (status == null) return "";
        switch (status) {
            case Idle: return "待机";
            case Printing: return "打印中";
            case Canceling: return "正在取消";
            case Canceled: return "已取消";
            case Succeeded: return "打印成功";
            case Failed: return "打印失败";
            case Failed_InvalidConfig: return "打印设置无效";
            case Failed_PaperJam: return "卡纸，打印失败";
            default: return "未知状态";
        }
    }
}
