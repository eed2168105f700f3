/*
 * Keeps the app's content and user state in two stores: a Realm database for levels, lessons,
 * words, sentences, progress and notifications, and SharedPreferences for tokens, sync dates and
 * flags. Each read that returns objects gets a Realm from the provider, queries it and hands back
 * detached copies through copyFromRealm, so callers can keep them without a live Realm. Realm
 * writes run inside executeTransaction. The sync import applies deletions and then upserts for
 * each content type and records the sync date last. dropDB wipes all Realm data and the preference
 * keys in sUsingKeys, and leaves the other keys in place.
 */
package ru.veltelor.lang2.datasource.repo.realm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.veltelor.lang2.datasource.remote.response.SyncResponse;
import ru.veltelor.lang2.datasource.remote.response.Syncable;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmDictionaryLink;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmNotification;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.domain.RealmSentence;
import ru.veltelor.lang2.domain.RealmWord;
import ru.veltelor.lang2.domain.RealmWordLink;
import ru.veltelor.lang2.utils.RealmUtils;

import timber.log.Timber;

public class RepositoryRealm implements Repository {
    /**
     * Only the string values are persisted, so changing a value makes data stored under the old
     * value unreachable.
     */
    private static final String KEY_TOKEN
            = "REALM_REPO_KEY_TOKEN";
    private static final String KEY_ACTUAL_SYNC
            = "REALM_REPO_KEY_ACTUAL_SYNC";
    private static final String KEY_ACTUAL_NOTIFICATION
            = "REALM_REPO_KEY_ACTUAL_NOTIFICATION";
    private static final String KEY_RATE_DIALOG
            = "REALM_REPO_KEY_RATE_DIALOG_NEW";
    private static final String KEY_RATE_DIALOG_SHOWING
            = "REALM_REPO_KEY_RATE_DIALOG_SHOWING";
    private static final String KEY_IS_SOUND
            = "REALM_REPO_KEY_SOUND";
    private static final String KEY_REMOTE_SYNCED
            = "KEY_REMOTE_SYNCED";
    private static final String KEY_AUTHORIZER_NAME
            = "authorizer_name_key";
    private static final String KEY_PROMO_CODE_ACTIVATED
            = "KEY_PROMO_CODE";
    private static final String KEY_IS_BOUGHT
            = "REALM_REPO_KEY_IS_BOUGHT";
    private static final String KEY_IS_FIRST_START
            = "KEY_FIRST_START";

    /**
     * Keys cleared by dropDB. KEY_RATE_DIALOG_SHOWING, KEY_AUTHORIZER_NAME and KEY_IS_FIRST_START
     * are not listed, so they survive dropDB.
     */
    private static final Collection<String> sUsingKeys = Arrays.asList(
            FIREBASE_NEED_UPDATE_KEY,
            FIREBASE_TOKEN_KEY,
            KEY_ACTUAL_SYNC,
            KEY_ACTUAL_NOTIFICATION,
            KEY_RATE_DIALOG,
            KEY_IS_SOUND,
            KEY_REMOTE_SYNCED,
            KEY_PROMO_CODE_ACTIVATED,
            KEY_IS_BOUGHT,
            KEY_TOKEN);

    /**
     * A Realm is requested at the start of each method instead of being held, so which instance is
     * used depends on the provider.
     */
    private final Provider<Realm> realmProvider;
    private final SharedPreferences preferences;

    @Inject
    public RepositoryRealm(Provider<Realm> realmProvider, SharedPreferences preferences) {
        this.realmProvider = realmProvider;
        this.preferences = preferences;
    }



    /**
     * Levels are returned in ascending order of their sort field, as copies that stay readable
     * after the Realm changes.
     */
    @Override
    public List<RealmLevel> findAllLevels() {
        final Realm realm = realmProvider.get();
        final RealmResults<RealmLevel> levels = realm.where(RealmLevel.class)
                .sort("sort", Sort.ASCENDING)
                .findAll();

        return realm.copyFromRealm(levels);
    }

