/*
 * Shows a blocking upload progress dialog. onCreateDialog inflates uploading_dialog_layout into a
 * centered AlertDialog that ignores outside touches, cancel requests and the back key. setProgress
 * then writes a count into the layout's text views.
 */
package app.upload.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsatia.daxiang.saohuo.R;

import kotlin.jvm.internal.Intrinsics;

public final class UploadDialogFragment extends DialogFragment {
    public View dialogView;
    public ProgressBar progressBar;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialogView = LayoutInflater.from(getContext()).inflate(R.layout.uploading_dialog_layout, (ViewGroup) null);
        View view = this.dialogView;
        // progressBar stays null if no view was inflated.
        this.progressBar = view != null ? (ProgressBar) view.findViewById(R.id.progress) : null;
        Dialog create = new AlertDialog.Builder(requireContext(), R.style.dialog_center).setCancelable(false).setView(this.dialogView).create();
        Intrinsics.checkNotNullExpressionValue(create, "AlertDialog.Builder(requ\u2026ew)\n            .create()");
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        // BackKeyListener consumes back presses so the dialog stays up until it is dismissed in
        // code.
        create.setOnKeyListener(BackKeyListener.INSTANCE);
        return create;
    }

    /**
     * Only direct children of the root are searched, and every TextView child gets the same text;
     * for example, count 3 and total 10 end the text with "3/10". Nothing happens if the root is
     * not a ViewGroup or onCreateDialog has not run.
     */
    public void setProgress(int count, int total) {
        if (this.dialogView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) this.dialogView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setText("上传中… " + count + "/" + total);
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
