package cn.obdavo.blecutter.data.net;

import java.io.File;

/**
 * 描述 文件下载回调
 */

public interface DownloadListener {

    //进度
    public void onProgress(int progress);

    //成功
    public void onSuccess(File file, String url);

    //失败
    public void onFailure(String error, String url);

}
