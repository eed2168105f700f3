/*
 * Exercises RepositoryRealm by calling the generated Dagger factory methods directly. Each test
 * gets a Repository over a Realm opened from DataModule's configuration and the default
 * SharedPreferences from NetModule. Tests feed it parsed sync responses, saved lessons and
 * progress rows, or preference setters, and read everything back through the Repository interface.
 * The migration test writes a store at schema version 1 before it builds the repository, so the
 * order of those two steps matters there.
 */
package ru.veltelor.lang2.datasource.repo.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.datasource.remote.response.SyncResponse;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DataModule;
import ru.veltelor.lang2.di.module.DataModule_BindRepositoryFactory;
import ru.veltelor.lang2.di.module.DataModule_ProvideRealmConfigurationFactory;
import ru.veltelor.lang2.di.module.DataModule_ProvideRealmFactory;
import ru.veltelor.lang2.di.module.NetModule;
import ru.veltelor.lang2.di.module.NetModule_ProvideGsonFactory;
import ru.veltelor.lang2.di.module.NetModule_ProvidesSharedPreferencesFactory;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.domain.RealmProgress;

/**
 * RepositoryRealm on the Realm stand-in, built as the app's Dagger graph builds it (DataModule's
 * configuration and Realm, NetModule's default preferences and Gson).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RepositoryRealmTest {

    /**
     * The tests use NET only for its SharedPreferences and Gson providers.
     */
    private static final NetModule NET = new NetModule("http://127.0.0.1/");
    private static final DataModule DATA = new DataModule();

    private static Repository repository(Application app) {
        RealmConfiguration configuration = DataModule_ProvideRealmConfigurationFactory.provideRealmConfiguration(DATA, app);
        Realm realm = DataModule_ProvideRealmFactory.provideRealm(DATA, configuration);
        SharedPreferences prefs = NetModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(NET, app);
        // The Realm goes in as a lambda that returns the one instance opened above, so every call
        // the repository makes shares that instance.
        return DataModule_BindRepositoryFactory.bindRepository(DATA, () -> realm, prefs);
    }

    private static Repository repository() {
        return repository(RuntimeEnvironment.getApplication());
    }

    private static SyncResponse parse(String json) {
        Gson gson = NetModule_ProvideGsonFactory.provideGson(NET);
        // Every single quote becomes a double quote, which keeps the JSON literals readable inside
        // Java strings; a value can therefore not contain a single quote.
        return gson.fromJson(json.replace('\'', '"'), SyncResponse.class);
    }

    private static RealmLesson lesson(int id, int levelId, String name, String status, boolean needUpdate) {
        RealmLesson lesson = new RealmLesson();
        lesson.setId(id);
        lesson.setLevelId(levelId);
        lesson.setName(name);
        // sort equals id, so ordering by sort matches ordering by id; the needUpdate argument is
        // stored as shouldSync.
        lesson.setSort(id);
        lesson.setStatus(status);
        lesson.setShouldSync(needUpdate);
        return lesson;
    }

    private static RealmProgress progress(int id, int lessonId, boolean synced) {
        RealmProgress progress = new RealmProgress();
        progress.setId(id);
        progress.setLessonId(lessonId);
        // The score is id * 10, so progress 7 scores 70, and a score check tells which row came
        // back.
        progress.setScore(id * 10);
        progress.setSynced(synced);
        return progress;
    }

    private static List<Integer> ids(List<RealmLesson> lessons) {
        List<Integer> ids = new ArrayList<>();
        for (RealmLesson lesson : lessons) {
            ids.add(lesson.getId());
        }
        // A null comparator sorts by natural order, so the assertions do not depend on the order a
        // query returns.
        ids.sort(null);
        return ids;
    }

    private static List<String> levelNames(Repository repo) {
        List<String> names = new ArrayList<>();
        // Keeps the repository's order, which lets the first test check sorting by the "sort"
        // field.
        for (RealmLevel level : repo.findAllLevels()) {
            names.add(level.getName());
        }
        return names;
    }

    @Test
    public void syncResponseUpsertsActualRowsThenRemovesDeletedIds() {
        Repository repo = repository();
        // The payload is built to probe edge cases: word_ids holds a non-number and a repeated id,
        // and lesson 2 carries sentence_ids and a "redo" status.
        repo.saveAndUpdateSyncResponse(parse("{'error_code':0,'actual_date':100,'data':{"
                + "'levels':{'actual':[{'id':1,'name':'Level 1','sort':2},{'id':2,'name':'Level 2','sort':1}],'deleted':[]},"
                + "'lessons':{'actual':[{'id':1,'name':'Lesson 1','level_id':1,'sort':1,'type':'study','word_ids':'1,2,x,2,3','needUpdate':true},"
                + "{'id':2,'name':'Test 1','level_id':1,'sort':2,'type':'test','sentence_ids':'5,6','status':'redo'}],'deleted':[]},"
                + "'words':{'actual':[{'id':1,'title':'employ'}],'deleted':[]},"
                + "'my_progress':[{'id':7,'lesson_id':2,'score':3,'synced':false,'deleted':true}]}}"));

        // Levels by "sort"; JSON fields without @Expose (needUpdate, synced, deleted) are not read,
        // so the constructors' defaults hold: a lesson without status is NOT_SET.
        assertEquals(Arrays.asList("Level 2", "Level 1"), levelNames(repo));
        // The response's actual_date is stored as the sync date; 0L is only the fallback for when
        // none is stored.
        assertEquals(Long.valueOf(100), repo.getSyncActualDate(0L));
        RealmLesson study = repo.findLessonById(1);
        assertEquals(LessonStatus.NOT_SET, study.getStatusEnum());
        assertFalse(study.isShouldSync());
        // From "1,2,x,2,3" come 1, 2, 3: the "x" is dropped and the repeated 2 is kept once.
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(study.getWords()));
        assertEquals(LessonStatus.REDO, repo.findLessonById(2).getStatusEnum());
        // Two sentences, from the ids "5,6".
        assertEquals(2, repo.findLessonById(2).countSentences());
        RealmProgress fromServer = repo.findProgressById(7);
        assertTrue(fromServer.isSynced());
        assertFalse(fromServer.isDeleted());

        // Deleted ids go first, then actual rows: an id in both lists stays; a missing collection
        // (words) is left alone.
        repo.saveAndUpdateSyncResponse(parse("{'error_code':0,'actual_date':200,'data':{"
                + "'levels':{'actual':[{'id':2,'name':'Level 2b','sort':1}],'deleted':[1]},"
                + "'lessons':{'actual':[{'id':2,'name':'Test 1b','level_id':2,'sort':2,'type':'test'}],'deleted':[1,2]}}}"));
        // Level 1 appears only in deleted, so it goes; level 2 is in actual, so it is kept and
        // renamed.
        assertEquals(Arrays.asList("Level 2b"), levelNames(repo));
        // Lesson 1 is deleted and not sent again. Lesson 2 appears in both lists and survives with
        // its new name and level.
        assertNull(repo.findLessonById(1));
        assertEquals("Test 1b", repo.findLessonById(2).getName());
        // Lesson 2 moved to level 2, so level 2 now holds exactly that one lesson.
        assertEquals(1, repo.findLessonsByLevel(2).size());
        assertNotNull(repo.findWordById(1));
        assertEquals(Long.valueOf(200), repo.getSyncActualDate(0L));
    }

    @Test
    public void lessonStatusQueriesAndUpdatingFlag() {
        Repository repo = repository();
        // Five lessons in level 1 that cover each status string, with shouldSync set on some and
        // not on others.
        repo.saveAll(Arrays.asList(
                lesson(1, 1, "Lesson 1", "locked", false),
                lesson(2, 1, "Test 1", "not_set", true),
                lesson(3, 1, "Lesson 2", "redo", true),
                lesson(4, 1, "Test 2", "redo", false),
                lesson(5, 1, "Lesson 3", "unlocked", true)));

        // Any of the given statuses matches: lesson 1 is locked and lesson 2 is not_set. An
        // unknown status gives an empty list, not null.
        assertEquals(Arrays.asList(1, 2), ids(repo.findAllLessonsWithStatuses("not_set", "locked")));
        assertTrue(repo.findAllLessonsWithStatuses("nothing").isEmpty());
        // Lessons 3 and 4 are both redo, but only lesson 3 has shouldSync set.
        List<RealmLesson> redo = repo.findAllLessonsWithStatusAndNeedSyncing("redo");
        assertEquals(Arrays.asList(3), ids(redo));

        // Reads are detached copies: changing one does not touch the store.
        redo.get(0).setShouldSync(false);
        assertEquals(Arrays.asList(3), ids(repo.findAllLessonsWithStatusAndNeedSyncing("redo")));
        // setLessonUpdatingStatus does.
        repo.setLessonUpdatingStatus(3, false);
        assertTrue(repo.findAllLessonsWithStatusAndNeedSyncing("redo").isEmpty());
        // The status is checked after the flag change to show that the change left it alone.
        assertEquals(LessonStatus.REDO, repo.findLessonById(3).getStatusEnum());
    }

    @Test
    public void progressIdsLastProgressAndDeletes() {
        Repository repo = repository();
        // On an empty table the next id is 0.
        assertEquals(Integer.valueOf(0), repo.getNextProgressId());
        repo.saveAll(Arrays.asList(progress(7, 5, false), progress(3, 5, true), progress(9, 6, true)));
        // The next id is one past the highest id, 9, even though 9 was saved last and 7 first.
        assertEquals(Integer.valueOf(10), repo.getNextProgressId());

        // The highest id of the lesson, not the last saved.
        assertEquals(Integer.valueOf(70), repo.findLastByIdProgressForLessonId(5).getScore());
        // A lesson with no progress rows gives null.
        assertNull(repo.findLastByIdProgressForLessonId(8));

        // Marking keeps the rows and flags them for the server delete.
        repo.markProgressDeleted(5);
        // Rows 7 and 3 belong to lesson 5 and are flagged; row 9 belongs to lesson 6 and is not.
        assertEquals(2, repo.findAllNeedToDeleteProgresses().size());
        assertTrue(repo.findProgressById(7).isDeleted());
        assertFalse(repo.findProgressById(9).isDeleted());

        // After the server delete only the synced rows of the lesson go; unsynced ones stay.
        repo.deleteProgressForLessonIdAndSynced(5);
        assertNull(repo.findProgressById(3));
        assertNotNull(repo.findProgressById(7));
        // Row 7 survives because it was saved with synced false, and it is the only unsynced row
        // left.
        assertEquals(1, repo.findAllProgressesUnsynced().size());

        // The local delete removes every row of the lesson.
        repo.deleteProgressForLessonId(6);
        assertNull(repo.findProgressById(9));
        assertNotNull(repo.findProgressById(7));
    }

    @Test
    public void dropDbWipesTablesAndItsKeysOnly() {
        // Fills a table of each kind and every preference that dropDB is checked against,
        // including the three it must keep.
        Repository repo = repository();
        RealmLevel level = new RealmLevel();
        level.setId(1);
        level.setName("Level 1");
        repo.save(level);
        repo.save(progress(4, 1, true));
        repo.setToken("api-token");
        repo.setSyncActualDate(500L);
        repo.setSound(true);
        repo.setIsBought(true);
        repo.setPromoCodeActivated(true);
        repo.setRemoteSynced(true);
        repo.updateFirebaseToken("push-token");
        repo.setShowRateDialogOnce("L1T4");
        repo.setNotificationActualDate(600L);
        repo.saveAuthorizerName("vk");
        repo.saveFirstStart();

        // Everything after this line checks the state that dropDB leaves behind.
        repo.dropDB();

        assertFalse(repo.hasAnyLevels());
        // The progress table is empty again, so ids restart at 0.
        assertEquals(Integer.valueOf(0), repo.getNextProgressId());
        // The API token set above no longer counts as a login.
        assertFalse(repo.isUserLogined());
        assertEquals(Long.valueOf(0), repo.getSyncActualDate(0L));
        assertFalse(repo.getSound());
        assertFalse(repo.isBought());
        assertFalse(repo.getPromoCodeActivated());
        assertFalse(repo.isRemoteSynced());
        assertFalse(repo.hasFirebaseToken());
        // Neither the push token nor its pending-upload flag survives.
        assertFalse(repo.isShouldUpdateFirebaseToken());
        assertFalse(repo.containsRatingMark("L1T4"));
        // The notifications are gone, so their date goes too: the next fetch starts over.
        assertEquals(Long.valueOf(0), repo.getNotificationsActualDate(0L));
        // Kept: rate-dialog showing flag, authorizer name, first start.
        assertTrue(repo.isNeedShowRateDialog());
        // getAndRemoveAuthorizerName reads only once: the second call finds the key gone and
        // returns null.
        assertEquals("vk", repo.getAndRemoveAuthorizerName());
        assertNull(repo.getAndRemoveAuthorizerName());
        // saveFirstStart leaves isFirstStart false, and dropDB does not set it back.
        assertFalse(repo.isFirstStart());
    }

    @Test
    public void rateDialogMarksAreRememberedAndShownOnce() {
        Repository repo = repository();
        assertFalse(repo.containsRatingMark("L1T4"));
        // Before any mark there is neither a stored mark nor a pending dialog.
        assertFalse(repo.isNeedShowRateDialog());

        repo.setShowRateDialogOnce("L1T4");
        assertTrue(repo.containsRatingMark("L1T4"));
        assertFalse(repo.containsRatingMark("L2T1"));
        assertTrue(repo.isNeedShowRateDialog());

        // shownRateDialog clears only the pending flag; the stored marks remain.
        repo.shownRateDialog();
        assertFalse(repo.isNeedShowRateDialog());
        assertTrue(repo.containsRatingMark("L1T4"));

        // A new mark is added beside the first one and sets the pending flag again.
        repo.setShowRateDialogOnce("L2T1");
        assertTrue(repo.containsRatingMark("L1T4"));
        assertTrue(repo.containsRatingMark("L2T1"));
        assertTrue(repo.isNeedShowRateDialog());
    }

    @Test
    public void storeAtVersionOneIsMigratedWithDeletedFalse() {
        Application app = RuntimeEnvironment.getApplication();
        // Realm must be initialised with the application before getInstance can open a store.
        Realm.init(app);
        // This store is at schema version 1, and repository(app) is built only after it is
        // written, so DataModule's configuration opens an existing store and migrates it.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(1).build());
        old.executeTransaction(realm -> {
            // Whatever the column holds before it exists, the migration sets it.
            RealmProgress first = progress(1, 2, true);
            first.setDeleted(true);
            RealmProgress second = progress(2, 3, false);
            second.setDeleted(true);
            realm.copyToRealmOrUpdate(Arrays.asList(first, second));
        });

        // Building the repository at this point is what opens the old store and runs the
        // migration.
        Repository repo = repository(app);

        assertTrue(repo.findAllNeedToDeleteProgresses().isEmpty());
        assertFalse(repo.findProgressById(1).isDeleted());
        // The other columns pass through the migration unchanged: row 1 keeps score 10 and row 2
        // keeps lesson id 3.
        assertEquals(Integer.valueOf(10), repo.findProgressById(1).getScore());
        assertEquals(Integer.valueOf(3), repo.findProgressById(2).getLessonId());
        // Row 2 was saved with synced false and is still unsynced after the migration.
        assertEquals(1, repo.findAllProgressesUnsynced().size());
    }
}
