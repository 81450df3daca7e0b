package com.weldanex.medicaldoctorapp.tools.loadimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images from URLs into ImageViews. The default bitmap is shown at once, the download runs
 * on a background thread and the result is set on the UI thread. Downloaded bitmaps are kept in a
 * memory cache shared by all instances.
 */
public class BitmapManager {
	/**
	 * Read timeout in milliseconds, so 20 seconds without data fails the download.
	 */
	private static final int READ_TIMEOUT = 20000;

	/** Sized in bytes, an eighth of the heap the process may use. */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Bytes, matching the byte-sized limit. For example, a 100x100 bitmap at 4 bytes per
			// pixel has 400-byte rows and counts 40000.
			return value.getRowBytes() * value.getHeight();
		}
	};
	/** Daemon threads, so pending downloads never keep the process alive. */
	private static final ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "BitmapManager");
			thread.setDaemon(true);
			return thread;
		}
	});

	/**
	 * The URL each view is waiting for, so a recycled list row only gets the image it asked for
	 * last.
	 */
	private static final Map<ImageView, String> pending = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	private Bitmap defaultBmp;
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * defaultBmp is shown while loading and when loading fails; it may be null, in which case the
	 * view is left as it is.
	 */
	public BitmapManager(Bitmap defaultBmp) {
		this.defaultBmp = defaultBmp;
	}

	/**
	 * Shows the image at url in imageView. A width and height both above 0 scale the downloaded
	 * image to that size; 0 keeps its own size. A null or empty url shows the default bitmap.
	 */
	public void loadBitmap(final String url, final ImageView imageView, final int width, final int height) {
		if (imageView == null) {
			return;
		}
		if (url == null || url.trim().length() == 0) {
			// Clearing the entry stops an earlier download for this view from replacing the
			// default.
			pending.remove(imageView);
			showDefault(imageView);
			return;
		}
		// The key includes the size, so scaled and unscaled copies of one url are cached apart.
		Bitmap cached = cache.get(cacheKey(url, width, height));
		if (cached != null) {
			pending.remove(imageView);
			imageView.setImageBitmap(cached);
			return;
		}
		// Recorded before the task starts, so the check on the UI thread always finds it.
		pending.put(imageView, url);
		showDefault(imageView);
		pool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, width, height);
				if (bitmap != null) {
					cache.put(cacheKey(url, width, height), bitmap);
				}
				// Views are touched only on the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been handed another url meanwhile.
						if (!url.equals(pending.get(imageView))) {
							return;
						}
						pending.remove(imageView);
						// A failed download leaves the default bitmap in place.
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private void showDefault(ImageView imageView) {
		if (defaultBmp != null) {
			imageView.setImageBitmap(defaultBmp);
		}
	}

	private static String cacheKey(String url, int width, int height) {
		// Url u at 80x60 gives "u#80x60"; a width or height of 0 gives plain u.
		return (width > 0 && height > 0) ? url + "#" + width + "x" + height : url;
	}

	/**
	 * Returns null on any failure, so the default bitmap stays shown.
	 */
	private static Bitmap download(String url, int width, int height) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = NetUtil.getConnection(url);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoInput(true);
			// Any status other than 200 counts as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.d("BitmapManager", "HTTP " + connection.getResponseCode() + " for " + url);
				return null;
			}
			in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap != null && width > 0 && height > 0) {
				// Stretches to exactly width by height; the aspect ratio is not kept.
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
			return bitmap;
		} catch (Exception e) {
			Logger.d("BitmapManager", "load failed: " + url + " " + e);
			return null;
		} catch (OutOfMemoryError e) {
			// An Error is not caught by the Exception branch; dropping the cache frees memory for
			// later loads.
			cache.evictAll();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
