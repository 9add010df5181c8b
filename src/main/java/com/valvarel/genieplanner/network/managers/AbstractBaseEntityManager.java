/*
 * Base class for managers of Realm objects that also implement IBaseHashedEntity. Subclasses
 * supply a DAO through getEntityDao, and the detach and invalidate methods forward straight to it,
 * so their behaviour is whatever that DAO implements.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;

import io.realm.RealmObject;

import java.util.List;

public abstract class AbstractBaseEntityManager<T extends RealmObject & IBaseHashedEntity> {

    protected abstract IDao<T> getEntityDao();

    public T detachEntity(T entity)
    {
        return getEntityDao().detachEntity(entity);
    }

    public List<T> detachEntities(List<T> entities)
    {
        return getEntityDao().detachEntities(entities);
    }

    public void invalidateEntities()
    {
        getEntityDao().invalidateEntities();
    }

}
