/*
 * Runs a pick in two stages. On the main thread a PickerFragment is added to the host activity; it
 * gets the camera permission if needed, starts the camera or a gallery picker and emits a single
 * Result. On an io thread the Result becomes files under cache/rx_paparazzo2. Each image is
 * copied, or decoded, scaled to the Size's longest side and saved as JPEG, and then shrink()
 * re-compresses it down towards the byte limit. The builders only collect settings, and nothing
 * starts until the Observable is subscribed.
 */
package com.elbedor.utilities.rx_paparazzo2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.rx_paparazzo2.entities.FileData;
import com.elbedor.utilities.rx_paparazzo2.entities.Response;
import com.elbedor.utilities.rx_paparazzo2.entities.size.OriginalSize;
import com.elbedor.utilities.rx_paparazzo2.entities.size.Size;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks images for a screen (a FragmentActivity or an androidx Fragment) from the camera or the
 * gallery and hands back copies of them in the app's cache folder, scaled down to the chosen Size
 * and re-compressed until they fit the maximum file size. The picker Activity is started from a
 * headless fragment added to the host activity; the Observable emits one Response and completes.
 */
public final class RxPaparazzo {

    /**
     * Result codes for a refused camera permission, reported in Response.resultCode next to
     * Activity.RESULT_OK and RESULT_CANCELED. The first means the user may be asked again; the
     * second means they chose not to be asked.
     */
    public static final int RESULT_DENIED_PERMISSION = 2;
    public static final int RESULT_DENIED_PERMISSION_NEVER_ASK = 3;

    private RxPaparazzo() {
    }

    /**
     * ui must be a FragmentActivity or an androidx Fragment; pick() casts it accordingly.
     */
    public static <T> SingleSelectionBuilder<T> single(T ui) {
        return new SingleSelectionBuilder<>(ui);
    }

    public static <T> MultipleSelectionBuilder<T> multiple(T ui) {
        return new MultipleSelectionBuilder<>(ui);
    }

    /**
     * Picks one image, from the camera or the gallery.
     */
    public static class SingleSelectionBuilder<T> extends Builder<T, SingleSelectionBuilder<T>> {

        SingleSelectionBuilder(T ui) {
            super(ui);
        }

        /**
         * The options are kept but not applied: uCrop crops in its own Activity (UCropActivity),
         * which this app does not declare, so the picked image is returned uncropped.
         */
        public SingleSelectionBuilder<T> crop(UCrop.Options options) {
            cropOptions = options;
            return this;
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return first(pick(true, false));
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return first(pick(false, false));
        }

        private Observable<Response<T, FileData>> first(Observable<Response<T, List<FileData>>> observable) {
            // A cancelled or refused pick, or an OK result with no image, maps to null data.
            return observable.map(response -> new Response<T, FileData>(response.resultCode(),
                    response.data() == null || response.data().isEmpty() ? null : response.data().get(0)));
        }
    }

    /**
     * Picks several images from the gallery.
     */
    public static class MultipleSelectionBuilder<T> extends Builder<T, MultipleSelectionBuilder<T>> {

        MultipleSelectionBuilder(T ui) {
            super(ui);
        }

        /**
         * Kept but not applied, as for the single pick (uCrop needs its own Activity).
         */
        public MultipleSelectionBuilder<T> crop() {
            cropOptions = new UCrop.Options();
            return this;
        }

        public Observable<Response<T, List<FileData>>> usingGallery() {
            return pick(false, true);
        }
    }

    /**
     * Settings shared by both builders and the pick itself.
     */
    abstract static class Builder<T, B extends Builder<T, B>> {

        final T ui;
        /**
         * With the default limit no file is bigger, so shrink() returns at once.
         */
        int maximumFileSizeInBytes = Integer.MAX_VALUE;
        Size size = new OriginalSize();
        boolean sendToMediaScanner;
        UCrop.Options cropOptions;

        Builder(T ui) {
            this.ui = ui;
        }

        /**
         * Each subclass passes itself as B, so the setters can return the subclass for chaining.
         */
        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setMaximumFileSizeInBytes(int maximumFileSizeInBytes) {
            this.maximumFileSizeInBytes = maximumFileSizeInBytes;
            return self();
        }

        public B size(Size size) {
            this.size = size;
            return self();
        }

        /**
         * Keeps a camera photo in the device's gallery as well; otherwise only the cache copy stays.
         */
        public B sendToMediaScanner() {
            this.sendToMediaScanner = true;
            return self();
        }

