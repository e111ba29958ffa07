/*
 * Shrinks bitmaps in two independent ways. One scales an image through a matrix, either by an
 * integer divisor or to an exact size. The other re-encodes it as JPEG at falling quality until
 * the data is at most about 1 MB, then decodes it again with a sample size and the 16-bit RGB_565
 * pixel format.
 */
package com.android.lovegolf.untils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {

	/**
	 * 将制定的图片按比例缩小
	 *
	 * @param factor
	 *            : 缩小的比例
	 * @return bitmap为空时返回null
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap bitmap, int factor) {
		// Integer division truncates, so a 1000x600 image with factor 4 becomes 250x150; a factor
		// of 0 throws ArithmeticException.
		if (bitmap != null) {
			return scaleBitmap(bitmap, bitmap.getWidth() / factor,
					bitmap.getHeight() / factor);
		} else {
			return null;
		}
	}

	/**
	 * 将指定的图片缩小到指定的尺寸
	 *
	 * @param bitmap
	 *            : 指定的图片
	 * @param newWidth
	 *            : 新的宽度
	 * @param newHeight
	 *            : 新的高度
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// The float casts keep fractional ratios; with int division, shrinking a width of 1000 to
		// 250 would give a scale of 0 instead of 0.25.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);

		/* recreate the new Bitmap */
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return resizedBitmap;
	}

	/**
	 * 压缩图片
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
		// The test uses whole kilobytes, so another step happens only at 1025 KB or more; quality
		// stops at 20 even if the data is still larger.
		if (out.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			out.reset();// 重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);// 把压缩后的数据存放到baos中
			if (out.toByteArray().length / 1024 > 1024) {
				out.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
				if (out.toByteArray().length / 1024 > 1024) {
					out.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
					if (out.toByteArray().length / 1024 > 1024) {
						out.reset();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
						if (out.toByteArray().length / 1024 > 1024) {
							out.reset();
							bitmap.compress(Bitmap.CompressFormat.JPEG, 40,
									out);
							if (out.toByteArray().length / 1024 > 1024) {
								out.reset();
								bitmap.compress(Bitmap.CompressFormat.JPEG, 30,
										out);
								if (out.toByteArray().length / 1024 > 1024) {
									out.reset();
									bitmap.compress(Bitmap.CompressFormat.JPEG,
											20, out);
								}
							}
						}
					}
				}
			}
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				out.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		newOpts.inJustDecodeBounds = true;// 该属性设置为true只会加载图片的边框进来，并不会加载图片具体的像素点
		// This pass fills only outWidth and outHeight, but it still reads isBm to the end, which
		// is why a new stream is built before the real decode.
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 1600f;// 这里设置高度为1600f
		float ww = 960f;// 这里设置宽度为960f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// Only the longer side is checked against its limit: 2880x1920 gives be = 2880 / 960 = 3,
		// while a square image matches neither branch and keeps be = 1.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0) {
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		// RGB_565 takes two bytes per pixel and has no alpha, so transparency is lost.
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB888到RGB565
		// 重新声明一个ByteArrayInputStream，因为刚才isBm已经到了流的末尾了
		isBm = new ByteArrayInputStream(out.toByteArray());
		// decodeStream returns null if the data cannot be decoded; the bitmap passed in is only
		// reassigned here and is not recycled.
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return bitmap;
	}
}
