package errors

import com.facebook.soloader.nativeloader.SystemDelegate

/** The native loader used when the image pipeline's native code can't start (kind 5): System.loadLibrary. */
class ErrorInfo(val kind: Int) : SystemDelegate()
