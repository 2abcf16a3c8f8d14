/*
 * Builds one database session over fifteen entity tables: the constructor copies each table's
 * DaoConfig from the supplied map, gives every copy an identity scope of the requested type,
 * creates one DAO on each copy with this session as owner, and registers every DAO under its
 * entity class. Entities reach their related tables through the getters here; Split, for example,
 * uses getRouteDao, getCallDao and getSplitFreightDao when it resolves relations and getSplitDao
 * for its own refresh, update and delete. clear empties the cached entities of all fifteen scopes
 * at once without touching the database.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentDao;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeDao;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePicture;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureDao;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionRecord;
import com.sysator.driverapp.service.inspection.localstore.InspectionRecordDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivity;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPicture;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPictureDao;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPictureDao;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallDao;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreight;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightDao;
import com.sysator.driverapp.service.templates.localstore.Template;
import com.sysator.driverapp.service.templates.localstore.TemplateDao;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteDao;
import com.sysator.driverapp.service.trailer.localstore.Trailer;
import com.sysator.driverapp.service.trailer.localstore.TrailerDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds exactly one config copy and one DAO per table, all final and set once in the constructor,
 * so the set of DAOs a session offers never changes after it is built.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each carries this session's identity scope, which clear()
     * empties.
     */
    private final DaoConfig splitDaoConfig;
    private final DaoConfig splitFreightDaoConfig;
    private final DaoConfig activityDaoConfig;
    private final DaoConfig callDaoConfig;
    private final DaoConfig trailerDaoConfig;
    private final DaoConfig inspectionRecordDaoConfig;
    private final DaoConfig inspectionDaoConfig;
    private final DaoConfig inspectionPictureDaoConfig;
    private final DaoConfig currentlyInspectedActivityPictureDaoConfig;
    private final DaoConfig currentlyInspectedActivityDaoConfig;
    private final DaoConfig routeDaoConfig;
    private final DaoConfig templateDaoConfig;
    private final DaoConfig callDocumentTypePictureDaoConfig;
    private final DaoConfig callDocumentDaoConfig;
    private final DaoConfig callDocumentTypeDaoConfig;

    /**
     * Each DAO is built on the matching config copy above, so its entity cache is the very scope
     * that clear() empties for that table.
     */
    private final SplitDao splitDao;
    private final SplitFreightDao splitFreightDao;
    private final ActivityDao activityDao;
    private final CallDao callDao;
    private final TrailerDao trailerDao;
    private final InspectionRecordDao inspectionRecordDao;
    private final InspectionDao inspectionDao;
    private final InspectionPictureDao inspectionPictureDao;
    private final CurrentlyInspectedActivityPictureDao currentlyInspectedActivityPictureDao;
    private final CurrentlyInspectedActivityDao currentlyInspectedActivityDao;
    private final RouteDao routeDao;
    private final TemplateDao templateDao;
    private final CallDocumentTypePictureDao callDocumentTypePictureDao;
    private final CallDocumentDao callDocumentDao;
    private final CallDocumentTypeDao callDocumentTypeDao;

    /**
     * The map must hold an entry for each of the fifteen DAO classes read below; a missing entry
     * makes get return null and the following clone throw a NullPointerException before any DAO
     * exists. The type decides whether DAOs cache loaded entities, e.g. IdentityScopeType.Session
     * keeps one object per key for the life of this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps this database for its own helpers such as runInTx.
        super(db);

        // Cloning leaves the map's config untouched, so the scope made on the copy belongs to this
        // session alone and other sessions built from the same map do not share its cached
        // entities.
        splitDaoConfig = daoConfigMap.get(SplitDao.class).clone();
        splitDaoConfig.initIdentityScope(type);

        splitFreightDaoConfig = daoConfigMap.get(SplitFreightDao.class).clone();
        splitFreightDaoConfig.initIdentityScope(type);

        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        activityDaoConfig.initIdentityScope(type);

        callDaoConfig = daoConfigMap.get(CallDao.class).clone();
        callDaoConfig.initIdentityScope(type);

        trailerDaoConfig = daoConfigMap.get(TrailerDao.class).clone();
        trailerDaoConfig.initIdentityScope(type);

        inspectionRecordDaoConfig = daoConfigMap.get(InspectionRecordDao.class).clone();
        inspectionRecordDaoConfig.initIdentityScope(type);

        inspectionDaoConfig = daoConfigMap.get(InspectionDao.class).clone();
        inspectionDaoConfig.initIdentityScope(type);

        inspectionPictureDaoConfig = daoConfigMap.get(InspectionPictureDao.class).clone();
        inspectionPictureDaoConfig.initIdentityScope(type);

        currentlyInspectedActivityPictureDaoConfig = daoConfigMap.get(CurrentlyInspectedActivityPictureDao
                .class).clone();
        currentlyInspectedActivityPictureDaoConfig.initIdentityScope(type);

        currentlyInspectedActivityDaoConfig = daoConfigMap.get(CurrentlyInspectedActivityDao.class).clone();
        currentlyInspectedActivityDaoConfig.initIdentityScope(type);

        routeDaoConfig = daoConfigMap.get(RouteDao.class).clone();
        routeDaoConfig.initIdentityScope(type);

        templateDaoConfig = daoConfigMap.get(TemplateDao.class).clone();
        templateDaoConfig.initIdentityScope(type);

        callDocumentTypePictureDaoConfig = daoConfigMap.get(CallDocumentTypePictureDao.class).clone();
        callDocumentTypePictureDaoConfig.initIdentityScope(type);

        callDocumentDaoConfig = daoConfigMap.get(CallDocumentDao.class).clone();
        callDocumentDaoConfig.initIdentityScope(type);

        callDocumentTypeDaoConfig = daoConfigMap.get(CallDocumentTypeDao.class).clone();
        callDocumentTypeDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config copy has its scope, since each DAO is built on
        // its config; passing this ties each DAO to this session.
        splitDao = new SplitDao(splitDaoConfig, this);
        splitFreightDao = new SplitFreightDao(splitFreightDaoConfig, this);
        activityDao = new ActivityDao(activityDaoConfig, this);
        callDao = new CallDao(callDaoConfig, this);
        trailerDao = new TrailerDao(trailerDaoConfig, this);
        inspectionRecordDao = new InspectionRecordDao(inspectionRecordDaoConfig, this);
        inspectionDao = new InspectionDao(inspectionDaoConfig, this);
        inspectionPictureDao = new InspectionPictureDao(inspectionPictureDaoConfig, this);
        currentlyInspectedActivityPictureDao = new CurrentlyInspectedActivityPictureDao
                (currentlyInspectedActivityPictureDaoConfig, this);
        currentlyInspectedActivityDao = new CurrentlyInspectedActivityDao(currentlyInspectedActivityDaoConfig,
                this);
        routeDao = new RouteDao(routeDaoConfig, this);
        templateDao = new TemplateDao(templateDaoConfig, this);
        callDocumentTypePictureDao = new CallDocumentTypePictureDao(callDocumentTypePictureDaoConfig, this);
        callDocumentDao = new CallDocumentDao(callDocumentDaoConfig, this);
        callDocumentTypeDao = new CallDocumentTypeDao(callDocumentTypeDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic methods, such as insert
        // or load by entity class, can find the DAO from the object's class; a class left out here
        // is not found by those methods.
        registerDao(Split.class, splitDao);
        registerDao(SplitFreight.class, splitFreightDao);
        registerDao(Activity.class, activityDao);
        registerDao(Call.class, callDao);
        registerDao(Trailer.class, trailerDao);
        registerDao(InspectionRecord.class, inspectionRecordDao);
        registerDao(Inspection.class, inspectionDao);
        registerDao(InspectionPicture.class, inspectionPictureDao);
        registerDao(CurrentlyInspectedActivityPicture.class, currentlyInspectedActivityPictureDao);
        registerDao(CurrentlyInspectedActivity.class, currentlyInspectedActivityDao);
        registerDao(Route.class, routeDao);
        registerDao(Template.class, templateDao);
        registerDao(CallDocumentTypePicture.class, callDocumentTypePictureDao);
        registerDao(CallDocument.class, callDocumentDao);
        registerDao(CallDocumentType.class, callDocumentTypeDao);
    }

    /**
     * Later loads build new objects from the database instead of returning cached ones, and
     * objects handed out before stay usable but are no longer the instances a load returns.
     * Nothing is written or deleted, so unsaved changes on entities are neither lost from those
     * objects nor persisted.
     */
    public void clear() {
        splitDaoConfig.clearIdentityScope();
        splitFreightDaoConfig.clearIdentityScope();
        activityDaoConfig.clearIdentityScope();
        callDaoConfig.clearIdentityScope();
        trailerDaoConfig.clearIdentityScope();
        inspectionRecordDaoConfig.clearIdentityScope();
        inspectionDaoConfig.clearIdentityScope();
        inspectionPictureDaoConfig.clearIdentityScope();
        currentlyInspectedActivityPictureDaoConfig.clearIdentityScope();
        currentlyInspectedActivityDaoConfig.clearIdentityScope();
        routeDaoConfig.clearIdentityScope();
        templateDaoConfig.clearIdentityScope();
        callDocumentTypePictureDaoConfig.clearIdentityScope();
        callDocumentDaoConfig.clearIdentityScope();
        callDocumentTypeDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter here returns the instance made in the constructor, the same object on each
     * call.
     */
    public ActivityDao getActivityDao() {
        return activityDao;
    }

    /**
     * Split.getCalls runs its to-many query by the split's internalId through this DAO.
     */
    public CallDao getCallDao() {
        return callDao;
    }

    public CallDocumentDao getCallDocumentDao() {
        return callDocumentDao;
    }

    public CallDocumentTypeDao getCallDocumentTypeDao() {
        return callDocumentTypeDao;
    }

    public CallDocumentTypePictureDao getCallDocumentTypePictureDao() {
        return callDocumentTypePictureDao;
    }

    public CurrentlyInspectedActivityDao getCurrentlyInspectedActivityDao() {
        return currentlyInspectedActivityDao;
    }

    public CurrentlyInspectedActivityPictureDao getCurrentlyInspectedActivityPictureDao() {
        return currentlyInspectedActivityPictureDao;
    }

    public InspectionDao getInspectionDao() {
        return inspectionDao;
    }

    public InspectionPictureDao getInspectionPictureDao() {
        return inspectionPictureDao;
    }

    public InspectionRecordDao getInspectionRecordDao() {
        return inspectionRecordDao;
    }

    /**
     * Split.getRoute loads its to-one route through this DAO whenever its join key differs from
     * the one last resolved.
     */
    public RouteDao getRouteDao() {
        return routeDao;
    }

    /**
     * Split.__setDaoSession keeps this DAO as the entity's own DAO for refresh, update and delete.
     */
    public SplitDao getSplitDao() {
        return splitDao;
    }

    /**
     * Split.getFreight queries the split's freight rows through this DAO.
     */
    public SplitFreightDao getSplitFreightDao() {
        return splitFreightDao;
    }

    public TemplateDao getTemplateDao() {
        return templateDao;
    }

    public TrailerDao getTrailerDao() {
        return trailerDao;
    }

}
