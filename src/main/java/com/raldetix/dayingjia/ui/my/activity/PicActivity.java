/*
 * Base for screens that need a picture from the camera or the album, optionally cropped to a
 * square. showPicPopWindow stores the target folder and the crop flag, then shows the popup. A
 * choice in the popup checks runtime permissions through AndPermission and, when one is missing,
 * requests it and resumes from the listener once it is granted. The camera and album screens are
 * started for a result. onActivityResult hands the path to formCamera or formAlbum and then, with
 * crop, starts the crop screen, whose file goes to formCorp. dir, crop, cameraFile and cropFile
 * are shared between these steps, so showPicPopWindow must run first.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.utils.Pop2Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A screen that takes a picture: a popup offers the camera or the album, the picture is written to
 * a file in the folder given to showPicPopWindow (under the external storage) and its path handed
 * to formCamera / formAlbum; with crop the picture is then cropped and the cropped file handed to
 * formCorp.
 */
public abstract class PicActivity extends BaseActivity {
    /**
     * Request codes 201 to 203 come back through onActivityResult, and 204 and 205 through the
     * permission listener.
     */
    private static final int REQUEST_CAMERA = 201;
    private static final int REQUEST_ALBUM = 202;
    private static final int REQUEST_CROP = 203;
    private static final int PERMISSION_CAMERA = 204;
    private static final int PERMISSION_ALBUM = 205;

    /**
     * Built lazily on the first showPicPopWindow and reused; later calls only change dir and crop.
     */
    private Pop2Utils pop;
    /**
     * Null until showPicPopWindow runs; openCamera, getPath and startCrop all resolve their files
     * inside it.
     */
    private File dir;
    private boolean crop;
    /**
     * Set just before the camera starts and read back in onActivityResult, because the camera's
     * result intent does not carry the path.
     */
    private File cameraFile;
    /**
     * Named before the crop screen starts and read back on REQUEST_CROP, for the same reason.
     */
    private File cropFile;

    /** the picture picked in the album */
    public abstract void formAlbum(String path);

    /** the picture taken with the camera */
    public abstract void formCamera(String path);

    /** the cropped picture */
    public abstract void formCorp(String path);

    /**
     * Shows the popup 拍照 / 从相册选择 / 取消 at the bottom of the window of anchor.
     */
    public void showPicPopWindow(View anchor, String dir, boolean crop) {
        // The folder is not created here; openCamera and getPath call mkdirs before they write.
        this.dir = new File(Environment.getExternalStorageDirectory(), dir);
        this.crop = crop;
        // Each button gets its own MyClick, but all of them run the same switch on the view id.
        if (pop == null) {
            View view = getViewByRes(R.layout.pop_pic);
            view.findViewById(R.id.tv_pic_camera).setOnClickListener(new MyClick());
            view.findViewById(R.id.tv_pic_album).setOnClickListener(new MyClick());
            view.findViewById(R.id.tv_pic_cancle).setOnClickListener(new MyClick());
            pop = new Pop2Utils(context, view);
        }
        pop.showByLocation(anchor);
    }

    private class MyClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The popup is dismissed first for every choice, so cancel does nothing beyond this.
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
            switch (v.getId()) {
                case R.id.tv_pic_camera:
                    //拍照
                    if (AndPermission.hasPermission(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openCamera();
                    } else {
                        // The camera writes its photo to a file in the external folder, so it
                        // needs storage write as well as camera. Once both are granted, the
                        // listener calls openCamera.
                        AndPermission.with(PicActivity.this)
                                .requestCode(PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(listener)
                                .start();
                    }
                    break;
                case R.id.tv_pic_album:
                    //从相册选择: the picture is copied into the folder
                    if (AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openAlbum();
                    } else {
                        // The album only needs storage write, because getPath copies the picked
                        // picture into the folder.
                        AndPermission.with(PicActivity.this)
                                .requestCode(PERMISSION_ALBUM)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(listener)
                                .start();
                    }
                    break;
                case R.id.tv_pic_cancle:
                    break;
            }
        }
    }

    /**
     * Routes a grant back by its request code to the same open method, so granting later has the
     * same effect as already holding the permission.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == PERMISSION_CAMERA) {
                openCamera();
            } else if (requestCode == PERMISSION_ALBUM) {
                openAlbum();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The settings dialog is offered only for a permission the user refused for good; a
            // plain refusal ends silently. Its request code 300 matches no case in
            // onActivityResult.
            if (AndPermission.hasAlwaysDeniedPermission(PicActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(PicActivity.this, 300).show();
            }
        }
    };

    private void openCamera() {
        // The camera can only write into a folder that exists; the result of mkdirs is ignored, so
        // an existing folder is fine.
        dir.mkdirs();
        // The current time in milliseconds makes each shot a new file rather than overwriting the
        // last one.
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to this file; onActivityResult uses cameraFile and
        // not the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        // The chosen picture comes back as data.getData(), which REQUEST_ALBUM turns into a file
        // with getPath.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Crops src into a new file of the folder; without a crop screen on the device src itself goes
     * to formCorp.
     */
    private void startCrop(File src) {
        cropFile = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(src), "image/*");
        intent.putExtra("crop", "true");
        // An aspect ratio of 1 to 1 makes the crop frame square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With return-data false, the cropped picture is written to the EXTRA_OUTPUT file rather
        // than returned in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // resolveActivity returns null when no activity on the device handles the crop action.
        // formCorp is called either way, with the cropped file later or with the uncropped src at
        // once.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            formCorp(src.getAbsolutePath());
        }
    }

    /**
     * The file of a picked picture: a file Uri is used as it is, a content Uri is copied into a
     * file of the folder. null when it cannot be read.
     */
    private String getPath(Uri uri) {
        // A file Uri already names a readable path, so it is used without copying. Any other
        // scheme, such as content, is copied into the folder.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        dir.mkdirs();
        File file = new File(dir, "album_" + System.currentTimeMillis() + ".jpg");
        try {
            // openInputStream can return null; turning that into FileNotFoundException sends it to
            // the same catch as a read error.
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            OutputStream out = new FileOutputStream(file);
            // The picture is copied in 8192-byte chunks until read returns -1. A 20000-byte
            // picture, for example, is read as 8192, 8192 and 3616 bytes, then -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            showtoast("图片读取失败");
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or crop screen ends here, and no callback is made.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraFile != null) {
                    // formCamera gets the uncropped file before cropping starts, so with crop a
                    // subclass receives formCamera first and formCorp later.
                    formCamera(cameraFile.getAbsolutePath());
                    if (crop) {
                        startCrop(cameraFile);
                    }
                }
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    // This may copy the picture, so the path can point into the folder rather than
                    // at the original.
                    String path = getPath(data.getData());
                    if (path != null) {
                        formAlbum(path);
                        if (crop) {
                            // Crops the file getPath returned, either the original file or the
                            // local copy.
                            startCrop(new File(path));
                        }
                    }
                }
                break;
            case REQUEST_CROP:
                if (cropFile != null) {
                    formCorp(cropFile.getAbsolutePath());
                }
                break;
        }
    }
}
