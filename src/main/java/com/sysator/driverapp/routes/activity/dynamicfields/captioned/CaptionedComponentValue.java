/*
 * Wraps another String component in an inflated layout that adds an optional caption, image and
 * helper icon, and forwards value, focus, error, hint and id calls to the wrapped component.
 * getView returns the wrapper layout, with the delegate's view placed inside its container. The
 * mandatory flag is kept here and not passed on, so isValid judges the blankness of the delegate's
 * value itself. enableHelperIcon reveals the icon and routes its taps to a handler, passing this
 * wrapper.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.captioned;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;
import com.sysator.driverapp.service.images.ImageLoader;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class CaptionedComponentValue implements ComponentValue<String> {

    private final ComponentValue<String> delegate;

    private final LinearLayout linearLayout;

    private final ImageView image;

    private final ImageView helperIcon;

    private boolean mandatory = false;


    public CaptionedComponentValue(ComponentValue<String> delegate,
                                   String title,
                                   String imageUrl,
                                   ImageLoader imageLoader,
                                   LayoutInflater layoutInflater) {

        Validate.notNull(delegate, "delegate is undefined");
        Validate.notNull(layoutInflater, "layoutInflater is undefined");

        // The delegate needs a view up front: its context formats the caption, and the view is
        // added into the container.
        View delegateView = Validate.notNull(
                delegate.getView(),
                "delegate.view is undefined");

        this.delegate = delegate;

        // Inflated without a parent, so the caller attaches getView() wherever it belongs.
        this.linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.dynamicfield_input_layout_wrapper, null);


        this.image = linearLayout.findViewById(R.id.dynamic_field_image);
        // Must follow the image lookup, because loadImage writes into that field.
        loadImage(imageUrl, imageLoader);
        this.helperIcon = linearLayout.findViewById(R.id.helper_icon); 


        LinearLayout dynamicFieldContainer = linearLayout.findViewById(R.id.dynamic_field_container);

        Validate.notNull(dynamicFieldContainer, "Unable to find dynamic field container layout");

        // A blank or null title leaves the layout's caption text as inflated.
        if(StringUtils.isNotBlank(title)) {
            TextView inputCaption = dynamicFieldContainer.findViewById(R.id.inputHint);
            Context delegateContext = delegateView.getContext();
            inputCaption.setText(delegateContext.getString(R.string.input_hint_caption, title));
        }


        // An Android view can have only one parent, so a delegate view already attached elsewhere
        // makes addView throw IllegalStateException.
        dynamicFieldContainer.addView(delegate.getView());


    }

    /**
     * The imageLoader is used only for a non-blank URL, with the input drawable shown as
     * placeholder until the image arrives.
     */
    private void loadImage(String imageUrl, ImageLoader imageLoader) {
        if(StringUtils.isNotBlank(imageUrl)) {
            final int placeholder = R.drawable.input;
            imageLoader.loadImage(imageUrl,image,placeholder);
        }
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    /**
     * Calling again replaces the click handler. Nothing here hides the icon once it is shown.
     */
    public void enableHelperIcon(final CaptionedComponentHelperIconsClickEvent clickHandler) {
        helperIcon.setVisibility(View.VISIBLE);
        helperIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onHelperIconClick(CaptionedComponentValue.this);
            }
        });
    }

    @Override
    public String getEnteredValue() {
        return delegate.getEnteredValue();
    }

    @Override
    public int getId() {
        return delegate.getId();
    }

    @Override
    public View getView() {
        return linearLayout;
    }

    /**
     * The delegate's own isValid is never consulted. For example, a mandatory field holding "  "
     * gives false, and a non-mandatory field always gives true.
     */
    @Override
    public boolean isValid() {
        return mandatory ? StringUtils.isNotBlank(getEnteredValue()) : true;
    }

    @Override
    public boolean requestFocus() {
        return delegate.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public void setEnteredValue(String value) {
        delegate.setEnteredValue(value);
    }

    @Override
    public void setError(String error) {
        delegate.setError(error);
    }

    @Override
    public void setHint(String hint) {
        delegate.setHint(hint);
    }

    @Override
    public void setId(int id) {
        delegate.setId(id);
    }

    @Override
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public String toString() {
        return "CaptionedComponentValue{" +
                "delegate=" + delegate +
                '}';
    }
}
