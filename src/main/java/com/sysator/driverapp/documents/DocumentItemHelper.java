/*
 * Builds and controls the view for one document entry. It inflates the item layout once, keeps
 * references to its sequence number, name, background and completed icon, and switches between a
 * planned look and a finished look. The completed flag changes only through setCompleted, which
 * updates the view in the same step, so isCompleted matches what is shown.
 */
package com.sysator.driverapp.documents;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;

import org.apache.commons.lang3.StringUtils;

public class DocumentItemHelper {
    private final View view;
    private final TextView sequence;
    private final TextView name;
    private final RelativeLayout backgroundLayout;
    private final ImageView completedImageView;

    private boolean completed;

    public DocumentItemHelper(Context context) {
        // The layout is inflated with no parent and attachToRoot set to false, so the caller must
        // add getView() to a container itself.
        this.view = LayoutInflater.from(context).inflate(R.layout.document_item_layout, null, false);
        this.sequence = (TextView)view.findViewById(R.id.document_sequence);
        this.name = (TextView)view.findViewById(R.id.document_name);
        this.backgroundLayout = (RelativeLayout)view.findViewById(R.id.document_background);
        this.completedImageView = (ImageView)view.findViewById(R.id.document_completed);
    }

    public View getView() {
        return view;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is set only on the sequence and name views; taps on the icon or elsewhere
        // in the layout do not reach it.
        sequence.setOnClickListener(clickListener);
        name.setOnClickListener(clickListener);
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;

        // Completed hides the sequence number and shows the check icon on the finished background;
        // not completed reverses both.
        if(this.completed) {
            completedImageView.setVisibility(View.VISIBLE);
            sequence.setVisibility(View.GONE);

            backgroundLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.activity_circle_finished));
        } else {
            sequence.setVisibility(View.VISIBLE);
            completedImageView.setVisibility(View.GONE);

            backgroundLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.activity_circle_planned));
        }

        // The text color is the same in both states.
        name.setTextColor(ContextCompat.getColor(view.getContext(), R.color.flatGray));
    }

    public void setName(String name) {
        this.name.setText(StringUtils.defaultString(name));
    }

    public void setSequence(Integer sequence) {
        this.sequence.setText(Utils.toString(sequence, ""));
    }
}
