// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
    E first();

    E last();

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2);

    RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders);

    boolean deleteFirstFromRealm();
}
