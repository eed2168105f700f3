/*
 * Retrofit description of the lesson server's HTTP endpoints. Each call returns an RxJava
 * Observable, so the request is made only when something subscribes. Paths are relative to the
 * Retrofit instance's base URL, and most calls authenticate with the X-Api-Token header.
 */
package ru.veltelor.lang2.datasource.remote;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.veltelor.lang2.datasource.remote.response.AuthResponse;
import ru.veltelor.lang2.datasource.remote.response.NotificationsResponse;
import ru.veltelor.lang2.datasource.remote.response.PromocodeParams;
import ru.veltelor.lang2.datasource.remote.response.PromocodeResponse;
import ru.veltelor.lang2.datasource.remote.response.SyncResponse;

public interface API {

    /**
     * A comma, kept with the interface whose id fields, such as lesson_ids, are each sent as a
     * single string.
     */
    String ID_SEPARATOR = ",";

    @GET("notification_all")
    Observable<NotificationsResponse> getNotifications(@Header("X-Api-Token") String apiToken, @Query("actual_date") long timestamp);

    /**
     * Form-encoded, so the ids and the status go in the request body as url-encoded fields.
     */
    @FormUrlEncoded
    @POST("update_status")
    Observable<BaseResponse> updateLessonsStatus(@Field("lesson_ids") String lessonIds, @Field("status") String status, @Header("X-Api-Token") String apiToken);


    /**
     * Unlike most calls here, this one sends no X-Api-Token header.
     */
    @FormUrlEncoded
    @POST("firebase_tokens")
    Observable<BaseResponse> sendAnonymousFirebaseToken(@Field("firebase_token[token]") String token);

    /**
     * Retrofit drops form fields whose value is null, so a caller can fill in one provider's token
     * and leave the others null.
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<AuthResponse> login(@Field("firebase[id_token]") String idToken, @Field("facebook[access_token]") String facebookAccessToken,
                                   @Field("vk[access_token]") String vkAccessToken);

    /**
     * The firebase token is sent as a query parameter, not in a body.
     */
    @PATCH("users")
    Observable<BaseResponse> subscribeUserWithFirebase(@Header("X-Api-Token") String apiToken, @Query("user[firebase_token]") String firebaseToken);

    /**
     * A null date leaves actual_date off the URL.
     */
    @GET("sync")
    Observable<SyncResponse> sync(@Query("actual_date") Long date, @Header("X-Api-Token") String apiToken);

    @DELETE("update_my_progress")
    Observable<BaseResponse> deleteProgress(@Query("lesson_id") Integer lessonId, @Header("X-Api-Token") String apiToken);

    /**
     * The params object is written as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("promocodes/check")
    Observable<PromocodeResponse> checkPromoCode(@Body PromocodeParams params,
                                                 @Header("X-Api-Token") String apiToken);


    /**
     * Uses the same path as deleteProgress but with POST; the mistake ids and titles are passed as
     * two plain strings.
     */
    @FormUrlEncoded
    @POST("update_my_progress")
    Observable<BaseResponse> updateProgress(
            @Field("lesson_id") Integer lessonId,
            @Field("correct_answers") Integer correctAnswers,
            @Field("incorrect_answers") Integer incorrectAnswers,
            @Field("skipped_answers") Integer skippedAnswers,
            @Field("sentences_mistakes_ids") String sentencesMistakesIds,
            @Field("sentences_mistakes_titles") String sentencesMistakesTitles,
            @Field("score") Integer score,
            @Field("time") Integer time,
            @Header("X-Api-Token") String apiToken);
}
