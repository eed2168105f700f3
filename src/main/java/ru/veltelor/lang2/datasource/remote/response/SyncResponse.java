/*
 * Models the reply to a content sync: an "actual_date" timestamp plus a nested Data object. Data
 * groups one Syncable section per record kind (levels, lessons, sentences, words, word links,
 * dictionary links) and a flat list of progress records. Gson fills the exposed fields. The
 * unannotated local flag is the one piece of state set only by code, so a single type can
 * represent both parsed and assembled replies.
 */
package ru.veltelor.lang2.datasource.remote.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.veltelor.lang2.datasource.remote.BaseResponse;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteDictionaryLinks;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteLessons;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteLevels;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteSentences;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteWordLinks;
import ru.veltelor.lang2.datasource.remote.response.entity.RemoteWords;
import ru.veltelor.lang2.domain.RealmProgress;

/**
 * Тело ответа на запрос об обновлении предметов.
 */
public class SyncResponse extends BaseResponse {

    /**
     * Признак того, что ответ является не с сервера, а создан на основе локальных данных.
     */
    private boolean local = false;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    /**
     * This is a boxed Long, so it stays null when the key is absent, which lets callers tell a
     * missing date from a zero timestamp.
     */
    @Expose
    @SerializedName("actual_date")
    private Long actualDate;

    @Expose
    @SerializedName("data")
    private Data data;

    public Long getActualDate() {
        return actualDate;
    }

    public void setActualDate(Long actualDate) {
        this.actualDate = actualDate;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Every field except myProgress implements Syncable. A consumer can therefore walk the six
     * sections uniformly through getActual, getDeleted and getType, without knowing their concrete
     * classes.
     */
    public static class Data {

        /**
         * Gson leaves any of these fields null when its key is missing from the JSON, so each
         * section may be absent independently of the others.
         */
        @Expose
        @SerializedName("levels")
        private RemoteLevels levels;

        @Expose
        @SerializedName("lessons")
        private RemoteLessons lessons;

        @Expose
        @SerializedName("sentences")
        private RemoteSentences sentences;

        @Expose
        @SerializedName("words")
        private RemoteWords words;

        @Expose
        @SerializedName("word_links")
        private RemoteWordLinks wordLinks;

        @Expose
        @SerializedName("dictionary_links")
        private RemoteDictionaryLinks dictionaryLinks;

        /**
         * Unlike the sections above, progress has no actual/deleted split. The "my_progress" key
         * maps straight to a list of RealmProgress, so this list carries no deletions at all.
         */
        @Expose
        @SerializedName("my_progress")
        private List<RealmProgress> myProgress;

        public RemoteLevels getLevels() {
            return levels;
        }

        public void setLevels(RemoteLevels levels) {
            this.levels = levels;
        }

        public RemoteLessons getLessons() {
            return lessons;
        }

        public void setLessons(RemoteLessons lessons) {
            this.lessons = lessons;
        }

        public RemoteSentences getSentences() {
            return sentences;
        }

        public void setSentences(RemoteSentences sentences) {
            this.sentences = sentences;
        }

        public RemoteWords getWords() {
            return words;
        }

        public void setWords(RemoteWords words) {
            this.words = words;
        }

        public RemoteWordLinks getWordLinks() {
            return wordLinks;
        }

        public void setWordLinks(RemoteWordLinks wordLinks) {
            this.wordLinks = wordLinks;
        }

        public RemoteDictionaryLinks getDictionaryLinks() {
            return dictionaryLinks;
        }

        public void setDictionaryLinks(RemoteDictionaryLinks dictionaryLinks) {
            this.dictionaryLinks = dictionaryLinks;
        }

        public List<RealmProgress> getMyProgress() {
            return myProgress;
        }

        public void setMyProgress(List<RealmProgress> myProgress) {
            this.myProgress = myProgress;
        }
    }
}
