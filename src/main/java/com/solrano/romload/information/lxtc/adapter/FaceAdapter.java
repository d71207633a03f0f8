/*
 * Shows cells of face images named by a string list, with the final cell replaced by a delete
 * icon. Each face is looked up in the static BitmapCache.bitmaps map under the code that
 * FaceUtils.getFaceCode gives for its name. Only on a miss is it loaded through
 * CommonUtils.loadAssetBitmap and put into that map, so every adapter instance shares the loaded
 * bitmaps.
 */
package com.solrano.romload.information.lxtc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.BitmapCache;
import com.solrano.romload.information.lxtc.util.FaceUtils;

import java.io.File;
import java.util.List;

public class FaceAdapter extends BaseListAdapter {

    private Context context;
    private List<String> faces;
    private LayoutInflater inflater;

    public FaceAdapter(Context context, List<String> faces) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.faces = faces;
    }

    /**
     * Returns the face name stored at position; getItem hands back this same name.
     */
    public String getFace(int position) {
        return this.faces.get(position);
    }

    @Override
    public int getCount() {
        return faces == null ? 0 : faces.size();
    }

    @Override
    public Object getItem(int position) {
        return getFace(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder holder = null;

        View view = null;
        Bitmap bmp = null;
        if (convertView == null) {
            holder = new FaceViewHolder(this);
            view = inflater.inflate(LayoutRes.face_expression, null);
            holder.faceImage = (ImageView) view.findViewById(ViewIds.id_face);
            view.setTag(holder);
        } else {
            holder = (FaceViewHolder) convertView.getTag();
            view = convertView;
        }

        // the last item (unless it is the only one) is the delete button
        if (position != 0 && position == faces.size() - 1) {
            // With five names, position 4 shows the delete icon and positions 0 to 3 show faces,
            // so the name at the last position is never drawn.
            holder.faceImage.setImageResource(DrawableResources.community_ico_delete_expression);
        } else {

            String faceName = faces.get(position);
            String code = FaceUtils.getFaceCode(faceName);
            // The path is relative, e.g. "face/" plus faceName, and is resolved by CommonUtils.loadAssetBitmap.
            String faceFileFullPath = "face" + File.separator + faceName;
            try {
                // The density is set on cache hits as well as on fresh loads, so a bitmap is shown
                // the same way whether or not it came from the cache.
                if (BitmapCache.bitmaps.containsKey(code)) {
                    bmp = BitmapCache.bitmaps.get(code);
                    if (bmp != null)
                        bmp.setDensity(240);
                } else {
                    // Only non-null bitmaps are cached, so a failed load is tried again the next
                    // time that face is bound.
                    bmp = CommonUtils.loadAssetBitmap(this.context, faceFileFullPath);
                    if (bmp != null) {
                        bmp.setDensity(240);
                        BitmapCache.bitmaps.put(code, bmp);
                    }
                }

            } catch (Exception e) {
                // Any load error is printed and swallowed; bmp then stays null and the cell's
                // image is left as it was.
                e.printStackTrace();
            }
            if (bmp != null)
                holder.faceImage.setImageBitmap(bmp);
        }

        return view;
    }

}
