/*
 * Decides which lessons are open. A lesson is free only when its name is one of the first five
 * lesson or test names and its level is named "Level 1". Free lessons get unlocked, and the rest
 * follow the purchase flag, which is set through setBought before resolve is called.
 */
package ru.veltelor.lang2.business;

import androidx.collection.SparseArrayCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;
import ru.veltelor.lang2.ui.component.LessonStatusResolver;

public class PresetLessonStatusResolver implements LessonStatusResolver {
    private static final Set<String> freeLessonsNames = new HashSet<>(Arrays.asList(
            "Lesson 1", "Test 1",
            "Lesson 2", "Test 2",
            "Lesson 3", "Test 3",
            "Lesson 4", "Test 4",
            "Lesson 5", "Test 5"
    ));

    public static boolean isLessonFreeByName(RealmLesson lesson, RealmLevel level) {
        // A null level, as for a lesson whose level id is missing from the lookup in resolve,
        // means not free.
        if (level == null) {
            return false;
        }
        return isLevelFree(level) &&
                freeLessonsNames.contains(lesson.getName()) ? true : false;
    }

    public static boolean isLevelFree(RealmLevel level) {
        if (level == null) {
            return false;
        }
        return "Level 1".equals(level.getName());
    }

    /**
     * Starts false, so without setBought every non-free lesson with no status gets locked.
     */
    boolean isBought = false;

    public PresetLessonStatusResolver setBought(boolean bought) {
        isBought = bought;
        return this;
    }

    @Override
    public void resolve(List<RealmLesson> lessons, List<RealmLevel> levels) {
        if (lessons.size() > 0) {
            // Indexes the levels by id so each lesson's level is found directly; if an id appears
            // twice, the level put last is kept.
            SparseArrayCompat<RealmLevel> levelSparseArray = new SparseArrayCompat<>(levels.size());
            for (RealmLevel level : levels) {
                levelSparseArray.put(level.getId(), level);
            }

            for (RealmLesson lesson : lessons) {
                LessonStatus status = lesson.getStatusEnum();
                if (isLessonFreeByName(lesson, levelSparseArray.get(lesson.getLevelId()))) {
                    // For example, "Test 3" in a level named "Level 1" with status LOCKED becomes
                    // UNLOCKED and is flagged for sync, while UNLOCKED or any other status is left
                    // as it is.
                    if (LessonStatus.NOT_SET.equals(status) || LessonStatus.LOCKED.equals(status)) {
                        lesson.setStatus(LessonStatus.UNLOCKED.getSerializeName());
                        lesson.setShouldSync(true);
                    }
                } else {
                    if (LessonStatus.NOT_SET.equals(status)) {
                        if (isBought) {
                            lesson.setStatus(LessonStatus.UNLOCKED.getSerializeName());
                        } else {
                            lesson.setStatus(LessonStatus.LOCKED.getSerializeName());
                        }
                        lesson.setShouldSync(true);
                    } else if (LessonStatus.LOCKED.equals(status) && isBought) {
                        lesson.setStatus(LessonStatus.UNLOCKED.getSerializeName());
                    }
                }
            }
        }
    }
}
