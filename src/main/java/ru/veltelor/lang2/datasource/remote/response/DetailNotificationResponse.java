package ru.veltelor.lang2.datasource.remote.response;

import ru.veltelor.lang2.datasource.remote.BaseResponse;

/**
 * Тело ответа на запрос на получение деталки уведомления.
 */
public class DetailNotificationResponse extends BaseResponse {
}
