package ru.veltelor.lang2.datasource.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.veltelor.lang2.datasource.remote.BaseResponse;

/**
 * Answer to users/login: the API token sent later in the X-Api-Token header.
 */
public class AuthResponse extends BaseResponse {

    /**
     * Null when login failed.
     */
    @Expose
    @SerializedName("api_token")
    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }
}
