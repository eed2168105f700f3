package ru.veltelor.lang2.domain;

/**
 * Lesson status as stored in RealmLesson.status and sent to the server; getSerializeName gives the
 * stored string.
 */
public enum LessonStatus {
    NOT_SET("not_set"),
    LOCKED("locked"),
    UNLOCKED("unlocked"),
    REDO("redo");

    private final String serializeName;

    LessonStatus(String serializeName) {
        this.serializeName = serializeName;
    }

    public String getSerializeName() {
        return serializeName;
    }

    /**
     * Case-insensitive; null or an unknown name gives NOT_SET.
     */
    public static LessonStatus fromSerializeName(String name) {
        for (LessonStatus status : values()) {
            if (status.serializeName.equalsIgnoreCase(name)) {
                return status;
            }
        }
        return NOT_SET;
    }
}
