package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;

import ru.veltelor.lang2.utils.RealmUtils;

/**
 * Links a lesson to its dictionary words; word ids are one comma-separated string, e.g. "3,5,8".
 * Looked up by "lessonId".
 */
public class RealmDictionaryLink extends RealmObject {

    private static final String SPLITTER = ",";

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("lesson_id")
    private Integer lessonId;

    @Expose
    @SerializedName("word_ids")
    private String wordsIds;

    public RealmDictionaryLink() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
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
}
