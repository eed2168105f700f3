package ru.veltelor.lang2.datasource.remote.response;

import ru.veltelor.lang2.datasource.remote.BaseResponse;

/**
 * Answer to promocodes/check; only its error code and description are read.
 */
public class PromocodeResponse extends BaseResponse {
}
