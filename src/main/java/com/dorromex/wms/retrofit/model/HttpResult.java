package com.dorromex.wms.retrofit.model;

/**
 * The server's envelope: code 200 means success, any other code is an error whose text is msg.
 * data is always a JSON list (possibly empty).
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
