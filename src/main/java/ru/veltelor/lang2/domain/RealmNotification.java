package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Persisted notification from the server; listed newest first by "created" (Unix seconds). readed
 * is local and set once the user opens it.
 */
public class RealmNotification extends RealmObject {
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("created")
    private Long created;

    private Boolean readed;

    /**
     * Realm needs this no-arg constructor, and Gson calls it as well, so a notification read from
     * JSON is unread.
     */
    public RealmNotification() {
        readed = false;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * Never null unless setReaded(null) was called.
     */
    public Boolean getReaded() {
        return readed;
    }

    public void setReaded(Boolean readed) {
        this.readed = readed;
    }

    @Override
    public String toString() {
        return "RealmNotification{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", created=" + created +
                ", readed=" + readed +
                '}';
    }
}
