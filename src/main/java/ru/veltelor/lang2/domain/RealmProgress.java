package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Persisted result of one test run. Mistakes are kept as two comma-separated strings in the same
 * order: sentencesMistakesTitles holds "answer|questionNo" entries, e.g. "go|3,went|7", and
 * sentencesMistakesIds the sentence ids, e.g. "12,40". synced and deleted are local flags: sent to
 * the server yet, and deleted locally while the server delete is pending.
 */
public class RealmProgress extends RealmObject {

    private static final String SPLITTER = ",";
    private static final char ANSWER_SPLITTER = '|';

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("lesson_id")
    private Integer lessonId;

    @Expose
    @SerializedName("correct_answers")
    private Integer correctAnswers;

    @Expose
    @SerializedName("incorrect_answers")
    private Integer incorrectAnswers;

    @Expose
    @SerializedName("skipped_answers")
    private Integer skipped;

    @Expose
    @SerializedName("sentences_mistakes_ids")
    private String sentencesMistakesIds;

    @Expose
    @SerializedName("sentences_mistakes_titles")
    private String sentencesMistakesTitles;

    @Expose
    @SerializedName("score")
    private Integer score;

    /**
     * Seconds the test took.
     */
    @Expose
    @SerializedName("time")
    private Integer time;

    private boolean synced;

    /**
     * Added in schema version 2 (see Migration).
     */
    private boolean deleted;

    /**
     * Realm needs this no-arg constructor, and Gson calls it as well, so progress read from JSON is
     * synced and not deleted.
     */
    public RealmProgress() {
        // Rows Gson builds come from the server, so they are synced; FragmentTest marks its own false.
        synced = true;
        deleted = false;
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

    public Integer getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(Integer correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public Integer getIncorrectAnswers() {
        return incorrectAnswers;
    }

    public void setIncorrectAnswers(Integer incorrectAnswers) {
        this.incorrectAnswers = incorrectAnswers;
    }

    public Integer getSkipped() {
        return skipped;
    }

    public void setSkipped(Integer skipped) {
        this.skipped = skipped;
    }

    public String getSentencesMistakesIds() {
        return sentencesMistakesIds;
    }

    public void setSentencesMistakesIds(String sentencesMistakesIds) {
        this.sentencesMistakesIds = sentencesMistakesIds;
    }

    public String getSentencesMistakesTitles() {
        return sentencesMistakesTitles;
    }

    public void setSentencesMistakesTitles(String sentencesMistakesTitles) {
        this.sentencesMistakesTitles = sentencesMistakesTitles;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The number of mistakes fillUpMistakes gives.
     */
    public int countMistakes() {
        return parseMistakes("").size();
    }

    /**
     * Adds one Mistake per recorded entry, in order: title is titlePrefix plus the question
     * number ("Sentence 3"), with the sentence id and the typed answer. Entries without a sentence
     * id are skipped. Sentence and correct answer are left for the caller.
     */
    public void fillUpMistakes(List<Mistake> list, String titlePrefix) {
        list.addAll(parseMistakes(titlePrefix));
    }

    private List<Mistake> parseMistakes(String titlePrefix) {
        final List<Mistake> result = new ArrayList<>();
        if (sentencesMistakesTitles == null || sentencesMistakesTitles.isEmpty()
                || sentencesMistakesIds == null || sentencesMistakesIds.isEmpty()) {
            return result;
        }
        final String[] titles = sentencesMistakesTitles.split(SPLITTER);
        final String[] ids = sentencesMistakesIds.split(SPLITTER);
        for (int i = 0; i < titles.length && i < ids.length; i++) {
            final Integer sentenceId;
            try {
                sentenceId = Integer.parseInt(ids[i].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            final String entry = titles[i];
            final int split = entry.lastIndexOf(ANSWER_SPLITTER);
            final String answer = split < 0 ? entry : entry.substring(0, split);
            final String number = split < 0 ? String.valueOf(i + 1) : entry.substring(split + 1);
            result.add(new Mistake(titlePrefix + number, sentenceId, answer));
        }
        return result;
    }

    @Override
    public String toString() {
        return "RealmProgress{" +
                "id=" + id +
                ", lessonId=" + lessonId +
                ", correctAnswers=" + correctAnswers +
                ", incorrectAnswers=" + incorrectAnswers +
                ", skipped=" + skipped +
                ", sentencesMistakesIds='" + sentencesMistakesIds + '\'' +
                ", sentencesMistakesTitles='" + sentencesMistakesTitles + '\'' +
                ", score=" + score +
                ", time=" + time +
                ", synced=" + synced +
                ", deleted=" + deleted +
                '}';
    }
}
