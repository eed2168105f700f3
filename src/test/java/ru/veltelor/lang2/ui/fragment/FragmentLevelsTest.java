package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.service.MyFirebaseMessagingService;
import ru.veltelor.lang2.ui.activity.MainActivity;

/**
 * The levels screen's network work against the backend stand-in: the bundled pack, then the sync;
 * on each resume the uploads of push token, progress, statuses and progress deletes; and what the
 * screen does with an error code or a network error.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentLevelsTest {

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstStartLoadsPackSyncsNewerRowsUploadsPushTokenAndReportsNetworkError() {
        MainActivity activity = host.launch();
        // The push service hands over a new token while the sign-in screen shows.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-anon-1");
        Repository repo = host.current().repo;
        assertEquals("push-anon-1", repo.getFirebaseToken());
        assertTrue(repo.isShouldUpdateFirebaseToken());

        host.click(activity.findViewById(R.id.login_button_continue));
        assertTrue(host.current() instanceof FragmentLevels);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("Level 1", "Level 2")));
        // Pack rows the sync never sends (changed before 1528455089) are there...
        assertEquals("Lesson 1", repo.findLessonById(3).getName());
        // ...and the sync from the pack's date brought the newer rows and the deletion.
        assertTrue(host.server.requests().toString(), host.server.requests().contains("GET /sync?actual_date=1528455089"));
        assertEquals("friend", repo.findWordById(9).getTitle());
        assertEquals("Our {} started at school twenty years ago.", repo.findSentenceById(9).getTitle());
        assertEquals("1,2,3,4,9", repo.findLessonById(1).getWordsIds());
        assertNotNull(repo.findWordLinkById(9));
        assertNull(repo.findWordById(125));
        assertTrue(repo.getSyncActualDate(0) > 1528455089L);
        // Not signed in: the token went to firebase_tokens.
        assertTrue(host.server.anonymousPushTokens().contains("push-anon-1"));

        // The server is gone: the next resume reports the failed requests.
        int port = java.net.URI.create(host.server.baseUrl()).getPort();
        host.server.stop();
        List<String> snackbars = host.snackbars();
        resumeLevels();
        assertTrue(snackbars.toString(), snackbars.contains("Error: Failed to connect to /127.0.0.1:" + port));
    }

    @Test
    public void signedInResumesUploadProgressStatusesDeletesAndPushTokenThenCode1LogsOut() {
        MainActivity activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        FragmentLevels levels = (FragmentLevels) host.current();
        Repository repo = levels.repo;
        // Signed in as FragmentAuthorization does it: the server's API token for a sign-in token.
        String token = levels.api.login("firebase-id:+15550001111", null, null).blockingFirst().getApiToken();
        repo.dropDB();
        repo.setToken(token);
        resumeLevels();
        // Its first sync starts again from the pack.
        assertEquals(2, Collections.frequency(host.server.requests(), "GET /sync?actual_date=1528455089"));

        // A finished test (progress and REDO status, as FragmentTest saves them), a second progress
        // and a new push token, all still to upload.
        repo.save(progress(repo, 2, 4));
        repo.save(progress(repo, 1, 3));
        RealmLesson lesson = repo.findLessonById(2);
        lesson.setStatus(LessonStatus.REDO.getSerializeName());
        lesson.setShouldSync(true);
        repo.save(lesson);
        repo.updateFirebaseToken("push-user-1");
        resumeLevels();
        Map<Integer, JsonObject> stored = host.server.progressOf(token);
        assertEquals(stored.toString(), 2, stored.size());
        assertEquals(4, stored.get(2).get("correct_answers").getAsInt());
        assertEquals("1|x", stored.get(2).get("sentences_mistakes_ids").getAsString());
        assertTrue(repo.findAllProgressesUnsynced().isEmpty());
        assertEquals("{2=redo}", host.server.statusesOf(token).toString());
        assertTrue(repo.findAllLessonsWithStatusAndNeedSyncing("redo").isEmpty());
        assertEquals("push-user-1", host.server.pushTokenOf(token));
        assertFalse(host.server.anonymousPushTokens().contains("push-user-1"));

        // A progress delete that failed earlier is sent again; a row the server refuses shows its
        // error description.
        repo.markProgressDeleted(1);
        repo.save(progress(repo, 99, 1));
        List<String> snackbars = host.snackbars();
        resumeLevels();
        assertTrue(host.server.requests().contains("DELETE /update_my_progress?lesson_id=1"));
        assertEquals("[2]", host.server.progressOf(token).keySet().toString());
        assertNull(repo.findLastByIdProgressForLessonId(1));
        assertTrue(snackbars.toString(), snackbars.contains("Error Code: Unknown lesson: 99"));

        // Signed in elsewhere: error code 1 signs out and clears the user's data.
        host.server.expire(token);
        resumeLevels();
        assertEquals(activity.getString(R.string.other_app_login_in_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(repo.isUserLogined());
        assertNull(repo.findLastByIdProgressForLessonId(2));
        assertFalse(LessonStatus.REDO.getSerializeName().equals(repo.findLessonById(2).getStatus()));
        assertTrue(host.current() instanceof FragmentLevels);
        assertTrue(host.texts().containsAll(Arrays.asList("Level 1", "Level 2")));
    }

    private static RealmProgress progress(Repository repo, int lessonId, int correct) {
        RealmProgress progress = new RealmProgress();
        progress.setId(repo.getNextProgressId());
        progress.setLessonId(lessonId);
        progress.setCorrectAnswers(correct);
        progress.setIncorrectAnswers(1);
        progress.setSkipped(0);
        progress.setSentencesMistakesIds("1|x");
        progress.setSentencesMistakesTitles("Test 1");
        progress.setScore(correct * 10);
        progress.setTime(60);
        progress.setSynced(false);
        return progress;
    }

    /** Pauses and resumes the screen; settles twice, as a resume chains up to three requests. */
    private void resumeLevels() {
        host.controller.pause().resume();
        host.settle();
        host.settle();
    }
}
