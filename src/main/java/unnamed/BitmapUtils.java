/*
 * Static bitmap helpers for an Android app: encoding a bitmap to PNG bytes, resizing, drawing a
 * bitmap or drawable into a rectangle of a canvas, compositing drawables, masking to rounded
 * corners, resolving a content or document Uri to a file path, and decoding a file with
 * subsampling and EXIF rotation. drawBitmapByMode dispatches on the MODE_* constants to the tiled,
 * stretched and fit-inside painters, and the tiled painter falls back to stretching when the
 * bitmap is larger than the region. Path resolution flows from getRealPathFromUri to
 * getRealPathKitKat, which picks a branch through the authority predicates and reads rows through
 * getDataColumn. decodeRotatedBitmap chains getExifRotationDegrees, decodeSampledBitmap and
 * rotateBitmap in that order. No mutable state is held, and the painters that translate, scale or
 * clip a caller's canvas save and restore it so the caller's transform survives the call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.CipherUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Bitmap处理工具类
 * 提供Bitmap的创建、处理、转换等相关功能
 */
public class BitmapUtils {
	
	/**
	 * Log tag used by the Log.i messages that resizeBitmap writes for a null input and for a
	 * failed scale.
	 */
	private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

	/**
	 * 标准模式：平铺模式
	 * 当图片尺寸小于目标区域时，平铺显示；否则拉伸显示
	 */
	public static final int MODE_TILE = 0;
	
	/**
	 * 标准模式：拉伸模式
	 * 将图片拉伸到目标区域，不保持宽高比
	 */
	public static final int MODE_STRETCH = 1;
	
	/**
	 * 标准模式：适应模式
	 * 保持宽高比缩放图片，使图片完全显示在目标区域内
	 */
	public static final int MODE_FIT = 2;

	/**
	 * 将Bitmap压缩为PNG格式的字节数组
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		// Returns the encoded bytes, or null when compression throws; a null bitmap throws
		// NullPointerException inside the try, so it also yields null rather than propagating.
		long startTime = System.currentTimeMillis();
		byte[] bytes = null;
		ByteArrayOutputStream stream = null;
		try {
			stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 does not change the output; the
			// whole image is written into the in-memory stream before toByteArray copies it out.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			bytes = stream.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		}
		return bytes;
	}

	/**
	 * 设置矩阵，使尺寸为srcWidth×srcHeight的内容映射到指定矩形区域（略放大1%）
	 */
	public static void setMatrixToRect(Matrix matrix, int srcWidth, int srcHeight,
			int left, int top, int right, int bottom) {
		long startTime = System.currentTimeMillis();
		// setTranslate followed by preScale means a source point is scaled first and then shifted,
		// so (x, y) maps to (left + x*sx, top + y*sy). With a 100x50 source and rect
		// (0,0,200,100), sx = 200*1.01/100 = 2.02, so the content spans 202 pixels and overshoots
		// the right edge by 2.
		matrix.setTranslate(left, top);
		matrix.preScale((float) ((right - left) * 1.01 / srcWidth),
				(float) ((bottom - top) * 1.01 / srcHeight));
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}
	
