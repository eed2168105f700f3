/*
 * Holds one wrong answer, filled in two steps: the three-argument constructor sets the title, the
 * sentence id and the typed answer, and the setters add the sentence and the correct answer later.
 * The Parcel constructor and writeToParcel must keep the same field order, because a parcel is
 * read back strictly in sequence.
 */
package ru.veltelor.lang2.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wrong answer of a test run, built by RealmProgress.fillUpMistakes; FragmentMistakesList adds
 * the sentence text and the correct answer. Parcelable, so it can be passed to FragmentMistake as
 * "item".
 */
public class Mistake implements Parcelable {

    private String title;
    /**
     * Boxed, so it can be null; the parcel code writes and reads it as a value to keep that null.
     */
    private Integer sentenceId;
    private String incorrectAnswer;
    private String sentence;
    private String correctAnswer;

    public Mistake() {
    }

    public Mistake(String title, Integer sentenceId, String incorrectAnswer) {
        this.title = title;
        this.sentenceId = sentenceId;
        this.incorrectAnswer = incorrectAnswer;
    }

    protected Mistake(Parcel in) {
        title = in.readString();
        // readValue with the Integer class loader returns the boxed value or null, matching
        // writeValue below.
        sentenceId = (Integer) in.readValue(Integer.class.getClassLoader());
        incorrectAnswer = in.readString();
        sentence = in.readString();
        correctAnswer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: title, id, answer, sentence, correct answer;
        // reordering either side shifts every field that follows.
        dest.writeString(title);
        dest.writeValue(sentenceId);
        dest.writeString(incorrectAnswer);
        dest.writeString(sentence);
        dest.writeString(correctAnswer);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    public static final Creator<Mistake> CREATOR = new Creator<Mistake>() {
        @Override
        public Mistake createFromParcel(Parcel in) {
            return new Mistake(in);
        }

        @Override
        public Mistake[] newArray(int size) {
            return new Mistake[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(Integer sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getIncorrectAnswer() {
        return incorrectAnswer;
    }

    public void setIncorrectAnswer(String incorrectAnswer) {
        this.incorrectAnswer = incorrectAnswer;
    }

    /**
     * The sentence title with its "{}" gap, plus the first option in brackets.
     */
    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     * The title, as a list row shows it.
     */
    @Override
    public String toString() {
        return title;
    }
}