    @Override
    public long countUnreadNotifications() {
        // Counts notifications whose readed flag is false, giving 0 when there are none.
        return realmProvider.get()
                .where(RealmNotification.class)
                .equalTo("readed", false)
                .count();
    }

    @Override
    public String getToken(String defaultValue) {
        return preferences.getString(KEY_TOKEN, defaultValue);
    }

    @Override
    public Long getNotificationsActualDate(long defaultValue) {
        return preferences.getLong(KEY_ACTUAL_NOTIFICATION, defaultValue);
    }

    /**
     * Returns the date stored by the last sync import, or defaultValue if no import has been
     * stored yet.
     */
    @Override
    public Long getSyncActualDate(long defaultValue) {
        return preferences.getLong(KEY_ACTUAL_SYNC, defaultValue);
    }

    @Override
    public void setNotificationActualDate(Long actualDate) {
        // actualDate must not be null, because putLong unboxes it. apply updates the in-memory
        // value at once, so a following get sees the new date before the disk write finishes.
        preferences.edit().putLong(KEY_ACTUAL_NOTIFICATION, actualDate).apply();

    }

    @Override
    public void setSyncActualDate(Long actualDate) {
        preferences.edit().putLong(KEY_ACTUAL_SYNC, actualDate).apply();

    }

    @Override
    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void saveAndUpdateSyncResponse(final SyncResponse response) {
        // All content changes of the response happen in one transaction, so an exception in any
        // step rolls back every Realm change. The sync date is a preference write and is not part
        // of that rollback. Because it comes last, it is only written after every content step has
        // run without throwing.
        realmProvider.get().executeTransaction(realm -> {

            final SyncResponse.Data data = response.getData();

            handleSyncDataItem(realm, data.getLevels());
            handleSyncDataItem(realm, data.getLessons());
            handleSyncDataItem(realm, data.getSentences());
            handleSyncDataItem(realm, data.getWords());
            handleSyncDataItem(realm, data.getWordLinks());
            handleSyncDataItem(realm, data.getDictionaryLinks());

            // Progress is only upserted here. This step never deletes any progress rows.
            if (data.getMyProgress() != null) {
                realm.copyToRealmOrUpdate(data.getMyProgress());
            }

            setSyncActualDate(response.getActualDate());
        });
    }

    @Override
    public boolean isUserLogined() {
        // True only when a token is stored and is not empty, so a token saved as an empty string
        // counts as logged out.
        return preferences.contains(KEY_TOKEN)
                && !TextUtils.isEmpty(preferences.getString(KEY_TOKEN, null));
    }

    @Override
    public boolean saveFirstStart() {
        // Returns true in every case, because apply reports no result for the write.
        preferences.edit().putBoolean(KEY_IS_FIRST_START, false).apply();
        return true;
    }

    @Override
    public boolean isFirstStart() {
        // Defaults to true, so the app counts as on its first start until saveFirstStart has
        // stored false.
        return preferences.getBoolean(KEY_IS_FIRST_START, true);
    }

    @Override
    public boolean isBought() {
        return preferences.getBoolean(KEY_IS_BOUGHT, false);
    }

    @Override
    public List<RealmLesson> findLessonsByLevel(Integer levelId) {
        final Realm realm = realmProvider.get();
        return realm.copyFromRealm(realm.where(RealmLesson.class)
                .equalTo("levelId", levelId)
                .sort("sort", Sort.ASCENDING)
                .findAll());
    }

    @Override
    public void dropDB() {
        realmProvider.get().executeTransaction(Realm::deleteAll);

        final SharedPreferences.Editor editor = preferences.edit();

        for (String key : sUsingKeys) {
            editor.remove(key);
        }

        editor.apply();
    }

    @Override
    public void setSound(boolean isSound) {
        preferences.edit().putBoolean(KEY_IS_SOUND, isSound).apply();

    }

    @Override
    public RealmLesson findLessonById(int lessonId) {
        return getById(RealmLesson.class, lessonId);
    }

    @Override
    public RealmWord findWordById(Integer wordId) {
        return getById(RealmWord.class, wordId);
    }

