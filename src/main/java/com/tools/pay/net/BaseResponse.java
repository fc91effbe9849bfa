/*
 * Generic envelope that Gson fills from pay server answers: a message with a status code and text,
 * plus a typed result. It has no setters, so values come only from parsing.
 */
package com.tools.pay.net;

import com.google.gson.annotations.SerializedName;

/**
 * 支付服务的统一返回结构：message 描述处理结果，result 为数据。
 */
public class BaseResponse<T> {

    @SerializedName("message")
    private Message message;

    @SerializedName("result")
    private T result;

    public Message getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /**
     * A response with no message object counts as a failure, whatever its result holds.
     */
    public boolean isSuccess() {
        return message != null && message.isSuccess();
    }

    public static class Message {
        @SerializedName("code")
        private int code;

        @SerializedName("messageInfo")
        private String messageInfo;

        public int getCode() {
            return code;
        }

        public String getMessageInfo() {
            return messageInfo;
        }

        public boolean isSuccess() {
            // Success means exactly code 200; a missing code parses as 0 and fails.
            return code == 200;
        }
    }
}
