/*
 * Feeds a batch of file paths to the Android media scanner. scanFiles stores the paths and opens
 * the connection. The connected callback queues one scan per path. The completion callback counts
 * finished scans and disconnects once every path has reported, then resets the counter and path
 * array so the object can run another batch.
 */
package com.zalsavio.kukr.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zalsavio.common.utils.LogUtil;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection mediaScanConn = null;
    /** 保存需要扫描的文件的路径 */
    private String[] filePaths;
    /** 扫描次数 */
    private int scanTimes = 0;

    /**
     * 构造方法
     */
    public MediaScanner(Context context) {
        this.mediaScanConn = new MediaScannerConnection(context, this);


    }

    public void scanFiles(String[] fileArr) {
        this.filePaths = fileArr;
        mediaScanConn.connect();
        LogUtil.e("连接扫描服务");
    }

    /** 当扫描服务成功的连接到MediaScanner之后，会回调这个方法 */
    @Override
    public void onMediaScannerConnected() {
        // 调用扫描方法
        for (int i = 0; i < filePaths.length; i++) {
            mediaScanConn.scanFile(filePaths[i], null);
            LogUtil.e("服务回调执行扫描");
        }
    }

    /**
     * 当扫描结束后，会回调这个方法
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanTimes++;
        // The connection closes only after as many completions as paths were queued; with three
        // paths, the third callback makes 3 == 3.
        if (scanTimes == filePaths.length) {
            mediaScanConn.disconnect();
            LogUtil.e("断开连接");
            scanTimes = 0;
            filePaths = null;
        }
    }

}
