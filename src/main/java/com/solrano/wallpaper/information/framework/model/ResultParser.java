/*
 * Turns HTTP results into a body string or a bitmap, raising AppException when the result reports
 * failure. loadBitmap chains a WallpaperRequest fetch, parseBitmap and a put into the shared
 * BitmapCache keyed by the requested URL, so later binds can find the picture without a download.
 */
package com.solrano.wallpaper.information.framework.model;

import android.graphics.Bitmap;

import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.exception.DataException;
import com.solrano.wallpaper.information.framework.http.HttpResult;
import com.solrano.wallpaper.information.framework.util.LogUtil;
import com.solrano.wallpaper.information.lxtc.net.request.WallpaperRequest;

public class ResultParser {

    public Bitmap validateStatus(Bitmap responsebitmap,
                                 String statusCode) throws DataException {
        // The status is compared as text, so only the exact string "200" passes; "201" or " 200"
        // raise DataException.
        if (!statusCode.equals(String.valueOf(200))) {
            throw new DataException("null", "null");
        }else {
			return responsebitmap;
		}
    }


	public Bitmap loadBitmap(String prevurl) throws AppException{
		Bitmap result = null;
		BitmapCache cache=BitmapCache.getInstance();
		long si=System.currentTimeMillis();
		WallpaperRequest wallpaperRequest = new WallpaperRequest();
		HttpResult res = wallpaperRequest.fetchData(prevurl);
		Bitmap resultBody = parseBitmap(res);
		if (resultBody != null) {
			result = resultBody;
			// BitmapCache.put skips keys that already have a bitmap, so a repeat download of the
			// same URL is not stored again.
			cache.put(prevurl, resultBody);
		}


		return result;
	}

	public String parseBody(HttpResult result) throws AppException {
		if (!result.isSuccess()) {
            LogUtil.logDebug("statusCode = " + result.getStatusCode());
			throw new AppException(result.getStatusCode());
		}
		return result.getBody();
	}



	public Bitmap parseBitmap(HttpResult result) throws AppException{
		if (!result.isSuccess()) {
			System.out.println("statusCode = " + result.getStatusCode());
			throw new AppException(result.getStatusCode());
		}
		// Runs after the isSuccess check, so a result marked successful whose code text is not
		// "200" still ends in DataException.
		validateStatus(
				result.getBitmap(),
				result.getStatusCode());
		return result.getBitmap();
	}

}
