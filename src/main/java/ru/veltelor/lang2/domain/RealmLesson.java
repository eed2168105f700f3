package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;

import ru.veltelor.lang2.utils.RealmUtils;

/**
 * Persisted lesson of a level. Word ids and sentence ids are each stored as one comma-separated
 * string, e.g. "3,5,8". needUpdate is local: it marks a status change still to be sent to the
 * server.
 */
public class RealmLesson extends RealmObject {

    private static final String SPLITTER = ",";

    /**
     * The "progress" entry FragmentLessons appends to every level's lessons. It is never stored.
     */
    public static final RealmLesson PROGRESS_INSTANCE = new RealmLesson();

    static {
        PROGRESS_INSTANCE.setId(-1);
        PROGRESS_INSTANCE.setName("My progress");
        PROGRESS_INSTANCE.setType("progress");
    }

    /**
     * Primary key, so saving a lesson with an existing id overwrites that row.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("level_id")
    private Integer levelId;

    @Expose
    @SerializedName("sort")
    private Integer sort;

    /**
     * "study" or "test"; see getTypeEnum.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * A LessonStatus serialize name, or null; see getStatusEnum.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("word_ids")
    private String wordsIds;

    @Expose
    @SerializedName("sentence_ids")
    private String sentencesIds;

    private boolean needUpdate;

    /**
     * Realm needs this no-arg constructor, and Gson calls it as well.
     */
    public RealmLesson() {
        needUpdate = false;
        // A lesson the JSON sends without a status is still to be resolved by the levels screen.
        status = LessonStatus.NOT_SET.getSerializeName();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Case-insensitive; a null or unknown type reads as STUDY.
     */
    public LessonType getTypeEnum() {
        return LessonType.fromName(type);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Case-insensitive; a null or unknown status reads as NOT_SET.
     */
    public LessonStatus getStatusEnum() {
        return LessonStatus.fromSerializeName(status);
    }

    public String getWordsIds() {
        return wordsIds;
    }

    public void setWordsIds(String wordsIds) {
        this.wordsIds = wordsIds;
    }

    /**
     * Parsed again on every call, in stored order without duplicates.
     */
    public Collection<Integer> getWords() {
        return RealmUtils.split(SPLITTER, wordsIds);
    }

    public String getSentencesIds() {
        return sentencesIds;
    }

    public void setSentencesIds(String sentencesIds) {
        this.sentencesIds = sentencesIds;
    }

    /**
     * Same format as getWords.
     */
    public Collection<Integer> getSentences() {
        return RealmUtils.split(SPLITTER, sentencesIds);
    }

    /**
     * Counts the listed sentence ids, stored or not.
     */
    public int countSentences() {
        return getSentences().size();
    }

    public boolean isShouldSync() {
        return needUpdate;
    }

    public void setShouldSync(boolean shouldSync) {
        this.needUpdate = shouldSync;
    }

    @Override
    public String toString() {
        return "RealmLesson{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", levelId=" + levelId +
                ", sort=" + sort +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", wordsIds='" + wordsIds + '\'' +
                ", sentencesIds='" + sentencesIds + '\'' +
                ", needUpdate=" + needUpdate +
                '}';
    }
}
