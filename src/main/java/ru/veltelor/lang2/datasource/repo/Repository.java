package ru.veltelor.lang2.datasource.repo;

import io.realm.RealmObject;

import java.util.Collection;
import java.util.List;

import ru.veltelor.lang2.datasource.remote.response.SyncResponse;
import ru.veltelor.lang2.domain.RealmDictionaryLink;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmNotification;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.domain.RealmSentence;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.domain.RealmWordLink;

/**
 * Storage contract for preferences, notifications, lessons, progress and dictionary data.
 * findLessonById and findWordByLevelId take a primitive int, so passing a null Integer throws
 * NullPointerException while unboxing at the call site; the other finders take Integer. The key
 * constants below are implicitly public static final, and changing their string values leaves
 * anything already stored under the old keys unread.
 */
public interface Repository {

    void saveAuthorizerName(String name);

    String getAndRemoveAuthorizerName();

    void setRemoteSynced(boolean synced);

    boolean isRemoteSynced();

    void setIsBought(boolean bought);

    boolean isBought();

    boolean isUserLogined();

    boolean getPromoCodeActivated();

    void setPromoCodeActivated(boolean promoActivated);

    /**
     * Boxed to match NotificationsResponse.getActualDate, which is null when the server omits
     * "actual_date".
     */
    void setNotificationActualDate(Long actualDate);

    /**
     * Returns a boxed Long even though the argument is a primitive; check the result for null
     * before unboxing it into long.
     */
    Long getNotificationsActualDate(long defaultValue);

    long countUnreadNotifications();

    String getToken(String defaultValue);

    void setToken(String token);

    boolean isFirstStart();

    /**
     * Сохранение факта первого запуска приложения.
     * TODO переместить, т.к. это не репо.
     */
    boolean saveFirstStart();

    boolean getSound();

    void setSound(boolean shouldPlaySound);

    boolean isNeedShowRateDialog();

    void shownRateDialog();

    /**
     * Сохранение списка уведомлений в БД.
     *
     * @param notifications Список уведомлений.
     * @param actualDate    Дата, на которую актуален список уведомлений.
     */
    void saveAllNotifications(List<RealmNotification> notifications, Long actualDate);

    /**
     * Выборка всех уведомлений, упорядоченных по дате создания.
     *
     * @return Записи в БД.
     */
    List<RealmNotification> findAllNotificationsOrderByCreatedAt();

    /**
     * Takes Integer, so a null id compiles; what a null lookup yields is left to the
     * implementation.
     */
    boolean existsSentenceById(Integer sentenceId);

    /**
     * Удаление записи связи "прогресс - лессон" из БД.
     *
     * @param lessonId ИД связанного лессона.
     */
    void deleteProgressForLessonId(Integer lessonId);

    /**
     * Удаление записи связи "прогресс - лессон" из БД только в том случае, если запись имеет статус "синхронизирован".
     *
     * @param lessonId ИД связанного лессона.
     */
    void deleteProgressForLessonIdAndSynced(Integer lessonId);

    /**
     * Установка статуса записи (лессона) "обновляется".
     *
     * @param lessonId   ИД записи для установки статуса.
     * @param updateFlag Значение флага: true - обновляется.
     */
    void setLessonUpdatingStatus(Integer lessonId, boolean updateFlag);

    /**
     * Сохранение записи в БД.
     *
     * @param data Сохраняемая запись.
     */
    <T extends RealmObject> void save(T data);

    /**
     * Пометка записи (связи "лессон - прогресс") как удалённой.
     *
     * @param lessonId ИД записи.
     */
    void markProgressDeleted(Integer lessonId);

    /**
     * Удаление записи по классу и ее индефикатору.
     *
     * @param clazz Тип удаляемой записи в БД.
     * @param id    ИД удаляемой записи.
     */
    void remove(Class<? extends RealmObject> clazz, Integer id);

    /**
     * Удаление записи по классу и ее индефикатору.
     *
     * @param clazz     Тип удаляемой записи в БД.
     * @param id        ИД удаляемой записи.
     * @param fieldName Имя поля, если не является идентифиактором в БД.
     */
    void remove(Class<? extends RealmObject> clazz, Integer id, String fieldName);

    /**
     * Поиск записи связи "лессон - прогресс" по ИД связанного лессона.
     *
     * @param lessonId ИД связанного лессона.
     * @return Запись из БД.
     */
    RealmProgress findLastByIdProgressForLessonId(Integer lessonId);

    /**
     * Поиск записи прогресса по ИД прогресса.
     *
     * @param id ИД прогресса.
     * @return Запись из БД.
     */
    RealmProgress findProgressById(Integer id);

    /**
     * Поиск следующего индентификатора для записи связи лессон-прогресс.
     *
     * @return Следующий доступный индентификатор для записи.
     */
    Integer getNextProgressId();