    @Override
    public RealmWordLink findWordLinkById(Integer wordId) {
        return getById(RealmWordLink.class, wordId, "parentId");
    }

    @Override
    public RealmLevel findLevelById(Integer levelId) {
        return getById(RealmLevel.class, levelId);
    }



    @Override
    public <T extends RealmObject> void save(final T data) {
        realmProvider.get().executeTransaction(realm -> realm.copyToRealmOrUpdate(data));
    }

    @Override
    public List<RealmWord> findWordByLevelId(int levelId) {
        final Realm realm = realmProvider.get();

        final List<RealmLesson> lessonsByLevel = findLessonsByLevel(levelId);

        Set<Integer> wordsId = new HashSet<>();
        for (RealmLesson realmLesson : lessonsByLevel) {
            wordsId.addAll(realmLesson.getWords());
        }


        // The in query takes an array, so the set is copied into one of matching size.
        Integer[] words = wordsId.toArray(new Integer[wordsId.size()]);

        return realm.copyFromRealm(realm.where(RealmWord.class)
                .in("id", words)
                .findAll());
    }



    @Override
    public RealmSentence findSentenceById(Integer sentenceId) {
        return getById(RealmSentence.class, sentenceId);
    }

    @Override
    public Integer getNextProgressId() {
        final Number max = realmProvider.get()
                .where(RealmProgress.class)
                .max("id");

        if (max == null) {
            return 0;
        }

        return max.intValue() + 1;
    }

    @Override
    public RealmProgress findLastByIdProgressForLessonId(Integer lessonId) {
        final Realm realm = realmProvider.get();
        final RealmProgress lastProgress = realm.where(RealmProgress.class)
                .equalTo("lessonId", lessonId)
                .sort("id", Sort.DESCENDING)
                .findFirst();

        if (lastProgress == null) {
            return null;
        }

        return realm.copyFromRealm(lastProgress);
    }

    @Override
    public RealmProgress findProgressById(Integer id) {
        return getById(RealmProgress.class, id);
    }

    @Override
    public List<RealmNotification> findAllNotificationsOrderByCreatedAt() {
        final Realm realm = realmProvider.get();
        // Sorted by created in descending order, so the newest notification comes first.
        final RealmResults<RealmNotification> all = realm.where(RealmNotification.class)
                .sort("created", Sort.DESCENDING)
                .findAll();

        return all != null ? realm.copyFromRealm(all) : new ArrayList<>();
    }

    @Override
    public void remove(Class<? extends RealmObject> clazz, Integer id) {
        remove(clazz, id, "id");
    }

    @Override
    public List<RealmLesson> findAllLessonsWithStatuses(String... statuses) {
        final Realm realm = realmProvider.get();
        final RealmResults<RealmLesson> all = realm.where(RealmLesson.class)
                .in("status", statuses)
                .findAll();

        return all != null && !all.isEmpty() ? realm.copyFromRealm(all) : new ArrayList<>();
    }

    @Override
    public void saveAll(Collection<? extends RealmObject> data) {
        realmProvider.get().executeTransaction(realm -> realm.copyToRealmOrUpdate(data));
    }

    @Override
    public List<RealmLesson> findAllLessonsWithStatusAndNeedSyncing(String status) {
        final Realm realm = realmProvider.get();
        final RealmResults<RealmLesson> all = realm.where(RealmLesson.class)
                .equalTo("status", status)
                .equalTo("needUpdate", true)
                .findAll();

        return all != null && !all.isEmpty() ? realm.copyFromRealm(all) : new ArrayList<>();
    }

    @Override
    public void setLessonUpdatingStatus(Integer id, boolean shouldUpdate) {

        realmProvider.get().executeTransaction(realm -> {
            RealmLesson result = realm.where(RealmLesson.class).equalTo("id", id).findFirst();
            if (result != null) {
                result.setShouldSync(shouldUpdate);
                realm.copyToRealmOrUpdate(result);
            }
        });
    }

