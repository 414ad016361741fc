// Stand-in for Google Mobile Ads' load error.
package com.google.android.gms.ads;

/**
 * The SDK's text also lists the response info.
 */
public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, ResponseInfo responseInfo) {
        super(code, message);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
