/*
 * A nested Binding finds the form views by ID, and initView wires a four-column picture grid plus
 * the add and release buttons. The selected pictures live only in imageAdapter. release reads them
 * back, validates the text fields and uploads the pictures through an UploadPicController while an
 * UploadDialogFragment shows progress. When the upload completes, the resulting URLs are joined
 * and posted together with the form fields. A successful post closes the activity. Any upload
 * error just closes the dialog.
 */
package com.ralsatia.qz.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.data.cache.PictureImageEngine;
import app.net.ApiClient;
import app.ui.adapter.ReleaseImageAdapter;
import app.upload.UploadPicController;
import app.upload.dialog.UploadDialogFragment;

import com.kongzue.dialogx.dialogs.PopTip;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.UploadPicResponse;
import com.ralsatia.qz.bean.request.ReleaseRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Publishes an appointment post: title, description, contact and pictures. The pictures are
 * uploaded first (with progress), then the post is sent to "yp/doRelease".
 */
public final class ReleaseActivity extends BaseActivity<ReleaseActivity.Binding> {
    /**
     * Holds the LocalMedia list last returned by the picker; release uses it as the source of the
     * upload paths.
     */
    public final ReleaseImageAdapter imageAdapter = new ReleaseImageAdapter();
    /**
     * Replaced on each release call. The controller's listeners reach the dialog through this
     * field.
     */
    public UploadDialogFragment uploadDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReleaseActivity.class));
    }

    /**
     * Holds the activity_release views, each looked up once by ID when the holder is built.
     */
    public static final class Binding implements ViewBinding {
        public final View root;
        public final EditText etName;
        public final EditText etDes;
        public final EditText etContact;
        public final RecyclerView rvImage;
        public final Button btnAdd;
        public final Button btnRelease;

        private Binding(View root) {
            this.root = root;
            this.etName = root.findViewById(R.id.etName);
            this.etDes = root.findViewById(R.id.etDes);
            this.etContact = root.findViewById(R.id.etContact);
            this.rvImage = root.findViewById(R.id.rvImage);
            this.btnAdd = root.findViewById(R.id.btnAdd);
            this.btnRelease = root.findViewById(R.id.btnRelease);
        }

        public static Binding inflate(LayoutInflater inflater) {
            // Inflates with no parent; the activity attaches the root.
            return new Binding(inflater.inflate(R.layout.activity_release, null, false));
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    @Override
    public void initView() {
        getBinding().rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().rvImage.setAdapter(imageAdapter);
        // Opens the gallery for images only, with multiple selection capped at 9.
        getBinding().btnAdd.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.create())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // setList replaces the data, so picking again discards the earlier
                        // selection rather than adding to it.
                        imageAdapter.setList(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        getBinding().btnRelease.setOnClickListener(v -> release());
    }

    @Override
    public void initData() {
    }

    public void release() {
        // Both fields are trimmed, so whitespace-only input counts as empty and shows the tip.
        String name = getBinding().etName.getText().toString().trim();
        String description = getBinding().etDes.getText().toString().trim();
        if (name.isEmpty() || description.isEmpty()) {
            PopTip.show("请填写标题和介绍");
            return;
        }
        // At least one picture is required before anything is uploaded.
        List<LocalMedia> media = imageAdapter.getData();
        if (media.isEmpty()) {
            PopTip.show("请至少选择一张图片");
            return;
        }
        List<String> paths = new ArrayList<>();
        // Paths are collected in adapter order from getRealPath.
        for (LocalMedia item : media) {
            paths.add(item.getRealPath());
        }
        uploadDialog = new UploadDialogFragment();
        // showNow commits at once, so the dialog exists before any listener can call setProgress
        // or dismiss on it.
        uploadDialog.showNow(getSupportFragmentManager(), "upload");
        UploadPicController controller = new UploadPicController();
        // Passes the controller's count together with the total, which is fixed when release
        // starts; with three pictures the total is always 3.
        controller.setProgressListener(count -> uploadDialog.setProgress(count, paths.size()));
        // On failure the dialog closes and nothing is posted. The activity stays open with its
        // form and selection intact, so release can be pressed again.
        controller.setErrorListener(message -> {
            uploadDialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
        // Runs once the controller reports the uploaded items. The dialog is dismissed before the
        // post is sent.
        controller.upload(paths, uploaded -> {
            uploadDialog.dismissAllowingStateLoss();
            // A comma goes only between URLs: uploads a, b and c give "a,b,c", and a single upload
            // gives its URL alone.
            StringBuilder files = new StringBuilder();
            for (UploadPicResponse.DataBean data : uploaded) {
                if (files.length() > 0) {
                    files.append(',');
                }
                files.append(data.url);
            }
            ReleaseRequest request = new ReleaseRequest();
            // name and description were captured when release started. contact, by contrast, is
            // read now, after the upload, so edits made meanwhile are included.
            request.name = name;
            request.description = description;
            request.contact = getBinding().etContact.getText().toString().trim();
            request.files = files.toString();
            // On success shows a tip saying the post awaits review, and closes the screen.
            Function1<Object, Unit> success = result -> {
                PopTip.show("发布成功，等待审核");
                finish();
                return Unit.INSTANCE;
            };
            ApiClient.Companion.request(ApiClient.companion, "yp/doRelease", String.class, request, success, null, true, false, null, false, 464);
            return Unit.INSTANCE;
        });
    }
}
