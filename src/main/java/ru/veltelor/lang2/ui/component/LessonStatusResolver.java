package ru.veltelor.lang2.ui.component;

import java.util.List;

import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.domain.RealmLevel;

/**
 * Sets the status of each lesson in place, knowing the levels they belong to.
 */
public interface LessonStatusResolver {
    void resolve(List<RealmLesson> lessons, List<RealmLevel> levels);
}
