package com.sysator.driverapp.service.split.localstore.call;

import com.sysator.driverapp.framework.Sequential;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.Split;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Represents a call stop of a split/tour
 */
public class Call implements Sequential {

    /**
     * This is a local DB Id, it is used to make bindungs with other tables
     */
    private Long internalId;

    /**
     * The callId of a call document
     */
    private Long callId;

    private String name;

    private String address;

    private String fullAddress;

    /**
     * This the sequence intern used for show order by
     */
    private Integer sequence;

    /**
     * The sequence configured in the call document
     */
    private Integer tourSequence;

    /**
     * split is only a cache of the to-one relation. internalSplitId is the stored key, and
     * split__resolvedKey records which key the cached split belongs to.
     */
    private Split split;
    private Long internalSplitId;

    private List<CallDocumentType> documentTypes;

    private Long sequenceTypeId;

    private String phoneNumber;

    private String notes;

    private String country;

    private String city;

    private List<Activity> activities;

    private Long statusId;

    private Long plannedStartDateTime;

    private Long plannedEndDateTime;

    private Boolean withPlannedStartTime;

    private Boolean withPlannedEndTime;

    private Integer version;

    /** Used for active entity operations. */
    private transient CallDao myDao;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient Long split__resolvedKey;

    /**
     * Sets only the stored columns. split, activities, documentTypes and the DAO session stay null
     * until the entity is attached through __setDaoSession.
     */
    public Call(Long internalId, Long callId, String name, String address, String fullAddress, Integer sequence,
            Integer tourSequence, Long internalSplitId, Long sequenceTypeId, String phoneNumber, String notes,
            String country, String city, Long statusId, Long plannedStartDateTime, Long plannedEndDateTime,
            Boolean withPlannedStartTime, Boolean withPlannedEndTime, Integer version) {
        this.internalId = internalId;
        this.callId = callId;
        this.name = name;
        this.address = address;
        this.fullAddress = fullAddress;
        this.sequence = sequence;
        this.tourSequence = tourSequence;
        this.internalSplitId = internalSplitId;
        this.sequenceTypeId = sequenceTypeId;
        this.phoneNumber = phoneNumber;
        this.notes = notes;
        this.country = country;
        this.city = city;
        this.statusId = statusId;
        this.plannedStartDateTime = plannedStartDateTime;
        this.plannedEndDateTime = plannedEndDateTime;
        this.withPlannedStartTime = withPlannedStartTime;
        this.withPlannedEndTime = withPlannedEndTime;
        this.version = version;
    }

    /**
     * Leaves every field null. Relation getters throw DaoException until a session is attached.
     */
    public Call() {
    }

    public String getAddress() {
        return address;
    }

    public Long getCallId() {
        return callId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public Long getInternalId() {
        return internalId;
    }

    public Long getInternalSplitId() {
        return internalSplitId;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getPlannedEndDateTime() {
        return this.plannedEndDateTime;
    }

    public Long getPlannedStartDateTime() {
        return this.plannedStartDateTime;
    }

    @Override
    public Integer getSequence() {
        return sequence;
    }

    public Long getSequenceTypeId() {
        return sequenceTypeId;
    }

    public Long getStatusId() {
        return statusId;
    }

    /**
     * order of calls specified in the call document
     */
    public Integer getTourSequence() {
        return tourSequence;
    }

    public Integer getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setInternalSplitId(Long internalSplitId) {
        this.internalSplitId = internalSplitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlannedEndDateTime(Long plannedEndDateTime) {
        this.plannedEndDateTime = plannedEndDateTime;
    }

    public void setPlannedStartDateTime(Long plannedStartDateTime) {
        this.plannedStartDateTime = plannedStartDateTime;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSequenceTypeId(Long sequenceTypeId) {
        this.sequenceTypeId = sequenceTypeId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setTourSequence(Integer tourSequence) {
        this.tourSequence = tourSequence;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getWithPlannedEndTime() {
        return this.withPlannedEndTime;
    }

    public Boolean getWithPlannedStartTime() {
        return this.withPlannedStartTime;
    }

    public void setWithPlannedEndTime(Boolean withPlannedEndTime) {
        this.withPlannedEndTime = withPlannedEndTime;
    }

    public void setWithPlannedStartTime(Boolean withPlannedStartTime) {
        this.withPlannedStartTime = withPlannedStartTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete(), update() and
        // refresh() then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCallDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Requires an attached entity. This deletes only this row; already loaded activities and
        // document types stay cached on this object.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Activity> getActivities() {
        if (activities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. Only the first
            // result is kept and later ones are dropped, so once set the list does not change
            // until resetActivities().
            List<Activity> activitiesNew = daoSession.getActivityDao()._queryCall_Activities(internalId);
            synchronized (this) {
                if(activities == null) {
                    activities = activitiesNew;
                }
            }
        }
        return activities;
    }

    /** To-one relationship, resolved on first access. */
    public Split getSplit() {
        Long __key = this.internalSplitId;
        // Reloads whenever the key has changed since the last resolve. For example, if the cache
        // was filled for key 3 and setInternalSplitId(5) is called, the next call loads split 5.
        // While the resolved key is null, every call queries again.
        if (split__resolvedKey == null || !split__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // A missing row gives null, and that null is still cached as resolved for this key.
            Split splitNew = daoSession.getSplitDao().load(__key);
            synchronized (this) {
                split = splitNew;
            	split__resolvedKey = __key;
            }
        }
        return split;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSplit(Split split) {
        // Null is rejected because internalSplitId has a not-null constraint, as the exception
        // message states.
        if (split == null) {
            throw new DaoException(
                    "To-one property 'internalSplitId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.split = split;
            // The key and the resolved key are updated together with the cache, so getSplit() does
            // not reload afterwards. Nothing is written to the database until update().
            internalSplitId = split.getInternalId();
            split__resolvedKey = internalSplitId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CallDocumentType> getDocumentTypes() {
        if (documentTypes == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy pattern as getActivities(), keyed by internalId. A null internalId (an
            // entity not yet inserted) is passed to the query unchanged.
            List<CallDocumentType> documentTypesNew = daoSession.getCallDocumentTypeDao()._queryCall_DocumentTypes(internalId);
            synchronized (this) {
                if(documentTypes == null) {
                    documentTypes = documentTypesNew;
                }
            }
        }
        return documentTypes;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDocumentTypes() {
        documentTypes = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetActivities() {
        activities = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the column fields of this entity only. Changes made to the cached activities or
        // documentTypes lists are not persisted by this call.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites the local fields with the stored row. Any unsaved setter changes are lost.
        myDao.refresh(this);
    }

}
