package com.sysator.driverapp.service.templates.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.DaoSession;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Data Access Object for Single PAP Template.
 * Used to store/access single PAP Template data to/from local storage.
 *
 */
public class TemplateLocalStoreDao {


  private final LocalStorageDaoManager localStorageDaoManager;

  /**
   * Constructor
   * Can only be used inside the dependencies graph.
   * Hence use <code>@Inject</code> annotation.
   *
   * @param localStorageDaoManager {@link LocalStorageDaoManager}
   */
  @Inject
  public TemplateLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
    this.localStorageDaoManager = localStorageDaoManager;
  }

  /**
   * Access Template DAO
   *
   * @return {@link TemplateDao} object
   */
  private TemplateDao getTemplateDao() {
    // The session is fetched on every call rather than held, so this always uses the session the
    // manager currently returns.
    final DaoSession daoSession = localStorageDaoManager.getDaoSession();
    return daoSession.getTemplateDao();
  }

  /**
   * Insert a new record (just one) representing single PAP Template data to local storage.
   *
   * @param template Template object
   */
  public void create(final Template template) {
    // save inserts when internalId is null and updates the existing row otherwise.
    getTemplateDao().save(template);
  }

  /**
   * Delete all records from local storage table
   */
  public void deleteAll() {
    getTemplateDao().deleteAll();
  }

  /**
   * Get Sorted list of all templates from the local storage.
   *
   * @return List of {@link Template}
   */
  public List<Template> getAll() {
    final TemplateDao dao = getTemplateDao();
    // Sorted ascending by templateId. The order among rows sharing a templateId is not fixed.
    final List<Template> templates = dao.queryBuilder()
            .orderAsc(TemplateDao.Properties.TemplateId)
            .list();

    return templates;
  }

  /**
   * Get records from the database by template Id.
   *
   * @param templateId Template ID
   * @return List of records found
   */
  public List<Template> getByTemplateId(final long templateId) {
    final TemplateDao dao = getTemplateDao();

    // Combine query
    final WhereCondition condition = TemplateDao.Properties.TemplateId.eq(templateId);

    // TEMPLATE_ID has no unique constraint, so the list can hold several rows. It is empty when
    // none match.
    return dao.queryBuilder().where(condition).list();
  }
}
