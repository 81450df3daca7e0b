package com.weldanex.medicaldoctorapp.tools.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 raw 资源复制成文件（首次使用时导入随包的数据库）
 */
public class RawFileCopy {

	/**
	 * Copies in 8192-byte chunks until read returns -1 at the end of the stream. On a read or
	 * write error both streams are closed and the partial file is deleted, so the next call copies
	 * again; the error is thrown on.
	 */
	public static void copy(Context context, int rawId, String filename) throws IOException {
		try (InputStream is = context.getResources().openRawResource(rawId);
				FileOutputStream fos = new FileOutputStream(filename)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
		} catch (IOException | RuntimeException e) {
			// The resources are already closed when this runs, so the partial file can be deleted.
			// An existing file at filename is overwritten by the copy.
			new File(filename).delete();
			throw e;
		}
	}
}
