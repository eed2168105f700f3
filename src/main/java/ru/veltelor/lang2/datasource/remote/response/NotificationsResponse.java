/*
 * Carries the notification list and the date that list is valid for. Gson fills both from the
 * response keys "data" and "actual_date", alongside whatever BaseResponse maps.
 */
package ru.veltelor.lang2.datasource.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.veltelor.lang2.datasource.remote.BaseResponse;
import ru.veltelor.lang2.domain.RealmNotification;

/**
 * Тело ответа на запрос об обновлении уведомлений.
 */
public class NotificationsResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private List<RealmNotification> data;

    /**
     * This is a boxed Long, so it stays null when the JSON omits the key instead of defaulting to
     * zero.
     */
    @Expose
    @SerializedName("actual_date")
    private Long actualDate;

    public List<RealmNotification> getData() {
        return data;
    }

    public void setData(List<RealmNotification> data) {
        this.data = data;
    }

    public Long getActualDate() {
        return actualDate;
    }

    public void setActualDate(Long actualDate) {
        this.actualDate = actualDate;
    }
}
