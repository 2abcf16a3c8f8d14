package com.sysator.driverapp.service.split.localstore.call.activity;

import com.sysator.driverapp.framework.Sequential;
import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.call.Call;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class Activity implements Sequential {

    @Id(autoincrement = true)
    private Long internalId;

    private Long callActivityId;

    private Long internalCallId;

    private Long parentInternalActivityId;

    private String name;

    private Integer sequence;

    private Long activityTypeId;

    private Long statusId;

    private Integer version;

    private Long actualStartDateTimestamp;

    private Long actualEndDateTimestamp;

    @Transient
    private Object activityInformation;

    private String activityJson;

    private String savingJson;

    private Long activityProcessId;

    private Long resultStatusId;

    private Boolean mandatory;

    private Boolean immediate;

    private String image;

    private String icon;

    private String question;

    @ToOne(joinProperty = "internalCallId")
    private Call call;

    @ToMany(referencedJoinProperty = "parentInternalActivityId")
    @OrderBy("sequence ASC")
    private List<Activity> children;

    @ToOne(joinProperty = "parentInternalActivityId")
    private Activity parentActivity;

    @Generated(hash = 1242011553)
    private transient Long call__resolvedKey;

    @Generated(hash = 488500776)
    private transient Long parentActivity__resolvedKey;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1358214375)
    private transient ActivityDao myDao;

    @Generated(hash = 1271526960)
    public Activity(Long internalId, Long callActivityId, Long internalCallId,
            Long parentInternalActivityId, String name, Integer sequence, Long activityTypeId,
            Long statusId, Integer version, Long actualStartDateTimestamp,
            Long actualEndDateTimestamp, String activityJson, String savingJson,
            Long activityProcessId, Long resultStatusId, Boolean mandatory, Boolean immediate,
            String image, String icon, String question) {
        this.internalId = internalId;
        this.callActivityId = callActivityId;
        this.internalCallId = internalCallId;
        this.parentInternalActivityId = parentInternalActivityId;
        this.name = name;
        this.sequence = sequence;
        this.activityTypeId = activityTypeId;
        this.statusId = statusId;
        this.version = version;
        this.actualStartDateTimestamp = actualStartDateTimestamp;
        this.actualEndDateTimestamp = actualEndDateTimestamp;
        this.activityJson = activityJson;
        this.savingJson = savingJson;
        this.activityProcessId = activityProcessId;
        this.resultStatusId = resultStatusId;
        this.mandatory = mandatory;
        this.immediate = immediate;
        this.image = image;
        this.icon = icon;
        this.question = question;
    }

    @Generated(hash = 305008949)
    public Activity() {}

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 392565718)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getActivityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Object getActivityInformation() {
        return activityInformation;
    }

    public String getActivityJson() {
        return this.activityJson;
    }

    public Long getActivityProcessId() {
        return this.activityProcessId;
    }

    public Long getActivityTypeId() {
        return this.activityTypeId;
    }

    public Long getActualEndDateTimestamp() {
        return this.actualEndDateTimestamp;
    }

    public Long getActualStartDateTimestamp() {
        return this.actualStartDateTimestamp;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1096147986)
    public Call getCall() {
        Long __key = this.internalCallId;
        if (call__resolvedKey == null || !call__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Call callNew = daoSession.getCallDao().load(__key);
            synchronized (this) {
                call = callNew;
                call__resolvedKey = __key;
            }
        }
        return call;
    }

    public Long getCallActivityId() {
        return this.callActivityId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1949740172)
    public List<Activity> getChildren() {
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            List<Activity> childrenNew = targetDao
                    ._queryActivity_Children(internalId);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getImage() {
        return this.image;
    }

    public Boolean getImmediate() {
        return this.immediate;
    }

    public Long getInternalCallId() {
        return this.internalCallId;
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public Boolean getMandatory() {
        return this.mandatory;
    }

    public String getName() {
        return this.name;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1753903057)
    public Activity getParentActivity() {
        Long __key = this.parentInternalActivityId;
        if (parentActivity__resolvedKey == null
                || !parentActivity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ActivityDao targetDao = daoSession.getActivityDao();
            Activity parentActivityNew = targetDao.load(__key);
            synchronized (this) {
                parentActivity = parentActivityNew;
                parentActivity__resolvedKey = __key;
            }
        }
        return parentActivity;
    }

    public Long getParentInternalActivityId() {
        return this.parentInternalActivityId;
    }

    public String getQuestion() {
        return this.question;
    }

    public Long getResultStatusId() {
        return this.resultStatusId;
    }

    public String getSavingJson() {
        return this.savingJson;
    }

    @Override
    public Integer getSequence() {
        return this.sequence;
    }

    public Long getStatusId() {
        return this.statusId;
    }

    public Integer getVersion() {
        return this.version;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1932757169)
    public synchronized void resetChildren() {
        children = null;
    }

    public void setActivityInformation(Object activityInformation) {
        this.activityInformation = activityInformation;
    }

    public void setActivityJson(String activityJson) {
        this.activityJson = activityJson;
    }

    public void setActivityProcessId(Long activityProcessId) {
        this.activityProcessId = activityProcessId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setActualEndDateTimestamp(Long actualEndDateTimestamp) {
        this.actualEndDateTimestamp = actualEndDateTimestamp;
    }

    public void setActualStartDateTimestamp(Long actualStartDateTimestamp) {
        this.actualStartDateTimestamp = actualStartDateTimestamp;
    }

    /** To-one relationship, set non-null. */
    @Generated(hash = 1625547371)
    public void setCall(Call call) {
        if (call == null) {
            throw new DaoException(
                    "To-one property 'internalCallId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.call = call;
            internalCallId = call.getInternalId();
            call__resolvedKey = internalCallId;
        }
    }

    public void setCallActivityId(Long callActivityId) {
        this.callActivityId = callActivityId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImmediate(Boolean immediate) {
        this.immediate = immediate;
    }

    public void setInternalCallId(Long internalCallId) {
        this.internalCallId = internalCallId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** To-one relationship; setting null clears the parent key. */
    @Generated(hash = 1580310101)
    public void setParentActivity(Activity parentActivity) {
        synchronized (this) {
            this.parentActivity = parentActivity;
            parentInternalActivityId = parentActivity == null
                    ? null
                    : parentActivity.getInternalId();
            parentActivity__resolvedKey = parentInternalActivityId;
        }
    }

    public void setParentInternalActivityId(Long parentInternalActivityId) {
        this.parentInternalActivityId = parentInternalActivityId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setSavingJson(String savingJson) {
        this.savingJson = savingJson;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
