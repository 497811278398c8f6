/*
 * Unchecked exception that carries an int code and a message; getMessage returns the stored
 * message field. Constructors take a code, a message, or both. The code-only constructor turns the
 * code into text through getApiExceptionMessage and leaves code at 0 until setCode is called.
 */
package com.dorromex.wms.retrofit.http;

public class ApiException extends RuntimeException {

    //未知错误
    public static final int UNKNOWN_ERROR = 500;
    //错误码与消息
    private int code;
    private String message;

    public ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }

    public ApiException(int code, String message) {
        super(message);
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * 根据错误码对错误信息进行转换，再显示给用户
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case UNKNOWN_ERROR:
                message = "未知错误";
                break;

            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