    @Override
    public List<RealmSentence> findAllSencenses() {
        Realm realm = realmProvider.get();
        return realm.copyFromRealm(realm.where(RealmSentence.class).findAll());

    }

    @Override
    public boolean existsSentenceById(Integer id) {
        return findSentenceById(id) != null;
    }

    @Override
    public void deleteProgressForLessonId(Integer lessonId) {
        realmProvider.get().executeTransaction(realm -> {
            final RealmResults<RealmProgress> progresses = realm.where(RealmProgress.class)
                    .equalTo("lessonId", lessonId)
                    .findAll();

            if (progresses != null) {
                progresses.deleteAllFromRealm();
            }
        });
    }

    @Override
    public void deleteProgressForLessonIdAndSynced(Integer lessonId) {
        realmProvider.get().executeTransaction(realm -> {
            final RealmResults<RealmProgress> progresses = realm.where(RealmProgress.class)
                    .equalTo("lessonId", lessonId)
                    .equalTo("synced", true)
                    .findAll();

            if (progresses != null) {
                progresses.deleteAllFromRealm();
            }
        });
    }

    @Override
    public void markProgressDeleted(Integer lessonId) {
        realmProvider.get().executeTransaction(realm -> {
            final List<RealmProgress> progresses = realm.where(RealmProgress.class)
                    .equalTo("lessonId", lessonId)
                    .findAll();

            if (progresses == null) {
                return;
            }

            for (RealmProgress progress : progresses) {
                progress.setDeleted(true);
            }

            realm.copyToRealmOrUpdate(progresses);
        });
    }

    @Override
    public List<RealmProgress> findAllNeedToDeleteProgresses() {
        final Realm realm = realmProvider.get();
        final RealmResults<RealmProgress> all = realm.where(RealmProgress.class)
                .equalTo("deleted", true)
                .findAll();

        return realm.copyFromRealm(all);
    }

    @Override
    public boolean hasAnyLevels() {
        return realmProvider.get()
                .where(RealmLevel.class)
                .count() > 0;
    }