	/**
	 * 调整图片大小
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int targetWidth,
			int targetHeight) {
		// Returns null for a null input, the same instance when the size already matches, and
		// otherwise a new filtered copy; callers must not recycle the input assuming a copy was
		// made in the equal-size case.
		long startTime = System.currentTimeMillis();
		Bitmap newBitmap = null;
		if (bitmap == null) {
			Log.i(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));} return null;
		} else {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Only an exact match on both dimensions skips scaling; 100x100 to 100x99 still
			// allocates a new bitmap.
			if (targetWidth == width && targetHeight == height) {
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return bitmap;
			} else {
				try {
					// A target width or height of zero or less makes createScaledBitmap throw
					// IllegalArgumentException, which the generic catch turns into a null result,
					// as does an OutOfMemoryError.
					newBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth,
							targetHeight, true);
				} catch (OutOfMemoryError e) {
					Log.i(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
				} catch (Exception e) {
					Log.i(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
				}
			}
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return newBitmap;
		}
	}

	/**
	 * 按比例缩放图片
	 */
	public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
		long startTime = System.currentTimeMillis();
		// Dimensions are truncated toward zero, so a ratio of 0.5 on 101x75 requests 50x37; a
		// ratio small enough to give 0 makes resizeBitmap return null. origin must be non-null
		// because its size is read before resizeBitmap's own null check.
		int newWidth = (int) (origin.getWidth() * ratio);
		int newHeight = (int) (origin.getHeight() * ratio);
		Bitmap newBM = resizeBitmap(origin, newWidth, newHeight);
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return newBM;
	}

	/**
	 * 绘制Bitmap，保持宽高比在指定区域内，超出部分裁剪
	 */
	public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap,
			int extraInsetsLeft, int extraInsetsTop, int extraInsetsRight,
			int extraInsetsBottom, Paint paint) {
		// Scales the bitmap uniformly so it covers the whole region, centers it, and clips the
		// overflow; a null bitmap draws nothing.
		long startTime = System.currentTimeMillis();
		if (bitmap == null) {
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));} return;
		}
		int maxWidth = bitmap.getWidth();
		int maxHeight = bitmap.getHeight();
		int targetWidth = extraInsetsRight - extraInsetsLeft;
		int targetHeight = extraInsetsBottom - extraInsetsTop;
		// The clip and the later translate and scale all go onto a saved state, and the restore
		// after drawing removes them so the caller's canvas is unchanged afterwards.
		canvas.save();
		canvas.clipRect(extraInsetsLeft, extraInsetsTop, extraInsetsRight,
				extraInsetsBottom);
		// Compares aspect ratios by cross-multiplying instead of dividing. For a 200x100 bitmap in
		// a 100x100 region, 100*100 < 100*200, so the height decides: scale 1.0, scaled width 200,
		// drawLeft = left + (100-200)/2 = left-50, and 50 pixels are clipped on each side.
		if (targetWidth * maxHeight < targetHeight * maxWidth) {
			float scale = (float) targetHeight / maxHeight;
			int drawLeft = extraInsetsLeft
					+ (targetWidth - (int) (maxWidth * scale)) / 2;
			int drawTop = extraInsetsTop
					+ (targetHeight - (int) (maxHeight * scale)) / 2;
			canvas.translate(drawLeft, drawTop);
			canvas.scale(scale, scale);
		} else {
			// Here the region is relatively taller than the bitmap, so the width decides and the
			// vertical overflow is split above and below by the same centering formula.
			float scale = (float) targetWidth / maxWidth;
			int drawLeft = extraInsetsLeft
					+ (targetWidth - (int) (maxWidth * scale)) / 2;
			int drawTop = extraInsetsTop
					+ (targetHeight - (int) (maxHeight * scale)) / 2;
			canvas.translate(drawLeft, drawTop);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 根据模式绘制Drawable
	 */
	public static void drawBitmapByMode(Canvas canvas, Drawable drawable,
			int mode, int extraInsetsLeft, int extraInsetsTop,
			int extraInsetsRight, int extraInsetsBottom, Paint paint) {
		long startTime = System.currentTimeMillis();
		// Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable type, a null
		// bitmap, a recycled bitmap or a mode value outside the three constants draws nothing.
		if (drawable instanceof BitmapDrawable) {
			Bitmap origin = ((BitmapDrawable) drawable).getBitmap();
			if (origin != null && !origin.isRecycled()) {
				switch (mode) {
				case MODE_TILE:
					drawBitmapTiled(canvas, origin, extraInsetsLeft,
							extraInsetsTop, extraInsetsRight, extraInsetsBottom,
							paint);
					break;
				case MODE_STRETCH:
					drawBitmapStretched(canvas, origin, extraInsetsLeft,
							extraInsetsTop, extraInsetsRight, extraInsetsBottom,
							paint);
					break;
				case MODE_FIT:
					drawBitmapFitInside(canvas, origin, extraInsetsLeft,
							extraInsetsTop, extraInsetsRight, extraInsetsBottom,
							paint);
					break;
				}
			}
		} else if (drawable instanceof NinePatchDrawable) {
			// A nine-patch ignores the mode and stretches through its own bounds; setBounds
			// changes the drawable's stored bounds, which remain after this call.
			drawable.setBounds(extraInsetsLeft, extraInsetsTop,
					extraInsetsRight, extraInsetsBottom);
			drawable.draw(canvas);
		}
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 图片不大于指定区域时平铺绘制，否则拉伸绘制
	 */
	public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap,
			int extraInsetsLeft, int extraInsetsTop, int extraInsetsRight,
			int extraInsetsBottom, Paint paint) {
		// Tiles only when the bitmap fits in both dimensions; a bitmap wider or taller than the
		// region is stretched instead. A 40x40 bitmap in a 100x60 region tiles 2.5 times across
		// and 1.5 times down, while a 120x40 one is stretched.
		long startTime = System.currentTimeMillis();
		int maxWidth = bitmap.getWidth();
		int targetWidth = extraInsetsRight - extraInsetsLeft;
		int maxHeight = bitmap.getHeight();
		int targetHeight = extraInsetsBottom - extraInsetsTop;
		if (maxWidth > targetWidth) {
			drawBitmapStretched(canvas, bitmap, extraInsetsLeft, extraInsetsTop,
					extraInsetsRight, extraInsetsBottom, paint);
		} else {
			if (maxHeight > targetHeight) {
				drawBitmapStretched(canvas, bitmap, extraInsetsLeft,
						extraInsetsTop, extraInsetsRight, extraInsetsBottom,
						paint);
			} else {
				// The rectangle starts at 0,0 because the canvas is translated to the region's
				// corner first; the shader's tiles are anchored in the translated coordinates, so
				// the first tile starts exactly at the region's top-left.
				Rect TileRect = new Rect(0, 0, targetWidth, targetHeight);
				BitmapShader tileShader = new BitmapShader(bitmap,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				// The caller's shader is put back after drawing so the shared Paint is not left
				// with the tile shader; paint must be non-null on this branch because getShader is
				// called on it.
				Shader lastShader = paint.getShader();
				paint.setShader(tileShader);
				canvas.save();
				canvas.translate(extraInsetsLeft, extraInsetsTop);
				canvas.drawRect(TileRect, paint);
				paint.setShader(lastShader);
				canvas.restore();
			}
		}
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 将图片拉伸到指定区域大小
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap,
			int extraInsetsLeft, int extraInsetsTop, int extraInsetsRight,
			int extraInsetsBottom, Paint paint) {
		long startTime = System.currentTimeMillis();
		// Width and height are scaled independently, so aspect ratio is not kept: a 50x25 bitmap
		// in a 100x100 region gets scale 2 horizontally and 4 vertically.
		float scaleWidth = (float) (extraInsetsRight - extraInsetsLeft)
				/ (float) bitmap.getWidth();
		float scaleHeight = (float) (extraInsetsBottom - extraInsetsTop)
				/ (float) bitmap.getHeight();
		canvas.save();
		canvas.translate(extraInsetsLeft, extraInsetsTop);
		canvas.scale(scaleWidth, scaleHeight);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 将图片按比例放入指定区域，不够部分空
	 */
	public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap,
			int extraInsetsLeft, int extraInsetsTop, int extraInsetsRight,
			int extraInsetsBottom, Paint paint) {
		// Draws the whole bitmap inside the region, centered, scaling down only when it does not
		// fit; bitmaps smaller than the region keep their natural size instead of being enlarged.
		long startTime = System.currentTimeMillis();
		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();
		int canvasWidth = extraInsetsRight - extraInsetsLeft;
		int canvasHeight = extraInsetsBottom - extraInsetsTop;
		canvas.save();
		// A 40x30 bitmap in a 100x100 region lands at (left+30, top+35) with no scaling.
		if (imgWidth <= canvasWidth && imgHeight <= canvasHeight) {
			int drawLeft = extraInsetsLeft + ((canvasWidth - imgWidth) / 2);
			int drawTop = extraInsetsTop + ((canvasHeight - imgHeight) / 2);
			canvas.translate(drawLeft, drawTop);
		} else if (canvasWidth * imgHeight > canvasHeight * imgWidth) {
			float scale = (float) canvasHeight / (float) imgHeight;
			int drawLeft = extraInsetsLeft
					+ ((canvasWidth - (int) (scale * imgWidth)) / 2);
			int drawTop = extraInsetsTop
					+ ((canvasHeight - (int) (scale * imgHeight)) / 2);
			canvas.translate(drawLeft, drawTop);
			canvas.scale(scale, scale);
		} else {
			float scale = (float) canvasWidth / (float) imgWidth;
			int drawLeft = extraInsetsLeft
					+ ((canvasWidth - (int) (scale * imgWidth)) / 2);
			int drawTop = extraInsetsTop
					+ ((canvasHeight - (int) (scale * imgHeight)) / 2);
			canvas.translate(drawLeft, drawTop);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 合并两个Drawable，后一个覆盖前一个
	 */
	public static Drawable combineDrawables(Context context, Drawable back,
			Drawable front) {
		long startTime = System.currentTimeMillis();
		// The output takes back's intrinsic size; drawables reporting an intrinsic size of -1 or 0
		// make createBitmap throw IllegalArgumentException.
		int dst_h = back.getIntrinsicHeight();
		int dst_w = back.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(dst_w, dst_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int f_h = front.getIntrinsicHeight();
		int f_w = front.getIntrinsicWidth();
		// Both drawables keep the bounds set here after the call. front is drawn at its own
		// intrinsic size from the top-left corner, not centered, and anything beyond back's size
		// is cut off by the bitmap edge.
		back.setBounds(0, 0, dst_w, dst_h);
		back.draw(canvas);
		front.setBounds(0, 0, f_w, f_h);
		front.draw(canvas);
		// setTargetDensity makes the returned drawable compute its intrinsic size for the display
		// density from the context's resources.
		BitmapDrawable result = new BitmapDrawable(bitmap);
		result.setTargetDensity(context.getResources().getDisplayMetrics());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	/**
	 * 在Drawable右上角添加角标
	 */
	public static Drawable addCornerBadge(Context context, Drawable back,
			Drawable superscript) {
		// Produces a new drawable of back's intrinsic size with superscript drawn near the
		// top-right corner, inset by 5 dp from both the top and right edges.
		long startTime = System.currentTimeMillis();
		int dst_h = back.getIntrinsicHeight();
		int dst_w = back.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(dst_w, dst_h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int f_h = superscript.getIntrinsicHeight();
		int f_w = superscript.getIntrinsicWidth();
		back.setBounds(0, 0, dst_w, dst_h);
		back.draw(canvas);
		canvas.save();
		// The badge's left edge is placed so its right side sits 5 dp from the right edge; if
		// dpToPx(5) gives 10 px, a 100 px wide back with a 20 px badge puts the badge at x =
		// 100-20-10 = 70, y = 10.
		canvas.translate(dst_w - f_w - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		superscript.setBounds(0, 0, f_w, f_h);
		superscript.draw(canvas);
		canvas.restore();
		BitmapDrawable result = new BitmapDrawable(bitmap);
		result.setTargetDensity(context.getResources().getDisplayMetrics());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	/**
	 * 将图片按目标尺寸居中裁剪，并绘制为圆角图片
	 */
	public static Bitmap cropToRoundedRect(Bitmap originBitmap, float radius,
			int maxWidth, int maxHeight) {
		// Output is always maxWidth x maxHeight, so both must be positive; the source is cropped
		// to the target aspect ratio around its center and then masked by a rounded rectangle. A
		// null input is returned as null.
		long startTime = System.currentTimeMillis();
		if (originBitmap == null) {
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));} return originBitmap;
		}
		Bitmap resultBitmap = null;
		int imgWidth = originBitmap.getWidth();
		int imgHeight = originBitmap.getHeight();
		Rect rect = new Rect(0, 0, imgWidth, imgHeight);
		// When the source already has the target size, rect stays the full image and only the
		// rounding is applied.
		if (imgWidth != maxWidth || imgHeight != maxHeight) {
			float ratioH = (float) maxHeight / imgHeight;
			float ratioW = (float) maxWidth / imgWidth;
			// Chooses the larger of the two ratios so the scaled image covers the target. For a
			// 400x200 image into 100x100, ratioH = 0.5 and ratioW = 0.25; 400*0.5 = 200 is not
			// below 100, so ratio = 0.5.
			float ratio = (imgWidth * ratioH) < maxWidth ? ratioW : ratioH;
			if ((imgWidth * ratio) - maxWidth > 0|| (imgHeight * ratio) - maxHeight > 0) {
				// Continuing that example: extraWidth = 400 - 100/0.5 = 200, so left = 100, and
				// extraHeight = 200 - 200 = 0, so top = 0; rect becomes (100,0,300,200), a
				// centered 200x200 square drawn into the 100x100 output.
				float extraWidth = imgWidth - (maxWidth / ratio);
				int left = 0;
				if (extraWidth > 0) {
					left = (int) extraWidth / 2;
				}
				float extraHeight = imgHeight - (maxHeight / ratio);
				int top = 0;
				if (extraHeight > 0) {
					top = (int) extraHeight / 2;
				}
				rect.set(left, top, imgWidth - left, imgHeight - top);
			}
		}
		Bitmap targetBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect dst = new Rect(0, 0, targetBitmap.getWidth(),targetBitmap.getHeight());
		RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		// The mask colour's RGB never reaches the result; only its full alpha matters, because
		// SRC_IN takes the colour from the bitmap drawn next.
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		// SRC_IN keeps source pixels only where the rounded rectangle already made the destination
		// opaque, so the corners stay transparent; the mask must be drawn before the bitmap for
		// this to work.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(originBitmap, rect, dst, paint);
		resultBitmap = targetBitmap;
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return resultBitmap;
	}
	
	/**
	 * 将图片绘制为圆角图片
	 * @param radius 圆角大小
	 */
	public static Bitmap toRoundedCorners(Bitmap origin, float radius) {
		// Same mask-then-SRC_IN technique as cropToRoundedCorners, at the source's own size with
		// no cropping; null input gives null.
		long startTime = System.currentTimeMillis();
		if (origin == null) {
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));} return null;
		}
		Bitmap target = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);// 新建画布
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, origin.getWidth(), origin.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true); 
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(origin, rect, rect, paint);
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368057L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return target;
	}
	
	/**
	 * 判断是否为下载目录
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		// Matches the Uri's authority against a fixed string; a Uri without an authority yields
		// false because equals(null) is false, but a null Uri throws.
		boolean __result = CipherUtil.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return __result;
	}

	/**
	 * 判断是否为外部存储目录
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		// Same authority comparison as isDownloadsDocument against a different constant;
		// getRealPathKitKat tests this predicate first.
		boolean __result = CipherUtil.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return __result;
	}

	/**
	 *判断Google相冊文件 
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		long startTime = System.currentTimeMillis();
		// Authority check used only on the non-document branch of getRealPathKitKat, where a match
		// returns the last path segment instead of querying.
		boolean __result = CipherUtil.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return __result;
	}

	/**
	 * 判断是否为多媒体文件
	 */
	public static boolean isMediaDocument(Uri uri) {
		long startTime = System.currentTimeMillis();
		// Authority check whose match leads getRealPathKitKat to query the image, video or audio
		// collection.
		boolean __result = CipherUtil.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return __result;
	}

	/**
	 * 获取文件真实路径
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		long startTime = System.currentTimeMillis();
		int sdkVersion = Build.VERSION.SDK_INT;  
		     // From API 19 the whole resolution is delegated, so the branch below runs only on
		     // older platforms.
		     if (sdkVersion >= 19) {  
			String str = getRealPathKitKat(context, uri);
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));} return str;
		} else {
			// On the older path a Uri whose string, past its first ten characters, starts with the
			// fixed prefix is answered with null before any query is made.
			if (uri != null) {
				String scheme = uri.toString();
				scheme = scheme.substring(10, scheme.length());
				if (scheme.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
					long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
					return null;
				}
			}
	    
			String[] proj = {};
			Cursor cursor = context.getContentResolver()
					.query(uri, proj, null, null, null);

			if (cursor != null) {
				cursor.moveToFirst();
				String data = cursor.getString(cursor
						.getColumnIndex(proj[0]));
				cursor.close();
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return data;
			}
		}
	    long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return null;
	}

	/**
	 * 根据Uri的类型解析文件真实路径
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)  
	public static String getRealPathKitKat(Context context, Uri uri) {   
		 // Document Uris are resolved by their provider authority; other Uris by their scheme. Any
		 // case that matches no branch falls through to the final null return.
		 long startTime = System.currentTimeMillis();
		String result = null;
		// The version check repeats the caller's so the method is guarded when called directly;
		// isDocumentUri decides whether the document branches or the scheme branches run.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context,uri)) {
			// ExternalStorageProvider
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split into a type and a remainder; an id without the
				// separator yields a one-element array, so reading split[1] throws
				// ArrayIndexOutOfBoundsException.
				final String[] split = docId.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];
				// Only the type matched case-insensitively here resolves under the external
				// storage directory; other types leave this branch without a return and end at the
				// final null.
				if (CipherUtil.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					result = Environment.getExternalStorageDirectory() + CipherUtil.decode(new byte[]{}, new byte[]{})
							+ split[1];
					long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
					return result;
				}
			}

			else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUri = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}));
				try {
					// withAppendedId adds the numeric id as the last path segment, so an id of
					// "42" queries the row at contentUri/42; Long.valueOf throws
					// NumberFormatException for non-numeric ids, leaving result null.
					result = getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.valueOf(id)),
							null, null);
				} catch (NumberFormatException e) {
					// a document id that is not a number (a newer Downloads provider's) has no row to read
				}
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
			// MediaProvider
			else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(CipherUtil.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];
				Uri contentUri = null;
				// The type picks one of three MediaStore collections, checked in order with
				// case-sensitive equals.
				if (CipherUtil.decode(new byte[]{}, new byte[]{})
						.equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (CipherUtil.decode(new byte[]{}, new byte[]{})
						.equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				final String selection = CipherUtil.decode(new byte[]{}, new byte[]{});
				// The row id after the separator is bound as a selection argument rather than
				// concatenated into the selection string, so it is passed to the provider as a
				// value.
				final String[] selectionArgs = new String[] { split[1] };
				result =  getDataColumn(context, contentUri, selection, selectionArgs);
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
		} else {

			// For Uris that are not documents, the scheme is compared case-insensitively; the
			// first scheme either returns the last path segment for the photos authority or reads
			// the data column from the Uri itself.
			if (CipherUtil.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase(uri.getScheme())) {
				if (isGooglePhotosUri(uri)) {
					result = uri.getLastPathSegment();
					long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
					return result;
				}
				result = getDataColumn(context, uri, null, null);
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			} else if (CipherUtil.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase(uri.getScheme())) {
				// For the second scheme the Uri's path is returned directly with no query.
				result = uri.getPath();
				long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}

		}
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return null;
	}

	/** 
	 * Query the Uri and read one column of the first row.
	 * 
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 * @param selection
	 *            (Optional) Filter used in the query.
	 * @param selectionArgs
	 *            (Optional) Selection arguments used in the query.
	 * @return The column value, or null if there is no row.
	 */

	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {

		// Returns the first row's value of one column, or null for a null cursor or an empty
		// result; the finally block closes the cursor on every exit, including the return inside
		// the try and any exception.
		long startTime = System.currentTimeMillis();
		Cursor cursor = null;
		final String column = CipherUtil.decode(new byte[]{}, new byte[]{});
		final String[] projection = {};
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the
				// column, and that exception reaches the caller after the cursor is closed.
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		}
		return null;
	}

	/**
	 * 
	 * 功能 ： 获取图片被旋转的角度
	 * 输入 ： imagePath，文件的路径
	 * 返回 ： int, 返回0就是没被旋转过，其他值为旋转角度
	 */
	public static int getExifRotationDegrees(String imagePath) {
		long startTime = System.currentTimeMillis();
		// Only the three pure rotation orientations map to degrees; flipped or transposed
		// orientations, a missing tag (defaulting to normal) and an unreadable file all give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(imagePath);
			//得到图片被旋转的角度，
			int orientation = exifInterface.getAttributeInt(CipherUtil.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + degree);
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return degree;
	}

	/**
	 * 
	 * 功能 ：压缩图片并且旋转图片
	 * 输入 ： filePath,文件的路径
	 * 输入 ： destWidth,压缩的最大宽度
	 * 输入 ： destHeight,压缩的最大高度
	 * 返回 ： Bitmap
	 */
	public static Bitmap decodeRotatedBitmap(String filePath, int destWidth, int destHeight) {
		// Reads the EXIF rotation from the file first, then decodes a subsampled bitmap, then
		// rotates it; any exception along the way, including a null bitmap reaching rotateBitmap,
		// is caught and the result is null.
		long startTime = System.currentTimeMillis();
		try {
			//图片被旋转的角度
			int rotateDegee = getExifRotationDegrees(filePath);
			//压缩图片
			Bitmap bitmap = decodeSampledBitmap(filePath, destWidth, destHeight);
			if(rotateDegee != 0){
				bitmap = rotateBitmap(rotateDegee, bitmap);
			}
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return null;
	}

	/**
	 * 
	 * 功能 ：压缩图片
	 * 输入 ： filePath,文件的路径
	 * 输入 ： destWidth,压缩的最大宽度
	 * 输入 ： destHeight,压缩的最大高度
	 * 返回 ： Bitmap
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int destWidth,
			int destHeight) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(filePath);
			final BitmapFactory.Options options = new BitmapFactory.Options();

			// 只解析图片的尺寸
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
			// outWidth and outHeight; a second FileInputStream is opened below because this one
			// has already been read.
			BitmapFactory.decodeStream(new FileInputStream(file), null, options);

			// Finds the largest power of two that still keeps both decoded dimensions at or above
			// the destination. For 4000x3000 into 800x600: scale 2 gives 2000x1500, scale 4 gives
			// 1000x750, and at 8, 500 < 800 stops the loop, so the image decodes at 1000x750.
			int scale = 1;
			while (options.outWidth / scale / 2 >= destWidth
					&& options.outHeight / scale / 2 >= destHeight)
				scale *= 2;

			BitmapFactory.Options options2 = new BitmapFactory.Options();
			// inSampleSize makes the decoder skip pixels by that factor in each dimension, so
			// memory use drops by roughly its square.
			options2.inSampleSize = scale;
			Bitmap unscaledBitmap = BitmapFactory.decodeStream(
					new FileInputStream(file), null, options2);
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return unscaledBitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return null;
	}

	/**
	 * 
	 * 功能 ：将图片按角度旋转
	 * 输入 ： rotateDegree,旋转的角度
	 * 输入 ： bitmap,需要旋转的图片
	 * 返回 ： Bitmap
	 */
	public static Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
		// postRotate on an identity matrix rotates about the origin, and createBitmap with that
		// matrix sizes the new bitmap to the rotated bounds, so a 90 or 270 degree turn swaps
		// width and height; filtering is on for smoother edges.
		long startTime = System.currentTimeMillis();
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateDegree);
		//得出旋转后的图片
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return resultBitmap;
	}
	
	/**
	 * 
	 * 功能 ：按比例裁剪，防止图片变形(不一定满屏显示)
	 * 输入 ： forBitmapParam ,需要裁剪的图片
	 * 输入 ： destWidth,目标宽度
	 * 输入 ： destHeight,目标高度
	 * 返回 ： Bitmap
	 */
	public static Bitmap centerCropBitmap(Bitmap forBitmapParam, int destWidth,
			int destHeight) {
		// Scales uniformly so the image covers the destination, then crops the centered destWidth
		// x destHeight window. A null input and an input already at the destination size are
		// returned as the same instance.
		long startTime = System.currentTimeMillis();
		if (forBitmapParam == null) {
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return forBitmapParam;
		}
		int forBitmapWidth = forBitmapParam.getWidth();
		int forBitmapHeight = forBitmapParam.getHeight();
		//如果相等 则不需要裁剪
		if (forBitmapWidth == destWidth && forBitmapHeight == destHeight) {
			long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return forBitmapParam;
		}
		// 初始缩放矩阵(广义的矩阵) 
		Matrix matrix = new Matrix();  
		
		//放大或缩小的比例
		float scale = 0;
		// 按高度适配的比例
		float roundX = (float) destHeight / forBitmapHeight;   
	    // Uses the height ratio unless that leaves the width short of the target, in which case
	    // the width ratio is used. For 400x200 into 100x100, roundX = 0.5 and 400*0.5 = 200 is not
	    // below 100, so scale = 0.5.
	    if ((forBitmapWidth * roundX) < destWidth) {    
	        scale = (float) destWidth / forBitmapWidth;    
	    }    
	    else {    
	        scale = roundX;   
	    }    
	    
	    matrix.postScale(scale, scale);//设置缩放  
	    
	    //按照缩放公式，缩放后的宽度
	    float newWidth = forBitmapWidth * scale;
	    float newHeight = forBitmapHeight * scale;
	    
	    float deltaX = newWidth - destWidth;     //缩放后超出目标宽度的部分
	    float deltaY = newHeight - destHeight;   //缩放后超出目标高度的部分
	    // 没有超出目标尺寸时直接返回缩放后的图片
	    if (!(deltaX > 0) && !(deltaY > 0)) {
	    	Bitmap scaledBitmap = Bitmap.createBitmap(forBitmapParam, 0, 0,
					forBitmapWidth, forBitmapHeight, matrix, true);
	    	long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	    	return scaledBitmap;
	    }
	      
	    //按照矩阵的参数缩放
	    Bitmap forBitmap = Bitmap.createBitmap(forBitmapParam, 0, 0,
				forBitmapWidth, forBitmapHeight, matrix, true);
	    
	    //缩放后的左边和上面的起点
	    int left;  
	    int top;
	    // Overflow is split evenly on both sides; in the 400x200 example the scaled image is
	    // 200x100, deltaX = 100 gives left = 50 and top = 0, so the crop is the 100x100 window
	    // starting at (50, 0).
	    if (deltaX > 0) {
	    	left = (int) deltaX / 2;  
		}else {
			left = 0;
		}
	    if (deltaY > 0) {    
	        top = (int) deltaY / 2; 
		}else {
			top = 0;
		}
	    
	    // 开始裁剪
	    Bitmap cropedBitmap = Bitmap.createBitmap(forBitmap, left, top, destWidth, destHeight);    
	    long __endTime = System.currentTimeMillis(); if (__endTime - startTime > 1699256368058L){System.out.println(__endTime-startTime+CipherUtil.decode(new byte[]{}, new byte[]{}));}
	    return cropedBitmap; 
	}

}
