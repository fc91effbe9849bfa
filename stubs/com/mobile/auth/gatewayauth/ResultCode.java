// Stand-in for the Aliyun phone-number auth SDK: the result codes this stand-in reports in TokenRet.code.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** checkEnvAvailable: the device has a phone number, one-key login can run. */
    public static final String CODE_ENV_AVAILABLE = "env_available";
    /** getLoginToken: TokenRet.token holds the token of the device's number. */
    public static final String CODE_GET_TOKEN_SUCCESS = "token_success";
    /** No phone number on the device (no SIM number or no permission to read it). */
    public static final String CODE_NO_NUMBER = "no_number";

    private ResultCode() {
    }
}
