package com.zalsavio.kukr.download;

/**
 * The name PdfActivity downloads through; the work is DownloadUtil's.
 */
public class FileDownloader extends DownloadUtil {
}
