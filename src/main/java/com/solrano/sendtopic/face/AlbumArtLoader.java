/*
 * Loads album-art bitmaps from the media content provider, and thumbnails for video files.
 * decodeAlbumArt is the main entry point. With a valid album id it opens the album-art URI twice:
 * first to measure bounds, then to decode with a sample size from computeSampleSize. Without an
 * album id it falls back to the per-song art URI through loadAlbumArtFromIds. findAlbumArtByPath
 * first maps a file path to an album id through a MediaStore query, then asks decodeAlbumArt for a
 * small image.
 */
package com.solrano.sendtopic.face;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AlbumArtLoader {
	private final static Uri ALBUM_ART_URI = Uri
			.parse("content://media/external/audio/albumart");

	/**
	 * Picks a sample size from the bounds already read into options, so the decoded image stays
	 * near reqSize. It starts from the larger of width/reqSize and height/reqSize, then lowers
	 * that by one for each side that the divisor would shrink below reqSize. Example: 1300x700
	 * with reqSize 600 starts at max(2,1)=2. The width check keeps 2, because 1300/2=650 is not
	 * under 600. The height check drops it to 1, because 700/2=350 is.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int reqSize) {
		int w = options.outWidth;
		int h = options.outHeight;
		int candidateW = w / reqSize;
		int candidateH = h / reqSize;
		int candidate = Math.max(candidateW, candidateH);

		// A zero candidate means both sides are smaller than reqSize, so the image is decoded at
		// full size.
		if (candidate == 0) {
			return 1;
		}

		// Each side can lower the candidate by at most one, and only while it is above 1, so the
		// result never falls below 1.
		if (candidate > 1) {
			if ((w > reqSize) && (w / candidate) < reqSize) {
				--candidate;
			}
		}

		if (candidate > 1) {
			if ((h > reqSize) && (h / candidate) < reqSize) {
				--candidate;
			}
		}

		return candidate;
	}

	/**
	 * Returns null when both ids are negative. A negative albumId selects the per-song art URI
	 * built from id; otherwise the album id is appended to the album-art URI. The descriptor is
	 * closed in finally, so decoding must finish before the method returns. A URI that can't be
	 * opened is logged and gives null.
	 */
	private static Bitmap loadAlbumArtFromIds(Context context, long id,
			long albumId) {
		if (albumId < 0 && id < 0) {
			return null;
		}
		ParcelFileDescriptor pfd = null;
		try {
			Bitmap bm = null;
			FileDescriptor fd = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			if (albumId < 0) {
				Uri uri = Uri
						.parse("content://media/external/audio/media/" + id
								+ "/albumart");
				pfd = context.getContentResolver()
						.openFileDescriptor(uri, "r");
				if (pfd != null) {
					fd = pfd.getFileDescriptor();
				}
			} else {
				Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
				pfd = context.getContentResolver()
						.openFileDescriptor(uri, "r");
				if (pfd != null) {
					fd = pfd.getFileDescriptor();
				}
			}

			// This pass only fills opts with the image dimensions; the pixels are decoded by the
			// second call below.
			opts.inSampleSize = 1;
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fd, null, opts);
			opts.inSampleSize = 100;

			opts.inJustDecodeBounds = false;
			opts.inDither = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bm = BitmapFactory.decodeFileDescriptor(fd, null, opts);

			return bm;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (pfd != null) {
				try {
					pfd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	// 读取专辑封面图片
	public static Bitmap decodeAlbumArt(Context context, long songId,
			long albumId, boolean isSmall) {
		// With a negative albumId, the song's own art is tried when songId is non-negative, and
		// null is returned if that fails. So the album-art branch below only runs for albumId >=
		// 0.
		Bitmap bm = null;
		if (albumId < 0) {
			if (songId >= 0) {
				bm = loadAlbumArtFromIds(context, songId, -1);
				if (bm != null) {
					return bm;
				}
			}
			if (bm == null) {
				return null;
			}
		}

		ContentResolver res = context.getContentResolver();
		Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
		if (uri != null) {
			InputStream in = null;
			try {
				in = res.openInputStream(uri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// 计算图片缩放比例
				options.inSampleSize = 1;
				// The stream is read once just for bounds. isSmall picks a 40-pixel target for
				// thumbnails and a 600-pixel target otherwise.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, options);
				if (isSmall) {
					options.inSampleSize = computeSampleSize(options, 40);
				} else {
					options.inSampleSize = computeSampleSize(options, 600);
				}

				// 生成缩放后的bitmap
				options.inJustDecodeBounds = false;
				options.inDither = false;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				// The bounds pass has consumed the stream, so it is closed and reopened before the
				// real decode.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				in = res.openInputStream(uri);
				bm = BitmapFactory.decodeStream(in, null, options);
				return bm;
			} catch (FileNotFoundException e) {
				// If the album-art URI can't be opened as a stream, both ids go to
				// loadAlbumArtFromIds. Since albumId is non-negative here, that retries the same
				// album URI through a file descriptor. A result whose config is unknown is copied
				// to RGB_565.
				bm = loadAlbumArtFromIds(context, songId, albumId);
				if (bm != null) {
					if (bm.getConfig() == null) {
						bm = bm.copy(Bitmap.Config.RGB_565, false);
					}
				}
			} finally {
				// Closes whichever stream is still open, including the reopened one on the success
				// path.
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bm;
	}

	/**
	 * Returns null for a null context. Otherwise it queries external audio rows whose data path
	 * equals findpath and takes the album id of the first exact match. With no match id stays -1,
	 * and decodeAlbumArt then returns null because songId is -1 too.
	 */
	public static Bitmap findAlbumArtByPath(Context ctx, String findpath) {
		if (ctx == null) {
			return null;
		}
		System.out.println("?????????  path: " + findpath);
		int id = -1;
		String[] proj = { MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.ALBUM_ID };
		Cursor cur = ctx.getContentResolver()
				.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj,
						MediaStore.Audio.Media.DATA + " =?",
						new String[] { findpath },
						MediaStore.Audio.Media.TITLE_KEY);
		if (cur != null && cur.moveToFirst()) {
			do {
				String path = cur.getString(0);
				System.out.println("?????????" + path);
				// The check repeats the query's own filter, so the loop normally stops on the
				// first row.
				if (findpath.equals(path)) {
					id = cur.getInt(1);
					break;
				}
			} while (cur.moveToNext());
		}
		if (cur != null) {
			cur.close();
		}
		System.out.println("id:" + id);
		return decodeAlbumArt(ctx, -1, id, true);
	}

	/**
	 * Delegates to ThumbnailUtils for a MINI_KIND thumbnail, which is null when the platform can't
	 * produce one.
	 */
	public static Bitmap createVideoThumbnail(String videoPath) {
		return ThumbnailUtils.createVideoThumbnail(videoPath,
				MediaStore.Video.Thumbnails.MINI_KIND);
	}
}
