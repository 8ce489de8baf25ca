// Stand-in for UTakePhoto's TakePhotoManager (com.sl.utakephoto.manager, UTakePhoto library, not served by any
// registry). build() starts the camera (ACTION_IMAGE_CAPTURE, whose picture comes back in the result's "data" extra)
// or the album (ACTION_PICK of images) from a hidden fragment added to the activity, which gets the activity result.
// A picture is then cropped and/or compressed as set into a JPEG in the cache folder; the result's Uri list goes to
// takeSuccess, a cancelled pick to takeCancel, and any failure to takeFailure.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class TakePhotoManager {
    private static final String FRAGMENT_TAG = "utakephoto_result_fragment";

    private final Activity activity;
    private boolean camera;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    TakePhotoManager(Activity activity) {
        this.activity = activity;
    }

    public TakePhotoManager openCamera() {
        camera = true;
        return this;
    }

    public TakePhotoManager openAlbum() {
        camera = false;
        return this;
    }

    public TakePhotoManager setCrop(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    public TakePhotoManager setCompressConfig(CompressConfig compressConfig) {
        this.compressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        ResultFragment fragment = new ResultFragment();
        fragment.manager = this;
        fragment.result = result;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private Intent pickIntent() {
        if (camera) {
            // This camera intent carries no EXTRA_OUTPUT, so only the small thumbnail in the
            // "data" extra comes back. UTakePhoto passes an output Uri and gets the full-size
            // picture.
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private Uri process(Context context, Intent data) throws Exception {
        Bitmap bitmap;
        if (camera) {
            bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                throw new TakeException("the camera returned no picture");
            }
        } else {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                throw new TakeException("the album returned no picture");
            }
            if (cropOptions == null && compressConfig == null) {
                return uri;
            }
            bitmap = decode(context, uri);
        }
        // Any CropOptions cuts out the centred square here, and withOwnCrop is ignored. UTakePhoto
        // instead shows a crop screen, either its own or the system one.
        if (cropOptions != null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int quality = 100;
        if (compressConfig != null) {
            quality = compressConfig.getQuality();
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > compressConfig.getMaxPixel()) {
                float scale = compressConfig.getMaxPixel() / (float) longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        File dir = new File(context.getCacheDir(), "utakephoto");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        if (compressConfig != null) {
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= compressConfig.getMaxPixel()) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new TakeException("the picture could not be read: " + uri);
        }
        return bitmap;
    }

    /**
     * The hidden fragment that starts the camera or album and gets its result.
     */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5a7e;

        TakePhotoManager manager;
        ITakePhotoResult result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (manager == null) {
                finish();
                return;
            }
            try {
                startActivityForResult(manager.pickIntent(), REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish();
                result.takeFailure(new TakeException("no app can take the picture: " + e.getMessage()));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Context context = getActivity();
            finish();
            if (resultCode != Activity.RESULT_OK) {
                result.takeCancel();
                return;
            }
            Uri uri;
            try {
                uri = manager.process(context, data);
            } catch (TakeException e) {
                result.takeFailure(e);
                return;
            } catch (Exception e) {
                result.takeFailure(new TakeException(String.valueOf(e.getMessage())));
                return;
            }
            result.takeSuccess(Collections.singletonList(uri));
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
