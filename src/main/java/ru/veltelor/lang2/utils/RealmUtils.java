/*
 * Realm helper methods. split turns a delimited string of ids into a list of distinct integers in
 * the order they first appear. The two delete methods remove every object of the given class whose
 * "id" field equals the given id or ids.
 */
package ru.veltelor.lang2.utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RealmUtils {

    /**
     * delimiter is a regular expression because String.split is used. Example: split(",",
     * "3,x,3,5") gives [3, 5], with "x" skipped and the repeated 3 dropped. A null or empty str
     * gives an empty list.
     */
    public static Collection<Integer> split(String delimiter, String str) {
        Set<Integer> checkedIds = new HashSet<>();
        List<Integer> integerList = new ArrayList<>();
        if(str == null || str.isEmpty()) {
            return integerList;
        }
        String[] split = str.split(delimiter);
        for(String item : split) {
            try {
                Integer id = Integer.parseInt(item);
                if(!checkedIds.contains(id)) {
                    integerList.add(id);
                }
                checkedIds.add(id);
            }catch(Exception e) {
                // non-numeric items are skipped
            }
        }
        return integerList;
    }

    public static <T extends RealmObject> boolean deleteRealmObject(Realm realm, Class<T> modelClass, Integer id) {
        if(id == null) {
            return false;
        }
        // Returns what deleteAllFromRealm reports. Realm only allows deletion inside a write
        // transaction, so callers must open one.
        return realm.where(modelClass)
                .equalTo("id", id)
                .findAll()
                .deleteAllFromRealm();
    }

    public static <T extends RealmObject> void deleteRealmCollection(Realm realm, Class<T> modelClass, Collection<Integer> modelIdCollection) {
        // Runs one query and one deletion per id; a duplicate id simply finds nothing the second
        // time.
        for(Integer id : modelIdCollection) {
            realm.where(modelClass)
                    .equalTo("id", id)
                    .findAll()
                    .deleteAllFromRealm();
        }
    }
}
