package com.gallanor.avocado.lib.net;

/** The licence server's answer: accepted (the server's code and its data) or refused. */
public interface LicenseCallback<T> {
    void onSuccess(int resultCode, T data);

    void onFailure(int errorCode, String errorMessage);
}
