/*
 * Toggles one vote option in a VoteWidget. Each tap flips the button's selected state and
 * background, and adds the option to the owner's selectedVotes map or removes it. The key is the
 * voteid as a string and the value holds the voteid and themeid; e.g. voteid 7 with themeid 3
 * gives key "7" and value {7, 3}.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;
import android.widget.ImageButton;

import com.solrano.parts.DrawableResources;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;

class VoteItemClickListener implements View.OnClickListener {
	public VoteItemClickListener(VoteWidget owner, WidgetsSubEntity itemEntity, ImageButton button) {
		this.owner = owner;
		this.entity = itemEntity;
		this.button = button;
	}

	final VoteWidget owner;
	private WidgetsSubEntity entity;
    private ImageButton button;

    @Override
    public void onClick(View v) {
        // The button's own selected flag is the toggle state, so the row listener and the button
        // listener for the same option stay in step.
        if (!button.isSelected()) {
            button.setSelected(true);
            int[] intTemp = new int[]{entity.voteid, entity.themeid};
            owner.selectedVotes.put("" + entity.voteid, intTemp);//$NON-NLS-1$
            button.setBackgroundResource(DrawableResources.special_forum_item_mian_8_img_foc);

        } else {
            button.setSelected(false);
            owner.selectedVotes.remove("" + entity.voteid);
            button.setBackgroundResource(DrawableResources.special_forum_item_mian_8_img_nor);
        }
    }
}
