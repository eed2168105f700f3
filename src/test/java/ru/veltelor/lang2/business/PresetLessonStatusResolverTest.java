/*
 * Pins down how PresetLessonStatusResolver sets lesson statuses from the bought flag and a list of
 * levels. Lessons are built in memory with a level id, a name and a starting status, resolved
 * together in one call, and then each status and shouldSync flag is checked.
 */
package ru.veltelor.lang2.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;

@RunWith(RobolectricTestRunner.class)
public class PresetLessonStatusResolverTest {

    /**
     * Only levels 1 and 2 exist here, so a lesson pointing at level 9 shows what happens to a
     * level id that is missing from the list.
     */
    private static final List<RealmLevel> LEVELS = Arrays.asList(level(1, "Level 1"), level(2, "Level 2"));

    private static RealmLevel level(int id, String name) {
        RealmLevel level = new RealmLevel();
        level.setId(id);
        level.setName(name);
        return level;
    }

    private static RealmLesson lesson(int levelId, String name, LessonStatus status) {
        RealmLesson lesson = new RealmLesson();
        lesson.setLevelId(levelId);
        lesson.setName(name);
        // The status is stored as its serialized name, the same string form the store holds, and
        // is read back through getStatusEnum.
        lesson.setStatus(status.getSerializeName());
        return lesson;
    }

    @Test
    public void freeLessonsOfLevelOneUnlockOthersLockUntilBought() {
        RealmLesson freeNew = lesson(1, "Lesson 1", LessonStatus.NOT_SET);
        RealmLesson freeLocked = lesson(1, "Test 5", LessonStatus.LOCKED);
        RealmLesson freeRedo = lesson(1, "Lesson 2", LessonStatus.REDO);
        RealmLesson paidInFreeLevel = lesson(1, "Lesson 6", LessonStatus.NOT_SET);
        RealmLesson paidNew = lesson(2, "Lesson 1", LessonStatus.NOT_SET);
        RealmLesson paidLocked = lesson(2, "Test 1", LessonStatus.LOCKED);
        RealmLesson unknownLevel = lesson(9, "Lesson 1", LessonStatus.NOT_SET);

        // Level 1 alone does not make a lesson free: "Lesson 6" of level 1 ends up locked while
        // "Lesson 1", "Lesson 2" and "Test 5" open, so the name decides as well.
        new PresetLessonStatusResolver().setBought(false).resolve(Arrays.asList(
                freeNew, freeLocked, freeRedo, paidInFreeLevel, paidNew, paidLocked, unknownLevel), LEVELS);

        assertEquals(LessonStatus.UNLOCKED, freeNew.getStatusEnum());
        assertTrue(freeNew.isShouldSync());
        assertEquals(LessonStatus.UNLOCKED, freeLocked.getStatusEnum());
        // In these cases shouldSync is set only where the status changed. NOT_SET to UNLOCKED and
        // NOT_SET to LOCKED are flagged, while REDO kept and LOCKED kept are not.
        assertEquals(LessonStatus.REDO, freeRedo.getStatusEnum());
        assertFalse(freeRedo.isShouldSync());
        assertEquals(LessonStatus.LOCKED, paidInFreeLevel.getStatusEnum());
        assertEquals(LessonStatus.LOCKED, paidNew.getStatusEnum());
        assertTrue(paidNew.isShouldSync());
        assertEquals(LessonStatus.LOCKED, paidLocked.getStatusEnum());
        assertFalse(paidLocked.isShouldSync());
        assertEquals(LessonStatus.LOCKED, unknownLevel.getStatusEnum());

        // Once bought, new and locked lessons of every level open.
        RealmLesson boughtNew = lesson(2, "Lesson 3", LessonStatus.NOT_SET);
        // paidLocked and paidInFreeLevel are the same objects resolved above and are LOCKED by
        // now, so this checks that buying also opens lessons that are already locked.
        new PresetLessonStatusResolver().setBought(true).resolve(Arrays.asList(boughtNew, paidLocked, paidInFreeLevel), LEVELS);
        assertEquals(LessonStatus.UNLOCKED, boughtNew.getStatusEnum());
        assertTrue(boughtNew.isShouldSync());
        assertEquals(LessonStatus.UNLOCKED, paidLocked.getStatusEnum());
        assertEquals(LessonStatus.UNLOCKED, paidInFreeLevel.getStatusEnum());
    }
}
