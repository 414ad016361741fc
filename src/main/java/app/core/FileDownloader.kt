package app.core

/** JsonHttpClient's download maps (downloadFlagMap, loadDownloadState) under the name the image loader uses. */
typealias FileDownloader = JsonHttpClient
