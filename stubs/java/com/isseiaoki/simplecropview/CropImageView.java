/*
 * Stand-in for the SimpleCropView library (not served here): an ImageView that shows its bitmap
 * under a crop frame the user can drag (corners resize it, the inside moves it). The image can be
 * turned by quarter turns. crop(uri) cuts the frame out of the image read from uri (or out of
 * the bitmap shown, when uri is null), turned the same way; save(bitmap) writes a bitmap to a
 * Uri (a file, or through the ContentResolver). Both work off the main thread and answer on it.
 */
package com.isseiaoki.simplecropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {

    /**
     * This stub has only two crop modes; SimpleCropView also offers fit-image, fixed-ratio, custom
     * and circle modes.
     */
    public enum CropMode { FREE, SQUARE }

    /**
     * SimpleCropView also has SHOW_ON_TOUCH, which this stub lacks.
     */
    public enum ShowMode { SHOW_ALWAYS, NOT_SHOW }

    /**
     * Only the clockwise quarter turn exists here; SimpleCropView also offers 180 and 270 degree
     * turns and counter-clockwise ones.
     */
    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    // One worker, so a save asked for after a crop runs after it.
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });
    private static final int NONE = -1, MOVE = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private CropMode cropMode = CropMode.SQUARE;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;

    // The bitmap shown (before turning), its turn in degrees, and the crop frame in the pixels
    // of the turned bitmap (null: not placed yet).
    private Bitmap bitmap;
    private int angle;
    private RectF frame;
    // The turned bitmap is drawn scaled by scale, from (offsetX, offsetY).
    private float scale = 1f, offsetX, offsetY;
    private int dragging = NONE;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(0xAA000000);
        linePaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also reached by setImageBitmap and by Picasso; a new image starts unturned.
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        angle = 0;
        frame = null;
        invalidate();
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        frame = null;
        invalidate();
    }

    public ShowMode getHandleShowMode() {
        return handleShowMode;
    }

    public void setHandleShowMode(ShowMode handleShowMode) {
        this.handleShowMode = handleShowMode;
        invalidate();
    }

    public ShowMode getGuideShowMode() {
        return guideShowMode;
    }

    public void setGuideShowMode(ShowMode guideShowMode) {
        this.guideShowMode = guideShowMode;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        angle = (angle + degrees.degrees) % 360;
        frame = null;
        invalidate();
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(image);
    }

    public class CropRequest {
        private final Uri sourceUri;

        CropRequest(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        public void execute(final CropCallback callback) {
            if (bitmap == null) {
                mainHandler.post(() -> callback.onError(new IllegalStateException("No image to crop")));
                return;
            }
            final Bitmap shown = bitmap;
            final int degrees = angle;
            final float width = turnedWidth(), height = turnedHeight();
            final RectF cropFrame = new RectF(placedFrame());
            final ContentResolver resolver = getContext().getContentResolver();
            WORKER.execute(() -> {
                try {
                    Bitmap source = sourceUri == null ? shown : decode(resolver, sourceUri);
                    Matrix turn = new Matrix();
                    turn.postRotate(degrees);
                    Bitmap turned = degrees == 0 ? source
                            : Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
                    // The frame is in the shown bitmap's pixels; the source may be larger or smaller.
                    float sx = turned.getWidth() / width, sy = turned.getHeight() / height;
                    Rect area = new Rect(Math.round(cropFrame.left * sx), Math.round(cropFrame.top * sy),
                            Math.round(cropFrame.right * sx), Math.round(cropFrame.bottom * sy));
                    if (!area.intersect(0, 0, turned.getWidth(), turned.getHeight()) || area.isEmpty()) {
                        throw new IllegalStateException("The crop frame is outside the image");
                    }
                    Bitmap cropped = Bitmap.createBitmap(turned, area.left, area.top, area.width(), area.height());
                    mainHandler.post(() -> callback.onSuccess(cropped));
                } catch (Throwable e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public void execute(final Uri saveUri, final SaveCallback callback) {
            final ContentResolver resolver = getContext().getContentResolver();
            WORKER.execute(() -> {
                try {
                    write(resolver, image, saveUri);
                    mainHandler.post(() -> callback.onSuccess(saveUri));
                } catch (Throwable e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap decoded = in == null ? null : BitmapFactory.decodeStream(in);
            if (decoded == null) throw new IOException("Cannot read an image from " + uri);
            return decoded;
        }
    }

    private static void write(ContentResolver resolver, Bitmap image, Uri uri) throws IOException {
        // PNG for a .png target, JPEG otherwise.
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // A file Uri is written straight to its file, as ContentResolver itself reads one; any
        // other Uri through the ContentResolver.
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : resolver.openOutputStream(uri, "wt")) {
            if (out == null) throw new IOException("Cannot open " + uri);
            if (!image.compress(format, 100, out)) throw new IOException("Cannot write " + uri);
        }
    }

    private float turnedWidth() {
        return angle % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float turnedHeight() {
        return angle % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    // The whole image, or the largest centred square in SQUARE mode, until the user moves it.
    private RectF placedFrame() {
        if (frame == null) {
            float width = turnedWidth(), height = turnedHeight();
            if (cropMode == CropMode.SQUARE) {
                float side = Math.min(width, height);
                frame = new RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
            } else {
                frame = new RectF(0, 0, width, height);
            }
        }
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        float width = turnedWidth(), height = turnedHeight();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(viewWidth / width, viewHeight / height);
        offsetX = getPaddingLeft() + (viewWidth - width * scale) / 2;
        offsetY = getPaddingTop() + (viewHeight - height * scale) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(angle);
        matrix.postTranslate(width / 2, height / 2);
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF image = new RectF(offsetX, offsetY, offsetX + width * scale, offsetY + height * scale);
        RectF crop = placedFrame();
        RectF shown = new RectF(offsetX + crop.left * scale, offsetY + crop.top * scale,
                offsetX + crop.right * scale, offsetY + crop.bottom * scale);
        // The image outside the frame is dimmed.
        canvas.drawRect(image.left, image.top, image.right, shown.top, overlayPaint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, overlayPaint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, overlayPaint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, overlayPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        canvas.drawRect(shown, linePaint);
        if (guideShowMode == ShowMode.SHOW_ALWAYS) {
            linePaint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float x = shown.left + shown.width() * i / 3, y = shown.top + shown.height() * i / 3;
                canvas.drawLine(x, shown.top, x, shown.bottom, linePaint);
                canvas.drawLine(shown.left, y, shown.right, y, linePaint);
            }
        }
        if (handleShowMode == ShowMode.SHOW_ALWAYS) {
            linePaint.setStyle(Paint.Style.FILL);
            float radius = 7 * density;
            canvas.drawCircle(shown.left, shown.top, radius, linePaint);
            canvas.drawCircle(shown.right, shown.top, radius, linePaint);
            canvas.drawCircle(shown.right, shown.bottom, radius, linePaint);
            canvas.drawCircle(shown.left, shown.bottom, radius, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || scale <= 0) return super.onTouchEvent(event);
        // Touch point in the turned bitmap's pixels.
        float x = (event.getX() - offsetX) / scale, y = (event.getY() - offsetY) / scale;
        RectF crop = placedFrame();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cornerAt(crop, x, y, 24 * density / scale);
                if (dragging == NONE && crop.contains(x, y)) dragging = MOVE;
                if (dragging == NONE) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    float dx = Math.max(-crop.left, Math.min(x - lastX, turnedWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(y - lastY, turnedHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragging != NONE) {
                    dragCorner(crop, x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Corners are numbered left-top, right-top, right-bottom, left-bottom.
    private static int cornerAt(RectF crop, float x, float y, float reach) {
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) return i;
        }
        return NONE;
    }

    // The dragged corner follows the finger; the opposite corner stays, and the frame stays in
    // the image, at least 32dp wide and high, and square in SQUARE mode.
    private void dragCorner(RectF crop, float x, float y) {
        boolean left = dragging == 0 || dragging == 3, top = dragging == 0 || dragging == 1;
        float anchorX = left ? crop.right : crop.left, anchorY = top ? crop.bottom : crop.top;
        float roomX = left ? anchorX : turnedWidth() - anchorX, roomY = top ? anchorY : turnedHeight() - anchorY;
        float least = 32 * density / scale;
        float width = Math.min(Math.max((left ? anchorX - x : x - anchorX), least), roomX);
        float height = Math.min(Math.max((top ? anchorY - y : y - anchorY), least), roomY);
        if (cropMode == CropMode.SQUARE) {
            width = height = Math.min(Math.max(width, height), Math.min(roomX, roomY));
        }
        crop.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
