/*
 * Passes picture operations on to CallDocumentTypePictureLocalStoreDao: it checks whether a
 * document type has pictures, loads and updates single pictures, lists a call's pictures, and
 * creates a new picture row stamped with the current time.
 */
package com.sysator.driverapp.service.documents.call.types.pictures;

import java.util.Date;
import java.util.List;

public class CallDocumentTypePictureLocalStoreService {

    private final CallDocumentTypePictureLocalStoreDao callDocumentTypePictureLocalStoreDao;

    public CallDocumentTypePictureLocalStoreService(CallDocumentTypePictureLocalStoreDao callDocumentTypePictureLocalStoreDao) {
        this.callDocumentTypePictureLocalStoreDao = callDocumentTypePictureLocalStoreDao;
    }

    public boolean documentTypeHasPictures(Long internalCallDocumentTypeId) {
        // Loads the full list only to test whether it is empty.
        return !callDocumentTypePictureLocalStoreDao.getByInternalCallDocumentTypeId(internalCallDocumentTypeId).isEmpty();
    }

    public CallDocumentTypePicture getByInternalId(long pictureId){
        return callDocumentTypePictureLocalStoreDao.getByInternalId(pictureId);
    }

    public void update(CallDocumentTypePicture callDocumentTypePicture) {
        callDocumentTypePictureLocalStoreDao.update(callDocumentTypePicture);
    }

    public CallDocumentTypePicture createDocumentPicture(long internalCallDocumentId,
                                                         Long internalCallDocumentTypeId,
                                                         Long callDocumentTypeId,
                                                         String filename,
                                                         String description) {

        // The new picture has no internalId, so save inserts it and writes the row id back;
        // callDocumentTypePictureId and callDocumentId stay null, which their columns allow.
        CallDocumentTypePicture picture = new CallDocumentTypePicture();

        // filename, description, callDocumentTypeId and internalCallDocumentTypeId must not be
        // null, because the insert binds them without a null check.
        picture.setFilename(filename);
        picture.setCallDocumentTypeId(callDocumentTypeId);
        picture.setInternalCallDocumentTypeId(internalCallDocumentTypeId);
        picture.setDescription(description);
        // Milliseconds since the epoch at the moment of creation.
        picture.setTakenDate(new Date().getTime());
        picture.setInternalCallDocumentId(internalCallDocumentId);

        callDocumentTypePictureLocalStoreDao.save(picture);

        return picture;
    }

    public List<CallDocumentTypePicture> getCallDocumentsPicturesByInternalCallId(long internalCallId){
        return callDocumentTypePictureLocalStoreDao.getCallDocumentsPicturesByInternalCallId(internalCallId);
    }
}
