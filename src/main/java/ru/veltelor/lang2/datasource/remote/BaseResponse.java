package ru.veltelor.lang2.datasource.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server answer: "error_code" (0 = success) and "error_description".
 */
public class BaseResponse {

    /**
     * Boxed, so an answer without "error_code" leaves it null; callers check for null before
     * comparing.
     */
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "errorCode=" + errorCode +
                ", errorDescription='" + errorDescription + '\'' +
                '}';
    }
}
