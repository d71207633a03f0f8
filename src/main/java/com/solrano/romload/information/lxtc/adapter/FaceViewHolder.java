/*
 * Holds a face cell's image view, kept as the cell's tag for reuse.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.widget.ImageView;

public class FaceViewHolder {

    ImageView faceImage;
    final FaceAdapter owner;

    public FaceViewHolder(FaceAdapter owner) {
        this.owner = owner;
    }
}
