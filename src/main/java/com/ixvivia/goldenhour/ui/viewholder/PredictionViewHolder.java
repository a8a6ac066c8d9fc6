/*
 * Holds one list row that shows a Prediction's text, with click handling passed on to
 * ItemViewHolder.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.model.Prediction;

public class PredictionViewHolder extends ItemViewHolder<Prediction> {

    @BindView(R.id.text)
    TextView prediction;


    public PredictionViewHolder(View itemView, ItemViewHolder.ItemClickListener itemClickListener) {
        super(itemView, itemClickListener);

        ButterKnife.bind(this, itemView);
    }


    public void bind(Prediction prediction) {
        // this.prediction is the TextView field, and the bare name is the parameter, which must be
        // non-null.
        this.prediction.setText(prediction.getText());
    }

}
