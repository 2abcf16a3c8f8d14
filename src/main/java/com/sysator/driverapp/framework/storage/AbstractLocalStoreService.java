package com.sysator.driverapp.framework.storage;

import java.util.List;

/**
 * Abstract class to simplify create or update operations
 *
 * @param <LOCALENTITY>  local store entity
 * @param <REMOTEENTITY> remote store entity
 */
public abstract class AbstractLocalStoreService<LOCALENTITY, REMOTEENTITY> {

    /**
     * Creates or updates list of entities
     *
     * @param entities list of entities
     */
    public abstract void createOrUpdate(List<REMOTEENTITY> entities, long parentId);

    /**
     * Creates local store entity from remote store entity
     * @param entity remote store entity
     * @return local store entity
     */
    protected abstract LOCALENTITY create(REMOTEENTITY entity, long parentId);

    /**
     * Updates local store entity with remote store entity
     *
     * @param dbEntity local entity
     * @param entity   remote entity
     * @return local entity
     */
    protected abstract LOCALENTITY update(LOCALENTITY dbEntity, REMOTEENTITY entity, long parentId);
}
