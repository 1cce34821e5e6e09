/*
 * Supplies PictureSelector with one shared ImageEngine that loads through Glide. The plain load
 * uses Glide's defaults. The preview load picks between an ordinary ImageView and a zoomable
 * long-image view by the bitmap's shape, and reports the start and end of loading to a callback.
 * Folder covers and grid thumbnails are fixed-size, centre-cropped loads. The engine keeps no
 * state, so one instance serves every caller.
 */
package com.ellevio.kindergarten.parent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ellevio.kindergarten.parent.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image loader that PictureSelector uses for its lists and previews, done with Glide.
 */
public class ImageEngineFactory {

    /**
     * Created once with the class; createImageEngine always returns this same object.
     */
    private static final ImageEngine ENGINE = new GlideEngine();

    private ImageEngineFactory() {
    }

    public static ImageEngine createImageEngine() {
        return ENGINE;
    }

    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // No size, crop or placeholder is set, so Glide's defaults for the ImageView apply.
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Preview: a long image (far taller than wide) goes into the zoomable long-image view,
         * any other image into the plain ImageView; the callback brackets the load.
         */
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // asBitmap forces a still bitmap, so its width and height can be measured when it
            // arrives.
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    // The super call sets the placeholder first, and the callback then shows the
                    // loading indicator.
                    super.onLoadStarted(placeholder);
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure the loading indicator is hidden, and the error drawable, if any,
                    // stays in the ImageView.
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    // The indicator is hidden before the null check, so it also goes away when no
                    // bitmap arrives.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    if (resource == null) {
                        return;
                    }
                    // isLong can only be true when a long-image view exists, so the calls on
                    // longImageView below never see null; MediaUtils decides from width and height
                    // alone.
                    boolean isLong = longImageView != null
                            && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    if (longImageView != null) {
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                    }
                    // After a bitmap arrives exactly one of the two views is visible; without a
                    // long-image view the ImageView always shows.
                    imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                    if (isLong) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        // The decoded bitmap is handed over as a cached source instead of being
                        // decoded again from the url. Quick-scale and zoom are on, and the minimum
                        // scale crops to fill the view.
                        longImageView.setImage(ImageSource.cachedBitmap(resource),
                                new ImageViewState(0, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }

        /** Album cover in the folder list: small, centre-cropped. */
        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // asBitmap means only a still frame is shown. The cover is decoded at 180 by 180
            // pixels and centre-cropped, with the placeholder shown until it arrives.
            Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions().override(180, 180).centerCrop()
                            .placeholder(R.drawable.picture_image_placeholder))
                    .into(imageView);
        }

        /** Thumbnail in the picture grid. */
        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Without asBitmap, Glide may return an animated drawable for a GIF. The thumbnail is
            // decoded at 200 by 200 pixels and centre-cropped.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().override(200, 200).centerCrop()
                            .placeholder(R.drawable.picture_image_placeholder))
                    .into(imageView);
        }
    }
}
