/*
 * Shows a visual check screen with an image, a question and two buttons whose clicks go to a
 * VisualCheckPresenter. onCreate reads the activity id from the fragment arguments and hands it to
 * the presenter. The presenter later loads the activity and calls setImage and setQuestion back on
 * this fragment. Back presses go to the presenter instead of the default navigation. The view
 * fields are set when the layout is inflated, and the unload hook uses them to clear the images.
 */
package com.sysator.driverapp.routes.activity.visualcheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.inspection.InspectionPresentedFragment;
import com.sysator.driverapp.service.images.ImageLoaderManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Visual check presentation fragment
 */
public class VisualCheckFragment extends InspectionPresentedFragment<VisualCheckPresenter> implements BackPressedListener {

    private ImageView eyeImage;
    private Button okButton;
    private Button damagedButton;
    private ImageView image;
    private TextView question;

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visual_check_fragment_layout, container, false);
        okButton = (Button) view.findViewById(R.id.visual_check_ok_button);
        okButton.setOnClickListener(createVisualCheckOkClickListener());
        damagedButton = (Button) view.findViewById(R.id.visual_check_damaged_button);
        damagedButton.setOnClickListener(createVisualCheckDamagedClickListener());
        image = (ImageView) view.findViewById(R.id.visual_check_image);
        question = (TextView) view.findViewById(R.id.visual_check_question);
        eyeImage = (ImageView) view.findViewById(R.id.visual_check_eye_image);
        // The eye icon is a fixed drawable, loaded once per created view.
        ImageLoaderManager.getInstance(getContext()).loadImageFromResource(eyeImage, R.drawable.eye);
        return view;
    }

    @Override
    protected void beforeViewContentLoad() {
        //nothing to do here now
    }

    @Override
    protected void beforeViewContentUnload() {
        // Both images are dropped while the content is unloaded, so the views don't keep their
        // bitmaps.
        eyeImage.setImageBitmap(null);
        image.setImageBitmap(null);
    }

    @Override
    public boolean canProceedWithBackwardNavigation() {
        // The presenter posts its own navigation event. Returning false reports that the default
        // backward navigation should not go on.
        getPresenter().onBackPressed();
        return false;
    }

    private View.OnClickListener createVisualCheckDamagedClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().visualCheckDamaged();
            }
        };
    }

    private View.OnClickListener createVisualCheckOkClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().visualCheckOk();
            }
        };
    }

    @Override
    protected VisualCheckPresenter createPresenter() {
        return new VisualCheckPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set when the fragment is created. A missing key reads as 0.
        long internalActivityId = getArguments().getLong("internalActivityId");

        getPresenter().setInternalActivityId(internalActivityId);
    }

    public void setImage(String uri) {
        // The no_image drawable is passed along with the uri for the image loader to use.
        ImageLoaderManager.getInstance(getContext()).loadImageFromResourceOrUri(uri, image, R.drawable.no_image);
    }

    public void setQuestion(String question) {
        if (StringUtils.isNotBlank(question)) {
            // "[br]" markers become line breaks, so "Check seal[br]Any dents?" shows on two lines.
            this.question.setText(StringUtils.replace(question, "[br]", "\n"));
        } else {
            // A null or blank question clears any previous text.
            this.question.setText("");
        }
    }
}
