/*
 * Holds the word section of a sync reply. Gson maps "actual" to current RealmWord records and
 * "deleted" to integer IDs of removed words. Syncable exposes these with the word class so one
 * routine can handle all sections alike.
 */
package ru.veltelor.lang2.datasource.remote.response.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.List;

import ru.veltelor.lang2.datasource.remote.response.Syncable;
import ru.veltelor.lang2.domain.RealmWord;

/**
 * Коллекция слов. Получается в результате запроса на обновления уроков.
 */
public class RemoteWords implements Syncable {

    @Expose
    @SerializedName("actual")
    private List<RealmWord> actual;
    @Expose
    @SerializedName("deleted")
    private List<Integer> deleted;

    /**
     * Narrows the wildcard return declared in Syncable to List<RealmWord>, giving typed access
     * without casting.
     */
    @Override
    public List<RealmWord> getActual() {
        return actual;
    }

    public void setActual(List<RealmWord> actual) {
        this.actual = actual;
    }

    @Override
    public List<Integer> getDeleted() {
        return deleted;
    }

    /**
     * The class is constant, independent of content, and identifies the table for the IDs returned
     * by getDeleted.
     */
    @Override
    public Class<? extends RealmObject> getType() {
        return RealmWord.class;
    }

    public void setDeleted(List<Integer> deleted) {
        this.deleted = deleted;
    }
}
