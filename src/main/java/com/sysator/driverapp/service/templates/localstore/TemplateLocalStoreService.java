package com.sysator.driverapp.service.templates.localstore;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.templates.TemplateData;
import com.sysator.driverapp.service.templates.TemplateDataList;

import java.util.List;

import javax.inject.Inject;

/**
 * Replaces the local templates with each list from the server and answers lookups by templateId.
 */
public class TemplateLocalStoreService {


    private final TemplateLocalStoreDao templateLocalStoreDao;
    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public TemplateLocalStoreService(final TemplateLocalStoreDao templateLocalStoreDao,
                                 final LocalStorageDaoManager localStorageDaoManager) {
        this.templateLocalStoreDao = templateLocalStoreDao;
        this.localStorageDaoManager = localStorageDaoManager;
    }

    /**
     * Create record in the local store.
     *
     * @param templateData Template data row
     */
    private void createTemplate(final TemplateData templateData) {
        final Template template = new Template();

        template.setTemplateId(templateData.getTemplateId());
        template.setName(templateData.getName());

        // internalId is left null, so this always inserts a new row.
        templateLocalStoreDao.create(template);
    }

    /**
     * Takes list of Templates from service message and updates local storage - deletes all previous data and creates new records.
     * Executes DB operations within a single transaction.
     *
     * @param templateDataList List of Templates from PAP webservice REST api
     */
    public void createOrUpdate(final TemplateDataList templateDataList) {
        // A null list does nothing and keeps the current rows.
        if (templateDataList != null) {
            final DaoSession daoSession = localStorageDaoManager.getDaoSession();

            // The delete and all inserts share one transaction. If any insert throws, the old rows
            // remain.
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // Delete all records in the existing table
                    templateLocalStoreDao.deleteAll();

                    // Create new records and store
                    final List<TemplateData> templateDataRecords = templateDataList.getData();
                    // An empty or null data list still leaves the table empty, because the delete
                    // above has already run.
                    if (Utils.notEmptyCollection(templateDataRecords)) {
                        for (TemplateData templateData : templateDataRecords) {
                            createTemplate(templateData);
                        }
                    }
                }
            });
        }

    }

    /**
     * Get Sorted list of all templates from the local storage.
     *
     * @return List of {@link Template}
     */
    public List<Template> getAll() {
        return templateLocalStoreDao.getAll();
    }

    public Template getTemplateByTemplateId(final long templateId)
    {
        final List<Template> templates = templateLocalStoreDao.getByTemplateId(templateId);
        // Returns the first match when several rows share the id, or null when none do.
        return templates.isEmpty() ? null : templates.get(0);
    }

}
