/*
 * Stores one level with the id, name and sort the server sends; Gson fills the three exposed
 * fields and Realm keys rows by id.
 */
package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Persisted level; levels are listed by "sort", ascending.
 */
public class RealmLevel extends RealmObject {
    /**
     * Primary key, so saving a level whose id is already stored replaces that row instead of
     * adding a second one.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sort")
    private Integer sort;

    /**
     * Realm needs a no-arg constructor; the fields stay null until Gson or the setters fill them.
     */
    public RealmLevel() {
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "RealmLevel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                '}';
    }
}
