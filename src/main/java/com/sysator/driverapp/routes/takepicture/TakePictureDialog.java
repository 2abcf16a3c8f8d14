/*
 * Shows a just-taken camera photo in a dialog with a comment field and a save button. The caller
 * sets the picture path and the two ids through the setters before showing the dialog, and
 * onCreateDialog fails if the path is blank. Pressing save posts a TakePictureSuccessEvent on the
 * default EventBus with both ids, the typed comment and the path, then clears the image and
 * dismisses the dialog. The three values are written to the saved-state bundle and read back in
 * onCreate, so a recreated dialog can rebuild the same view.
 */
package com.sysator.driverapp.routes.takepicture;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.android.WindowSizeUtils;
import com.sysator.driverapp.framework.android.design.EditTextDesigner;
import com.sysator.driverapp.framework.android.image.ImageSampler;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;

/**
 * Dialog which we can use to show picture from camera which was taken by user
 */
public class TakePictureDialog extends DialogFragment {

    /**
     * These bundle keys pair onSaveInstanceState with onCreate, so a key renamed in one place must
     * be renamed in the other.
     */
    private static final String CALL_ACTIVITY_ID_KEY = "internalActivityId";
    private static final String INSPECTION_ID_KEY = "internalInspectionId";
    private static final String TAKEN_PICTURE_KEY = "takenPicturePath";
    /**
     * Package-private so the generated members injector can assign it, which happens in onAttach.
     */
    @Inject
    InspectionLocalStoreService inspectionLocalStoreService;

    private long internalCallActivityId;
    private long internalInspectionId;
    private ImageView takenPictureImageView;
    /**
     * Absolute file path of the photo; it must be non-blank by the time onCreateDialog runs.
     */
    private String takenPicturePath;

    /**
     * Copies the window's current attributes first so other settings survive, then overrides only
     * size and gravity; the dialog must already have a window.
     */
    private void addDialogLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private View createDialogView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null parent is passed because the dialog supplies its own container, so root layout
        // params from the XML are not applied.
        return inflater.inflate(R.layout.take_picture_dialog_layout, null);
    }

    private View.OnClickListener createSaveTakenPictureClickListener(final TextView commentTextView, final Dialog takePictureDialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment is read at click time, and ids never set through the setters are
                // sent as 0.
                EventBus.getDefault().post(new TakePictureSuccessEvent(
                        internalInspectionId,
                        internalCallActivityId,
                        commentTextView.getText().toString(),
                        takenPicturePath));
                if (takePictureDialog != null) {
                    if (takenPictureImageView != null) {
                        // Drops the view's reference to the decoded bitmap before dismissing.
                        takenPictureImageView.setImageBitmap(null);
                    }
                    takePictureDialog.dismiss();
                } else {
                    // A null dialog is reported to the crash reporter rather than thrown, so the
                    // event has still been posted.
                    CrashReporter.message("Unexpected behavior. Take picture dialog is undefined");
                }
            }
        };
    }

    private Dialog createTakenPictureDialog(View dialogView) {
        Dialog dialog = new Dialog(getContext());
        // Must run before setContentView, or the platform rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Touching outside does not close the dialog, but the back button cancels it without
        // posting any event.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        addDialogLayoutParams(dialog);
        return dialog;
    }

    private void setTakenPictureToImageView(Uri takenPictureUri, ImageView imageView) {
        Validate.notNull(takenPictureUri, "takenPictureUri is undefined");
        Validate.notNull(imageView, "imageView is undefined");
        try {
            // Example: a window height of 1000 gives halfOfHeight 500, which is set as the view
            // height and also converted from dp to pixels as the sampling target.
            final int halfOfHeight = Math.round(WindowSizeUtils.getWindowHeight(getContext()) / 2);
            imageView.getLayoutParams().height = halfOfHeight;
            int heightInPx = Utils.dpToPx(halfOfHeight, getContext());
            Bitmap bitmap = ImageSampler.handleSamplingAndRotationBitmap(
                    getContext(),
                    takenPictureUri,
                    heightInPx,
                    heightInPx);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // Wraps the checked exception so a failed decode aborts dialog creation instead of
            // showing an empty image.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the fields keep the values from the setters; only a recreated fragment
        // restores them from the bundle.
        if (savedInstanceState == null) {
            return;
        }
        takenPicturePath = savedInstanceState.getString(TAKEN_PICTURE_KEY);
        internalCallActivityId = savedInstanceState.getLong(CALL_ACTIVITY_ID_KEY);
        internalInspectionId = savedInstanceState.getLong(INSPECTION_ID_KEY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Validate.notBlank(takenPicturePath, "takenPicturePath is undefined");
        final View dialogView = createDialogView();
        final Dialog takenPictureDialog = createTakenPictureDialog(dialogView);
        EditText commentTextView = (EditText) dialogView.findViewById(R.id.takePictureComment);
        commentTextView.setHint(R.string.description);
        EditTextDesigner.applyWithUnderline(commentTextView, getContext());
        FloatingActionButton saveTakenPictureButton = (FloatingActionButton) dialogView.findViewById(R.id.takePictureSave);
        saveTakenPictureButton.setOnClickListener(createSaveTakenPictureClickListener(commentTextView, takenPictureDialog));
        Uri takenPictureUri = Uri.fromFile(new File(takenPicturePath));
        // Kept in a field so the save listener can clear its bitmap.
        takenPictureImageView = (ImageView) dialogView.findViewById(R.id.takePictureImage);
        setTakenPictureToImageView(takenPictureUri, takenPictureImageView);
        return takenPictureDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(TAKEN_PICTURE_KEY, takenPicturePath);
        savedInstanceState.putLong(CALL_ACTIVITY_ID_KEY, internalCallActivityId);
        savedInstanceState.putLong(INSPECTION_ID_KEY, internalInspectionId);
    }

    public void setInternalCallActivityId(long internalCallActivityId) {
        this.internalCallActivityId = internalCallActivityId;
    }

    public void setInternalInspectionId(long internalInspectionId) {
        this.internalInspectionId = internalInspectionId;
    }

    public void setTakenPicturePath(String takenPicturePath) {
        this.takenPicturePath = takenPicturePath;
    }
}
