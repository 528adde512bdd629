// Stand-in for the Ezviz SDK's BaseException: thrown by EZOpenSDK calls, carrying an ErrorInfo.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {

    private final ErrorInfo errorInfo;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorInfo = new ErrorInfo(errorCode, message);
    }

    public ErrorInfo getObject() {
        return errorInfo;
    }
}
