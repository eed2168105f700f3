package ru.veltelor.lang2.datasource.remote.response;

import io.realm.RealmObject;

import java.util.List;

/**
 * Синхронизируемая коллекция: актуальные записи, ИД удалённых записей и тип записей.
 */
public interface Syncable {

    List<? extends RealmObject> getActual();

    List<Integer> getDeleted();

    /**
     * Must name the element class of getActual; the deleted ids refer to records of this same
     * class.
     */
    Class<? extends RealmObject> getType();
}
