/*
 * Holds one list row that shows a DorlaVo's name, with click handling passed on to ItemViewHolder.
 */
package com.ixvivia.goldenhour.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.domain.model.DorlaVo;

public class DorlaVoViewHolder extends ItemViewHolder<DorlaVo> {

    @BindView(R.id.text)
    TextView text;


    public DorlaVoViewHolder(View itemView, ItemViewHolder.ItemClickListener itemClickListener) {
        super(itemView, itemClickListener);

        // ButterKnife fills the @BindView fields here; text is null until this runs.
        ButterKnife.bind(this, itemView);
    }


    public void bind(DorlaVo dorlaVo) {
        // A null dorlaVo throws here, since nothing guards it.
        text.setText(dorlaVo.getName());
    }

}
