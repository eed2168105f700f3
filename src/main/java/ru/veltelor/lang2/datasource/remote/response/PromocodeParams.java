/*
 * Carries the one code the user typed, so Gson can write it as the JSON request body of the
 * promocode check.
 */
package ru.veltelor.lang2.datasource.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of promocodes/check: {"promocode": "..."}.
 */
public class PromocodeParams {

    @Expose
    @SerializedName("promocode")
    private String promocode;

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }
}