    @Override
    public String getAndRemoveAuthorizerName() {

        final String result;
        if (preferences.contains(KEY_AUTHORIZER_NAME)) {
            result = preferences.getString(KEY_AUTHORIZER_NAME, null);
            preferences.edit().remove(KEY_AUTHORIZER_NAME).apply();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void saveAuthorizerName(String name) {
        preferences.edit().putString(KEY_AUTHORIZER_NAME, name).apply();
    }

    @Override
    public boolean isRemoteSynced() {
        return preferences.getBoolean(KEY_REMOTE_SYNCED, false);
    }

    @Override
    public void setRemoteSynced(boolean isSynced) {
        preferences.edit().putBoolean(KEY_REMOTE_SYNCED, isSynced).apply();
    }

    @Override
    public List<RealmProgress> findAllProgressesUnsynced() {
        List<RealmProgress> result = new ArrayList<>();
        final Realm realm = realmProvider.get();
        final RealmResults<RealmProgress> all = realm.where(RealmProgress.class)
                .equalTo("synced", false)
                .findAll();

        if (all != null && !all.isEmpty()) {
            result = realm.copyFromRealm(all);
        }

        return result;
    }

    @Override
    public boolean hasFirebaseToken() {
        return preferences.contains(FIREBASE_TOKEN_KEY);
    }

    @Override
    public boolean isShouldUpdateFirebaseToken() {
        return preferences.getBoolean(FIREBASE_NEED_UPDATE_KEY, false);
    }

    /**
     * Storing a new token also sets the need-update flag to true. setFirebaseTokenSendStatus(true),
     * after the token was sent, clears it.
     */
    @Override
    public void updateFirebaseToken(String firebaseToken) {
        preferences.edit()
                .putString(FIREBASE_TOKEN_KEY, firebaseToken)
                .putBoolean(FIREBASE_NEED_UPDATE_KEY, true)
                .apply();
    }

    @Override
    public void setFirebaseTokenSendStatus(boolean refreshed) {
        preferences.edit()
                .putBoolean(FIREBASE_NEED_UPDATE_KEY, !refreshed)
                .apply();
    }

    @Override
    public String getFirebaseToken() {
        return preferences.getString(FIREBASE_TOKEN_KEY, null);
    }

    @Override
    public void remove(Class<? extends RealmObject> clazz, Integer id, String key) {
        realmProvider.get().executeTransaction(realm -> {
            final RealmResults<? extends RealmObject> items = realm.where(clazz)
                    .equalTo(key, id)
                    .findAll();

            if (items != null) {
                items.deleteAllFromRealm();
            }
        });
    }

    @Override
    public RealmDictionaryLink findDictionaryLinkForLesson(Integer lessonId) {
        return getById(RealmDictionaryLink.class, lessonId, "lessonId");
    }



    /**
     * Shorthand for the lookup on the id field.
     */
    @SuppressWarnings("unchecked")
    private <T extends RealmObject> T getById(Class<T> clazz, Integer id) {
        return getById(clazz, id, "id");
    }

    /**
     * Returns a detached copy of the first object whose idField equals id, or null when none
     * matches. This backs the find...ById lookups and findDictionaryLinkForLesson.
     */
    @SuppressWarnings("unchecked")
    private <T extends RealmObject> T getById(
            Class<T> clazz,
            Integer id,
            String idField) {

        final Realm realm = realmProvider.get();
        final T value = realm.where(clazz)
                .equalTo(idField, id)
                .findFirst();

        return value != null
                ? realm.copyFromRealm(value)
                : null;
    }

    @Override
    public boolean getSound() {
        return preferences.getBoolean(KEY_IS_SOUND, false);
    }

    @Override
    public void setIsBought(boolean isNeedBuy) {
        // The new value is logged before it is stored.
        Timber.i("IS BOUGHT: %s", Boolean.toString(isNeedBuy));
        preferences.edit().putBoolean(KEY_IS_BOUGHT, isNeedBuy).apply();
    }

    @Override
    public void setPromoCodeActivated(boolean success) {
        preferences.edit().putBoolean(KEY_PROMO_CODE_ACTIVATED, success).apply();
    }

    @Override
    public boolean getPromoCodeActivated() {
        return preferences.getBoolean(KEY_PROMO_CODE_ACTIVATED, false);
    }

    /**
     * Applies one content type of a sync response inside the caller's transaction. Any listed
     * deleted ids of the syncable's type are removed first, then the actual items are inserted or
     * updated. A null syncable, or a null list within it, is skipped.
     */
    private void handleSyncDataItem(Realm realm, Syncable syncObj) {
        if (syncObj == null) {
            return;
        }

        List<Integer> deleted = syncObj.getDeleted();

        if (deleted != null) {
            RealmUtils.deleteRealmCollection(
                    realm,
                    syncObj.getType(),
                    deleted);
        }

        if (syncObj.getActual() != null) {
            realm.copyToRealmOrUpdate(syncObj.getActual());
        }
    }

    @Override
    public void saveAllNotifications(List<RealmNotification> notifications, Long actualDate) {
        realmProvider.get()
                .executeTransaction(realm -> {
                    realm.copyToRealmOrUpdate(notifications);
                    setNotificationActualDate(actualDate);
                });
    }

    @Override
    public boolean containsRatingMark(String mark) {
        return preferences.getString(KEY_RATE_DIALOG, "").contains(mark);
    }

    @Override
    public void setShowRateDialogOnce(String mark) {
        final String result = preferences.getString(KEY_RATE_DIALOG, "");
        preferences.edit()
                .putString(KEY_RATE_DIALOG, result + "#|#" + mark)
                .putBoolean(KEY_RATE_DIALOG_SHOWING, true)
                .apply();
    }

    @Override
    public void shownRateDialog() {
        preferences.edit()
                .putBoolean(KEY_RATE_DIALOG_SHOWING, false)
                .apply();
    }

    @Override
    public boolean isNeedShowRateDialog() {

        return preferences.getBoolean(KEY_RATE_DIALOG_SHOWING, false);
    }
}
