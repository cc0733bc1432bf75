/*
 * Adapts the base response to replies whose status arrives in a flag field, with "1" meaning
 * success.
 */
package com.welretor.ecs.net;

/**
 * Describe:
 * 请求基类
 */
public class BasicResponse<T> extends BaseResponse<T> {

    private String flag;

    //1-成功
    @Override
    public boolean isSuccess() {
        return "1".equals(flag);
    }

    @Override
    public String getStatus() {
        return flag;
    }

    @Override
    public void setStatus(String status) {
        this.flag = status;
    }

}
