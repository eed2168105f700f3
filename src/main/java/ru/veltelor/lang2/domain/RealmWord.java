/*
 * Realm-persisted word entry mapped from JSON by Gson and keyed by id. It holds a title, a body,
 * two description strings, a hidden flag and a favorite flag. favorite, unFavorite and setFav
 * change the favorite flag, and isFavorite reads it.
 */
package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmWord extends RealmObject {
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
    @SerializedName("desc_ru")
    private String desc_ru;

    @Expose
    @SerializedName("desc_en")
    private String desc_en;

    @Expose
    @SerializedName("hidden")
    private Boolean hidden;


    @Expose
    @SerializedName("fav")
    private Boolean fav;


    /**
     * Starting fav at false means a word built here, or parsed from JSON that lacks "fav", reads
     * as not favorite rather than null; hidden gets no such default and stays null when the key is
     * absent.
     */
    public RealmWord() {
        setFav(false);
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

    public String getDesc_ru() {
        return desc_ru;
    }

    public void setDesc_ru(String desc_ru) {
        this.desc_ru = desc_ru;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Returns the boxed Boolean, which is null only if setFav(null) was called after construction.
     */
    public Boolean isFavorite() {
        return fav;
    }

    public void favorite() {
        this.fav = true;
    }

    public void unFavorite() {
        this.fav = false;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    @Override
    public String toString() {
        return "RealmWord{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", desc_ru='" + desc_ru + '\'' +
                ", desc_en='" + desc_en + '\'' +
                ", hidden=" + hidden +
                ", fav=" + fav +
                '}';
    }
}
