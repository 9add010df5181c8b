package com.valvarel.genieplanner.data.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field holding one id, resolved into the link named realmFieldName, looked up
 * through entityDao (AbstractRealmDatabaseDao.populateRelationsForAllEntities). An id missing
 * locally becomes a new entityClass instance carrying only that id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IdEntityField {
    Class<?> entityClass();

    Class<?> entityDao();

    String realmFieldName();
}
