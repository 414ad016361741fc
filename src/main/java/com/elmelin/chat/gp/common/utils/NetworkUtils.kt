/*
 * Declares the callback interfaces used for network results. There is one for a JSON request,
 * which can report interim updates before its final result, one for a file download and one for a
 * text download, each ending in success or failure.
 */
package com.elmelin.chat.gp.common.utils

import java.io.File

class NetworkUtils {
    interface JsonResponseCallback  {
        /**
         * Can be called before onSuccess with partial or progress output.
         */
        fun onUpdate(res : String?)

        fun onSuccess(result: String?)

        fun onFailure(e: Exception?)
    }

    interface DownloadCallback {
        /**
         * 文件下载成功
         * @param file 下载的文件对象
         */
        fun onSuccess(file: File?)

        /**
         * 文件下载失败
         * @param e 要处理的异常
         */
        fun onFailure(e: Exception?)
    }

    interface TextDownloadCallback {
        /**
         * 文件下载成功
         */
        fun onSuccess(text: String?)

        /**
         * 文件下载失败
         * @param e 要处理的异常
         */
        fun onFailure(e: Exception?)
    }
}
