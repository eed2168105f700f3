/*
 * Realm-persisted sentence record that Gson fills from JSON through its exposed fields, with id as
 * the primary key. Option ids and correct ids are each kept as one comma-joined String. getOptions
 * and getCorrect turn them into integer collections through RealmUtils.split each time they are
 * called.
 */
package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;

import ru.veltelor.lang2.utils.RealmUtils;

public class RealmSentence extends RealmObject {

    /**
     * Separator handed to RealmUtils.split, so the stored id strings must be joined with it, for
     * example "3,7,12".
     */
    private static final String SPLITTER = ",";
    /**
     * Regex for a literal "{}" pair; the braces are escaped because they are regex metacharacters.
     */
    public static final String PLACER_REGEXP = "\\{\\}";


    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("option_ids")
    private String optionIds;
    @Expose
    @SerializedName("correct_ids")
    private String correctIds;

    public RealmSentence() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(String optionIds) {
        this.optionIds = optionIds;
    }

    /**
     * Parses optionIds again on every call, so a value set through setOptionIds shows up on the
     * next call.
     */
    public Collection<Integer> getOptions() {
        return RealmUtils.split(SPLITTER, optionIds);
    }

    public String getCorrectIds() {
        return correctIds;
    }

    public void setCorrectIds(String correctIds) {
        this.correctIds = correctIds;
    }

    /**
     * Parsed the same way as getOptions, from the correctIds string.
     */
    public Collection<Integer> getCorrect() {
        return RealmUtils.split(SPLITTER, correctIds);
    }

    @Override
    public String toString() {
        return "RealmSentence{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", optionIds='" + optionIds + '\'' +
                ", correctIds='" + correctIds + '\'' +
                '}';
    }
}
