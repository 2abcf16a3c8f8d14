/*
 * Screen that asks for four pictures, one per side, and forwards all user input to
 * FourPicturesPresenter. Each side has an image that starts a capture for its FourPictureSequence
 * and an ok indicator the presenter shows or hides through setTakenPictureState; the images map
 * links the two. The activity id comes from the fragment arguments in onCreate and is handed to
 * the presenter. Picture results arrive as TakePictureSuccessEvent over EventBus, which the
 * fragment is subscribed to only between beforeViewContentLoad and beforeViewContentUnload, and
 * activity and permission results go to the presenter first.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.design.ButtonDesigner;
import com.sysator.driverapp.inspection.InspectionPresentedFragment;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourPicturesFragment extends InspectionPresentedFragment<FourPicturesPresenter> {
    /**
     * Keyed by side and rebuilt on each view creation, so it refers to the current layout's views.
     */
    private final Map<FourPictureSequence, FourPicturesImageSet> images = new HashMap<>(4);
    private Button nextButton;

    private ImageView frontImage;
    private ImageView frontImageOk;
    private ImageView backImage;
    private ImageView backImageOk;
    private ImageView leftImage;
    private ImageView leftImageOk;
    private ImageView rightImage;
    private ImageView rightImageOk;

    private View.OnClickListener createNextClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onNextClick();
            }
        };
    }

    private void setTakePictureClickListener(ImageView image, final FourPictureSequence sequence) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onTakePicture(sequence);
            }
        });
    }

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.four_pictures_fragment_layout, container, false);
        nextButton = (Button) view.findViewById(R.id.four_pictures_next_button);
        nextButton.setOnClickListener(createNextClickListener());

        frontImage = view.findViewById(R.id.four_pictures_front_image);
        frontImageOk = view.findViewById(R.id.four_pictures_front_ok);
        backImage = view.findViewById(R.id.four_pictures_back_image);
        backImageOk = view.findViewById(R.id.four_pictures_back_ok);
        leftImage = view.findViewById(R.id.four_pictures_left_image);
        leftImageOk = view.findViewById(R.id.four_pictures_left_ok);
        rightImage = view.findViewById(R.id.four_pictures_right_image);
        rightImageOk = view.findViewById(R.id.four_pictures_right_ok);

        // Cleared first because the view can be created again, and ImageViews from an earlier
        // layout must not stay in the map.
        images.clear();
        images.put(FourPictureSequence.FRONT, new FourPicturesImageSet(frontImage, frontImageOk));
        images.put(FourPictureSequence.BACK, new FourPicturesImageSet(backImage, backImageOk));
        images.put(FourPictureSequence.LEFT, new FourPicturesImageSet(leftImage, leftImageOk));
        images.put(FourPictureSequence.RIGHT, new FourPicturesImageSet(rightImage, rightImageOk));

        for(Map.Entry<FourPictureSequence, FourPicturesImageSet> entry : images.entrySet()) {
            // A layout lacking an image id leaves that side without a click listener instead of
            // failing.
            if(entry.getValue() != null && entry.getValue().getImage() != null && entry.getKey() != null) {
                setTakePictureClickListener(entry.getValue().getImage(), entry.getKey());
            }
        }

        return view;
    }

    @Override
    protected void beforeViewContentLoad() {
        // Pairs with the unregister in beforeViewContentUnload, so the subscription lasts only
        // while view content is loaded.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void beforeViewContentUnload() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FourPicturesPresenter createPresenter() {
        return new FourPicturesPresenter(this);
    }

    public void disableNextButton() {
        nextButton.setEnabled(false);
    }

    public void enableNextButton() {
        nextButton.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        getPresenter().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Read with getLong, so a missing key yields 0.
        long internalActivityId = arguments.getLong("internalActivityId");
        getPresenter().setInternalActivityId(internalActivityId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class handles the result only when the presenter reports that it did not.
        if (!getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePictureSuccessEvent(TakePictureSuccessEvent event) {
        // Events that arrive while the fragment is not visible are ignored.
        if (isVisible()) {
            getPresenter().onTakePictureSuccess(event);
        }
    }

    /**
     * Unlike enableNextButton and disableNextButton, this also recolors the button: dark primary
     * when enabled, flat gray when disabled, with white as the second color.
     */
    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        ButtonDesigner.setColors(nextButton, enabled ? getContext() : getContext(), enabled ? R.color.colorPrimaryDark : R.color.flatGray, R.color.flatWhite);
    }

    public void setTakenPictureState(FourPictureSequence fourPictureSequence, boolean taken) {
        final FourPicturesImageSet fourPicturesImageSet = images.get(fourPictureSequence);
        // A side with no entry in images is ignored.
        if(fourPicturesImageSet != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not
            // shift.
            fourPicturesImageSet.getOk().setVisibility(taken ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