    /**
     * Выборка всех записей лессонов с указанными статусами из БД.
     *
     * @param statuses Статусы лессонов.
     * @return Записи из БД.
     */
    List<RealmLesson> findAllLessonsWithStatuses(String... statuses);

    /**
     * Выборка всех записей лессонов с указанным статусом и требуемым синхронизации флагом из БД.
     *
     * @param status Статус лессонов.
     * @return Записи из БД.
     */
    List<RealmLesson> findAllLessonsWithStatusAndNeedSyncing(String status);

    /**
     * Поиск записи предложения (сентенса) по ИД.
     *
     * @param sentenceId ИД сентенса.
     * @return Запись в БД.
     */
    RealmSentence findSentenceById(Integer sentenceId);

    RealmWordLink findWordLinkById(Integer wordId);

    /**
     * Выборка всех записей предлоижний (сентенсов) из БД.
     *
     * @return Записи в БД.
     */
    List<RealmSentence> findAllSencenses();

    /**
     * Выборка всех записей прогрессов, которые нужно удалить, из БД.
     *
     * @return Записи в БД.
     */
    List<RealmProgress> findAllNeedToDeleteProgresses();

    List<RealmProgress> findAllProgressesUnsynced();

    List<RealmLevel> findAllLevels();

    /**
     * Поиск слова по ИД.
     *
     * @param wordId ИД слова.
     * @return Запись в БД.
     */
    RealmWord findWordById(Integer wordId);

    /**
     * Поиск записей по уровню ИД.
     *
     * @param levelId ИД уровня.
     * @return Найденные уроки в БД.
     */
    List<RealmLesson> findLessonsByLevel(Integer levelId);

    /**
     * Поиск записи по ИД.
     *
     * @param lessonId ИД записи.
     * @return Запись в БД.
     */
    RealmLesson findLessonById(int lessonId);

    /**
     * Сохранение записей лессонов, сентенсов, ворлинков из полученного ответа в БД.
     *
     * @param response Ответ, содержащий данные для сохранения.
     */
    void saveAndUpdateSyncResponse(SyncResponse response);

    /**
     * Проверка, содержится ли в настройках признак "не показывать больше окно для оценки приложения".
     *
     * @param tag Значение признака.
     */
    boolean containsRatingMark(String tag);

    /**
     * Выставление флага "не показывть окно распредния приложения".
     * TODO удалить, т.к. зависимость от view.
     *
     * @param tag Значение признака.
     */
    void setShowRateDialogOnce(String tag);

    /**
     * Обнудление всех данных в БД.
     */
    void dropDB();

    /**
     * Сохранение коллекции записей в БД.
     *
     * @param objects Коллекция записей.
     */
    void saveAll(Collection<? extends RealmObject> objects);

    /**
     * Поиск связи лессон-предмет.
     *
     * @param lessonId ИД лессона.
     * @return Результат.
     */
    RealmDictionaryLink findDictionaryLinkForLesson(Integer lessonId);

    /**
     * Поиск уровня по ИД.
     *
     * @param levelId ИД уровня в БД.
     * @return Найденная запись.
     */
    RealmLevel findLevelById(Integer levelId);

    boolean hasAnyLevels();

    /**
     * Ключ для шаред преференсов для сохранения токена нотификейшенов.
     * TODO переместить, т.к. это не репо.
     */
    String FIREBASE_TOKEN_KEY = "REPO_FIREBASE_TOKEN_KEY";

    /**
     * Ключ для шаред преференсов для сохранения признака необходимости обновления токена нотификейшенов.
     * TODO переместить, т.к. это не репо.
     */
    String FIREBASE_NEED_UPDATE_KEY = "REPO_FIREBASE_NEED_UPDATE";


    /**
     * Выборка коллекции слов по ИД уровня.
     * TODO урезать функционал, т.к. логика связана с view.
     *
     * @param id ИД уровня.
     * @return Коллекция слов.
     */
    Collection<RealmWord> findWordByLevelId(int id);

    void setFirebaseTokenSendStatus(boolean status);

    void updateFirebaseToken(String token);

    /**
     * Boxed to match SyncResponse.getActualDate, which is null when "actual_date" is absent from
     * the response.
     */
    void setSyncActualDate(Long actualDate);

    /**
     * Like getNotificationsActualDate, this returns a boxed Long for a primitive argument;
     * unboxing the result without a null check can throw.
     */
    Long getSyncActualDate(long defaultValue);

    /**
     * Флаг необходимости отправки токена нотифакейшенов на сервер.
     * TODO переместить, т.к. это не репо.
     */
    boolean isShouldUpdateFirebaseToken();

    String getFirebaseToken();

    boolean hasFirebaseToken();

}
