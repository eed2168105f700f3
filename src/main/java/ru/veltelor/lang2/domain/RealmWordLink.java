/*
 * Realm-persisted link from a parent id to its child ids, mapped from JSON by Gson. parentId is
 * the primary key, so each parent has at most one row. The children are stored as a comma-joined
 * string, which getChildren parses through RealmUtils.split.
 */
package ru.veltelor.lang2.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;

import ru.veltelor.lang2.utils.RealmUtils;

public class RealmWordLink extends RealmObject {

    private static final String SPLITTER = ",";

    @Expose
    @SerializedName("parent_id")
    @PrimaryKey
    private Integer parentId;

    @Expose
    @SerializedName("child_ids")
    private String childIds;


    public RealmWordLink() {
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getChildIds() {
        return childIds;
    }

    public void setChildIds(String childIds) {
        this.childIds = childIds;
    }

    public Collection<Integer> getChildren() {
        return RealmUtils.split(SPLITTER, childIds);
    }
}
