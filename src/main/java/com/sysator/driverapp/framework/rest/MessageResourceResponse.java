/*
 * Plain mutable holder for a response: a payload of type T, a message resource string and a
 * success flag, each set through its setter and left null until then.
 */
package com.sysator.driverapp.framework.rest;

public class MessageResourceResponse<T> {

    private T data;

    private String messageResource;
    private Boolean success;

    public T getData() {
        return data;
    }

    public String getMessageResource() {
        return messageResource;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessageResource(String messageResource) {
        this.messageResource = messageResource;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Leaves data out, so printing a response never renders the payload.
        return "MessageResourceResponse{" +
                "success=" + success +
                ", messageResource='" + messageResource + '\'' +
                '}';
    }
}