        Observable<Response<T, List<FileData>>> pick(final boolean camera, final boolean multiple) {
            // A Fragment ui is resolved to its activity at call time, which throws if the fragment
            // is not attached; any other ui is cast and must be a FragmentActivity.
            final FragmentActivity activity = ui instanceof Fragment ? ((Fragment) ui).requireActivity() : (FragmentActivity) ui;
            final Context context = activity.getApplicationContext();
            // The Observable may be subscribed on any thread, so the fragment transaction is
            // posted to the main thread. The emitter goes to the fragment, which emits once and
            // completes.
            return Observable.<Result>create(emitter -> new Handler(Looper.getMainLooper())
                            .post(() -> PickerFragment.start(activity, camera, multiple, emitter)))
                    .observeOn(Schedulers.io())
                    .map(result -> {
                        try {
                            // Cancelled and permission-refused picks carry no files; only the code
                            // is passed on.
                            if (result.resultCode != Activity.RESULT_OK) {
                                return new Response<T, List<FileData>>(result.resultCode, null);
                            }
                            List<FileData> files = new ArrayList<>();
                            // A camera that could not be given an output Uri returns a small
                            // bitmap. It is saved at quality 95 without the size or shrink steps.
                            if (result.thumbnail != null) {
                                File file = new File(cacheDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
                                write(result.thumbnail, file, 95);
                                files.add(new FileData(file, file.getName()));
                            }
                            for (int i = 0; i < result.uris.size(); i++) {
                                // The index keeps names apart when several copies start in the
                                // same millisecond.
                                files.add(copy(context, result.uris.get(i), i));
                            }
                            return new Response<T, List<FileData>>(Activity.RESULT_OK, files);
                        } finally {
                            // Runs even if copying throws. A camera shot's temporary MediaStore
                            // entry is kept only for a successful pick with sendToMediaScanner.
                            if (result.temporary != null && (result.resultCode != Activity.RESULT_OK || !sendToMediaScanner)) {
                                context.getContentResolver().delete(result.temporary, null, null);
                            }
                        }
                    });
        }

        private FileData copy(Context context, Uri uri, int index) throws IOException {
            String name = displayName(context, uri);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the dimensions. The Uri is opened again for each pass
            // instead of rewinding a stream.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            int maxSide = size.getMaxSide(context);
            // Characters other than letters, digits, dot, underscore and dash become underscores:
            // "my photo.png" gives "my_photo.png".
            String prefix = System.currentTimeMillis() + "_" + index + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            File file;
            // Files that do not decode as images, or are already within the size, are copied byte
            // for byte in their own format.
            if (bounds.outWidth <= 0 || longest <= maxSide) {
                file = new File(cacheDir(context), prefix);
                try (InputStream in = open(context, uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Picks the largest power of two that keeps the decoded longest side at or above
                // maxSide. A longest side of 4000 with maxSide 1000 gives 4 and a 1000 pixel
                // decode; 3000 gives 2 and a 1500 pixel decode.
                while (longest / (options.inSampleSize * 2) >= maxSide) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap;
                try (InputStream in = open(context, uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    throw new IOException("Not an image: " + uri);
                }
                // Finishes the exact reduction the power-of-two sampling could not reach; the 1500
                // pixel decode is scaled by 2/3 to 1000.
                float factor = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (factor < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                            Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
                }
                // The output is JPEG, so .jpg is added unless the name already ends in .jpg or
                // .jpeg.
                file = new File(cacheDir(context), prefix.toLowerCase().matches(".*\\.jpe?g") ? prefix : prefix + ".jpg");
                write(bitmap, file, 90);
            }
            shrink(file);
            // FileData keeps the source display name, not the cache file's name.
            return new FileData(file, name);
        }

        /**
         * Re-compresses the file as JPEG, lowering the quality and then the size, until it fits.
         */
        private void shrink(File file) throws IOException {
            // Files already within the limit stay untouched, raw copies included.
            if (file.length() <= maximumFileSizeInBytes) {
                return;
            }
            // If the file cannot be decoded, the loop does not run and the file is left as is.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            int quality = 90;
            // Quality steps through 75, 60 and 45, after which each round scales both sides to 3/4
            // at quality 45. The loop stops once the file fits or a side reaches 16 pixels, so the
            // file may still be larger than the limit.
            while (bitmap != null && file.length() > maximumFileSizeInBytes && bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
                if (quality > 45) {
                    quality -= 15;
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 4, bitmap.getHeight() * 3 / 4, true);
                }
                // Overwrites the file in place as JPEG, whatever its name.
                write(bitmap, file, quality);
            }
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream becomes an IOException, which ends the Observable with onError.
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    private static File cacheDir(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "rx_paparazzo2");
        // Creates the subfolder on first use; a failure throws and ends the pick with an error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // The JPEG quality runs from 0 to 100; the stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    private static String displayName(Context context, Uri uri) {
        // Providers that lack the column or reject the query throw, which falls back to the Uri's
        // last path segment and then to a fixed name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a content Uri, or the provider has no name column
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "image.jpg";
    }

    /**
     * What the picker Activity returned.
     */
    static final class Result {
        final int resultCode;
        /**
         * Picked images; empty when the pick was cancelled or refused.
         */
        final List<Uri> uris;
        /**
         * MediaStore entry made for a camera shot, which pick() deletes or keeps; null otherwise.
         */
        final Uri temporary;
        /**
         * Small camera bitmap, used when no output Uri could be created.
         */
        final Bitmap thumbnail;

        Result(int resultCode, List<Uri> uris, Uri temporary, Bitmap thumbnail) {
            this.resultCode = resultCode;
            this.uris = uris;
            this.temporary = temporary;
            this.thumbnail = thumbnail;
        }
    }

    /**
     * Headless fragment that asks for the camera permission when needed, starts the picker and
     * emits its result. It is retained across configuration changes; after the process is
     * recreated nobody waits for it any more, so it just removes itself.
     */
    @SuppressWarnings("deprecation")
    public static class PickerFragment extends Fragment {

        /**
         * Match startActivityForResult and requestPermissions to their callbacks.
         */
        private static final int REQUEST_PICK = 4701;
        private static final int REQUEST_PERMISSION = 4702;
        /**
         * Set directly by start() and not saved in arguments, so an instance recreated after
         * process death has defaults and a null emitter.
         */
        private boolean camera;
        private boolean multiple;
        private Uri output;
        private ObservableEmitter<Result> emitter;

        static void start(FragmentActivity activity, boolean camera, boolean multiple, ObservableEmitter<Result> emitter) {
            PickerFragment fragment = new PickerFragment();
            fragment.camera = camera;
            fragment.multiple = multiple;
            fragment.emitter = emitter;
            // A unique tag lets several picks run at once. Allowing state loss lets the fragment
            // be added even after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, "rx_paparazzo2_" + System.nanoTime()).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining keeps the emitter and output Uri across rotation, and onCreate is not
            // repeated, so the picker is not started twice.
            setRetainInstance(true);
            if (emitter == null) {
                // A recreated instance has nobody to report to.
                remove();
            } else if (camera && needsCameraPermission()) {
                requestPermissions(PermissionUtils.CAMERA_PERMISSIONS, REQUEST_PERMISSION);
            } else {
                launch();
            }
        }

        /**
         * The camera app may only be started once the CAMERA permission is granted, if the manifest
         * declares it.
         */
        private boolean needsCameraPermission() {
            if (PermissionUtils.hasPermissions(requireContext(), PermissionUtils.CAMERA_PERMISSIONS)) {
                return false;
            }
            try {
                String[] declared = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
                // Only the first entry of CAMERA_PERMISSIONS is checked against the manifest.
                return declared != null && Arrays.asList(declared).contains(PermissionUtils.CAMERA_PERMISSIONS[0]);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package info cannot be read, the permission is requested anyway.
                return true;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_PERMISSION || emitter == null) {
                return;
            }
            if (PermissionUtils.hasPermissions(requireContext(), PermissionUtils.CAMERA_PERMISSIONS)) {
                launch();
            } else {
                // After a refusal, a rationale still being offered means the user may be asked
                // again. No rationale means they chose not to be asked again.
                deliver(new Result(shouldShowRequestPermissionRationale(PermissionUtils.CAMERA_PERMISSIONS[0])
                        ? RESULT_DENIED_PERMISSION : RESULT_DENIED_PERMISSION_NEVER_ASK, new ArrayList<Uri>(), null, null));
            }
        }

        private void launch() {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full photo to this entry. When it is null the intent has
                // no output and only a thumbnail comes back.
                output = newGalleryImage();
                if (output != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                    // Lets the camera app write to and read the entry without a storage permission
                    // of its own.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                // Asks for openable images only, so the returned Uris can be opened as streams;
                // EXTRA_ALLOW_MULTIPLE allows a multi-selection.
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                // With no camera app, the empty MediaStore entry is removed and the Observable
                // ends with the error. A missing gallery picker is retried with ACTION_PICK on the
                // image collection.
                if (camera) {
                    if (output != null) {
                        requireContext().getContentResolver().delete(output, null, null);
                    }
                    fail(e);
                    return;
                }
                try {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple), REQUEST_PICK);
                } catch (ActivityNotFoundException e2) {
                    fail(e2);
                }
            }
        }

        /**
         * A MediaStore entry the camera app writes the full-size photo to (apps may not hand out
         * file Uris, and a FileProvider would need a manifest entry). Null when it cannot be made,
         * e.g. without storage permission before Android 10: the camera then returns a thumbnail.
         */
        private Uri newGalleryImage() {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                return requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || emitter == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            Bitmap thumbnail = null;
            // With an output Uri the photo is read from output, not from data. Without one, the
            // "data" extra may hold the thumbnail.
            if (resultCode == Activity.RESULT_OK && camera) {
                if (output != null) {
                    uris.add(output);
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    thumbnail = (Bitmap) data.getExtras().get("data");
                }
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                // A multi-selection arrives as ClipData, while a single pick may only set
                // getData().
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            // output is passed as temporary even on cancel, so pick() can delete the unused entry.
            deliver(new Result(resultCode, uris, camera ? output : null, thumbnail));
        }

        private void deliver(Result result) {
            // Emits one value, then completion, then the fragment removes itself.
            emitter.onNext(result);
            emitter.onComplete();
            remove();
        }

        private void fail(Throwable error) {
            // tryOnError does not throw when the subscriber has already disposed.
            emitter.tryOnError(error);
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
