package ru.veltelor.lang2.domain;

/**
 * Lesson type. The server sends "study" or "test"; PROGRESS is only the type of
 * RealmLesson.PROGRESS_INSTANCE, the progress entry at the end of a level's lesson list.
 */
public enum LessonType {
    STUDY,
    TEST,
    PROGRESS;

    /**
     * Case-insensitive; null or an unknown name gives STUDY.
     */
    public static LessonType fromName(String name) {
        for (LessonType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return STUDY;
    }
}
