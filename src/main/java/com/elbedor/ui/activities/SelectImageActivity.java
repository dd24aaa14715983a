/*
 * Lets the user pick or capture images through RxPaparazzo and hands the outcome back to the
 * calling activity. The intent extra type selects the mode: 1 captures one camera photo with
 * cropping, 2 or a missing value picks one gallery image with cropping, and 3 picks several
 * gallery images. A single pick stores the file and its filename in fields, and onBackPressed then
 * packs them into the result intent. Multiple picks are appended to fileDataList, which survives
 * recreation through the instance state. That list and the chosen Size are exposed through the
 * Testable getters.
 */
package com.elbedor.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elbedor.R;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.rx_paparazzo2.RxPaparazzo;
import com.elbedor.utilities.rx_paparazzo2.entities.FileData;
import com.elbedor.utilities.rx_paparazzo2.entities.Response;
import com.elbedor.utilities.rx_paparazzo2.entities.size.CustomMaxSize;
import com.elbedor.utilities.rx_paparazzo2.entities.size.OriginalSize;
import com.elbedor.utilities.rx_paparazzo2.entities.size.Size;
import com.elbedor.utilities.rx_paparazzo2.entities.size.SmallSize;
import com.yalantis.ucrop.UCrop;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@BindLayout(R.layout.activity_select_image)
public class SelectImageActivity extends AppActivity implements Testable {

    private static final String STATE_FILES = "FILES";
    /**
     * A decimal megabyte; both builders pass it as the maximum file size.
     */
    public static final int ONE_MEGABYTE_IN_BYTES = 1000000;
    private ArrayList<FileData> fileDataList;
    /**
     * The Size last passed to pickSingle or pickMultiple. getSize returns it, and it stays null
     * until a picker is built.
     */
    private Size size;
    /**
     * Sent back as the update extra; it becomes true only after a single pick delivers a file.
     */
    String status = "false";
    FileData fileData;
    File filePath;
    String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        fileDataList = new ArrayList<>();
        // Restores picks after recreation. The unchecked cast relies on onSaveInstanceState having
        // stored an ArrayList under the same key.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_FILES)) {
            List<FileData> fileDataList = (List<FileData>) savedInstanceState.getSerializable(STATE_FILES);
            this.fileDataList.addAll(fileDataList);
        }



        // Starts a picker only on a fresh launch, so recreation after a configuration change does
        // not open the camera or gallery a second time.
        if (savedInstanceState == null) {
            initialization();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_FILES, fileDataList);
    }

    private void initialization() {

        type = getIntent().getStringExtra("type");
        if (type == null || type.isEmpty()) {
            pickupImage();
        } else {
            // Any other value, such as 4, matches no case, so no picker starts.
            switch (type) {
                case "2":
                    pickupImage();
                    break;
                case "1":
                    captureImageWithCrop();
                    break;
                case "3":
                    pickupImages();
                    break;
            }
        }
    }

    private void captureImageWithCrop() {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(ContextCompat.getColor(this, R.color.title_text_color));
        cropOptions.setToolbarTitle("Cropping single photo");
        cropOptions.setToolbarTitle("Cropping single photo");
        processSingle(pickSingle(cropOptions, new OriginalSize()).usingCamera());
    }

    private void pickupImage() {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setToolbarColor(ContextCompat.getColor(this, R.color.title_text_color));
        cropOptions.setToolbarTitle("Cropping single image");
        // The gallery path gets CustomMaxSize with 1024, while the camera path gets OriginalSize.
        // Both go through pickSingle, which applies the crop options.
        processSingle(pickSingle(cropOptions, new CustomMaxSize(1024)).usingGallery());
    }

    private void pickupImages() {
        processMultiple(pickMultiple(new SmallSize()).usingGallery());
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread. finish is reached
     * without setResult, so the caller gets RESULT_CANCELED and no data intent. An error only
     * shows a toast and leaves the activity open.
     */
    private Disposable processMultiple(Observable<Response<SelectImageActivity, List<FileData>>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (PickerUtil.checkResultCode(this, response.resultCode())) {

                        List<FileData> data = response.data();

                        // Only a result with exactly one file is logged; the list itself is kept
                        // in fileDataList.
                        fileDataList.addAll(data);
                        if (data.size() == 1) {
                            Tools.log("file ", "" + data.get(0).getFile().getAbsolutePath());
                        }

                    }
                    finish();
                }, e -> {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "ERROR " + e.getMessage(), Toast.LENGTH_SHORT).show();

                });

    }

    /**
     * Unlike pickSingle, this builder always switches cropping on and takes no UCrop options.
     */
    private RxPaparazzo.MultipleSelectionBuilder<SelectImageActivity> pickMultiple(Size size) {
        this.size = size;
        return RxPaparazzo
                .multiple(this)
                .setMaximumFileSizeInBytes(ONE_MEGABYTE_IN_BYTES)
                .crop()
                .sendToMediaScanner()
                .size(size);
    }

    private RxPaparazzo.SingleSelectionBuilder<SelectImageActivity> pickSingle(UCrop.Options cropOptions, Size size) {
        this.size = size;
        RxPaparazzo
                .SingleSelectionBuilder<SelectImageActivity> builder = RxPaparazzo
                .single(this)
                .setMaximumFileSizeInBytes(ONE_MEGABYTE_IN_BYTES)
                .size(size)
                .sendToMediaScanner();
        if (cropOptions != null) {
            builder.crop(cropOptions);
        }

        return builder;
    }

    /**
     * A result is accepted only when checkResultCode passes and the code is RESULT_OK. Any other
     * code, or an error, finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void processSingle(Observable<Response<SelectImageActivity, FileData>> observable) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (PickerUtil.checkResultCode(this, response.resultCode()) && response.resultCode() == RESULT_OK) {
                        // Finishes without a result when no file came back.
                        if (response.data() == null || response.data().getFile() == null) {
                            finish();
                            return;
                        }

                        fileData = response.data();

                        status="true";
                        // filePath holds what saveBitmapToFile returns for the picked file, and
                        // that path is what onBackPressed sends back.
                        filePath = Tools.saveBitmapToFile(response.data().getFile());
                        onBackPressed();

                    } else {
                        finish();
                    }
                }, e -> {
                    e.printStackTrace();
                    finish();
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Also runs when the user presses back before picking: update is then false and file and
     * file_name are empty, yet the result code is still RESULT_OK. The caller can tell the two
     * cases apart only by the update extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("file", filePath != null ? filePath + "" : "");
        intent.putExtra("file_name",fileData != null && fileData.getFilename() != null ? fileData.getFilename()+"" : "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public List<FileData> getFileDatas() {
        return fileDataList;
    }

    /**
     * Collects absolute paths from fileDataList and skips entries whose file is null, so the
     * result can be shorter than getFileDatas.
     */
    @Override
    public List<String> getFilePaths() {
        List<String> filePaths = new ArrayList<>();
        for (FileData data : fileDataList) {
            File file = data.getFile();
            if (file != null) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        return filePaths;
    }

    @Override
    public Size getSize() {
        return size;
    }

}
