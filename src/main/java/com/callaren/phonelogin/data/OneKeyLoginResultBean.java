/*
 * Holds a one-key login result as a nested message with a numeric code, server time and info text,
 * each level printable through its own toString.
 */
package com.callaren.phonelogin.data;

public class OneKeyLoginResultBean implements Bean {

    public Message message;

    public static class Message implements Bean {
        public int code;
        public long serverTime;
        public String messageInfo;

        @Override
        public String toString() {
            return "Message{" +
                    "code=" + code +
                    ", messageInfo='" + messageInfo + '\'' +
                    ", serverTime=" + serverTime +
                    '}';
        }
    }

    @Override
    public String toString() {
        // A null message prints as "message=null", since string concatenation turns null into that
        // text.
        return "OneKeyLoginResultBean{" +
                "message=" + message +
                '}';
    }
}
